/*
 * Lists every province from CarConfigLoader so the user can pick one, with item taps handled by
 * ProvinceItemClickListener. When a child screen returns city data, the activity passes city_name
 * and city_id up to its own caller with result code 1 and closes.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.ListModelAdapter;
import com.valvaria.carbaby.bean.ListModel;
import com.valvaria.carbaby.bean.ProvinceInfo;
import com.valvaria.carbaby.util.CarConfigLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProvinceList extends BaseActivity {
    private ListView listView;
    private ListModelAdapter adapter;

    /**
     * Maps each ProvinceInfo to a ListModel with its name and id, in loader order. An empty loader
     * list gives an empty list view.
     */
    private List buildProvinceList() {
        List allProvinces = new ArrayList();
        List provinceInfoList = CarConfigLoader.loadProvinces();
        Iterator iterator = provinceInfoList.iterator();
        while (iterator.hasNext()) {
            ProvinceInfo provinceInfo = (ProvinceInfo) iterator.next();
            String provinceName = provinceInfo.getProvinceName();
            int provinceId = provinceInfo.getProvinceId();
            ListModel listModel = new ListModel();
            listModel.setTextName(provinceName);
            listModel.setNameId(provinceId);
            allProvinces.add(listModel);
        }
        return allProvinces;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any non-null result intent is passed on, whatever the requestCode or resultCode. A null
        // intent leaves this screen open.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            String cityName = bundle.getString("city_name");
            String cityId = bundle.getString("city_id");
            // A fresh intent carries only the two city extras, so other extras from the child are
            // dropped.
            intent = new Intent();
            intent.putExtra("city_name", cityName);
            intent.putExtra("city_id", cityId);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.csy_activity_citys);
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText("选择查询地-省份");
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ProvinceCloseListener(this));
        listView = (ListView) findViewById(R.id.lv_list);
        adapter = new ListModelAdapter(this, buildProvinceList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProvinceItemClickListener(this));
    }
}

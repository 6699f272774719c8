/*
 * Lists the cities of one province and returns the chosen one to the caller. onCreate reads
 * province_name and province_id from the intent and builds ListModel rows from CarConfigLoader's
 * cities. A tap on a row sets result code 1 with city_name and city_id extras and closes the
 * screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.ListModelAdapter;
import com.valvaria.carbaby.bean.CityInfo;
import com.valvaria.carbaby.bean.ListModel;
import com.valvaria.carbaby.util.CarConfigLoader;

import java.util.ArrayList;
import java.util.List;

public class CityList extends BaseActivity {

    private String provinceName;
    private ListView listView;
    private ListModelAdapter adapter;

    /**
     * province_id must parse as an int. Each CityInfo becomes one ListModel carrying its id and
     * name, in the loader's order.
     */
    private List buildCityList(String provinceId) {
        List cityList = new ArrayList();
        List<CityInfo> cityInfos = CarConfigLoader.loadCities(Integer.parseInt(provinceId));
        String cityName;
        int cityId;
        ListModel model;

        for (CityInfo cityInfo : cityInfos) {
            cityName = cityInfo.getCityName();
            cityId = cityInfo.getCityId();
            model = new ListModel();
            model.setNameId(cityId);
            model.setTextName(cityName);
            cityList.add(model);
        }

        return cityList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csy_activity_citys);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageButton closeButton = (ImageButton) findViewById(R.id.ib_title_back);

        titleText.setText("选择查询地-城市");
        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 省份
        Bundle extras = this.getIntent().getExtras();
        provinceName = extras.getString("province_name");
        // The intent must carry extras with both keys; province_id is a string, parsed in
        // buildCityList.
        String provinceId = extras.getString("province_id");

        listView = (ListView) findViewById(R.id.lv_list);
        adapter = new ListModelAdapter(this, buildCityList(provinceId));
        // 绑定
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                ListModel model = (ListModel) adapterView
                        .getItemAtPosition(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The province and city names are joined with ">", so province "P" and city "C"
                // give "P>C".
                bundle.putString("city_name", provinceName + ">"
                        + model.getTextName());
                // The id is sent as text, which ChaWeiZhangActivity parses back into an int.
                bundle.putString("city_id", model.getNameId() + "");
                intent.putExtras(bundle);
                // The caller's request code, not this result code, decides how ChaWeiZhangActivity
                // reads the returned data.
                setResult(1, intent);
                finish();
            }

        });

    }
}

/*
 * Lists the car models of one brand, fetched from the server using the brand id passed in the
 * starting Intent under "id". onCreate sends the getFavCarModelBybrand request, shows a loading
 * dialog and attaches the item and back listeners. The reply is handled in onFailure: status "1"
 * fills modelList with one NAME map per entry and installs a new adapter, status "0" shows the
 * server's error text, and both close the dialog. onSuccess only logs and toasts the raw reply.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.CityListAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListCarModel extends BaseActivity implements ResultCallback {
    private RequestSender requestHelper;
    private CityListAdapter adapter;
    private ListView listView;
    private final int pageSize = 10;
    private ArrayList modelList;
    private LoadingDialog loadingDialog;

    private void loadModels() {
        requestHelper.setUrl("http://203.0.113.10/app/userAction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "getFavCarModelBybrand");
        Intent intent = getIntent();
        // The brand id is forwarded as given. If the extra is absent, getStringExtra returns null
        // and that null is put in the map.
        params.put("id", intent.getStringExtra("id"));
        requestHelper.send(params, this);
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        showToast(response);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        JSONObject jsonObject=JSON.parseObject(response);
        String status=jsonObject.getString("status");
        // Statuses other than "0" and "1" leave the dialog showing and the list unchanged.
        if("0".equals(status)){
            loadingDialog.cancel();
            showToast(jsonObject.getString("erroString"));
        }else if("1".equals(status)){
            loadingDialog.cancel();
            modelList = new ArrayList();
            JSONArray array= JSON.parseArray(jsonObject.getString("list"));
            for (int i=0;i<array.size();i++){
                // Unlike the brand list, each entry keeps only NAME; the id is not copied into the
                // map.
                HashMap map =new HashMap();
                JSONObject object=array.getJSONObject(i);
                String name=  object.getString("NAME");
                map.put("NAME", name);
                modelList.add(map);
            }
            adapter = new CityListAdapter(this, modelList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csy_activity_citys);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("选择爱车型号");
        ImageButton back = (ImageButton) findViewById(R.id.ib_title_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new ListCarModelCloseListener(this));

        listView = (ListView) findViewById(R.id.lv_list);
        requestHelper = new RequestSender(this);
        loadModels();
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();

        listView.setOnItemClickListener(new ListCarModelItemListener(this));
    }

}

/*
 * Lets the user pick a car brand from a server-loaded list grouped by letter, and returns that
 * brand with a model name to the caller. initViews wires the views, sends the request and shows a
 * loading dialog. The reply comes back through the ResultCallback methods, where onFailure turns
 * the JSON into brandList and installs the adapter. When a launched screen returns data,
 * onActivityResult passes its model name on, together with selectedBrand, as this screen's result
 * and finishes.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.adapter.BrandListAdapter;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;
import com.valvaria.sortlistview.SideBar;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarBrandSelect extends BaseActivity implements ResultCallback {
    @InjectView(R.id.ib_title_back)
    ImageButton      ibBack;
    @InjectView(R.id.tv_title)
    TextView         tvTitle;
    @InjectView(R.id.lv_brand)
    ListView         sortListView;
    @InjectView(R.id.sidebar)
    SideBar          sideBar;
    @InjectView(R.id.dialog)
    TextView         dialog;
    /**
     * Raw list of maps with the keys id, NAME, letter and car_logo, one per brand, in the order
     * the server sends them.
     */
    private ArrayList brandList;
    private LoadingDialog  loadingDialog;

    BrandListAdapter brandAdapter;

    /**
     * Returned as brand_name; it stays null if nothing assigns it before a result arrives.
     */
    String selectedBrand;

    private void initViews() {
        tvTitle.setText("选择爱车品牌");
        ibBack.setOnClickListener(this);
        sideBar.setTextView(dialog);
        brandList = new ArrayList();
        // The request goes out before loadingDialog is created; onSuccess checks it for null
        // before cancelling.
        loadBrands();

        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();

        sortListView.setOnItemClickListener(new BrandItemClickListener(this));
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));

    }

    private void loadBrands() {
        RequestSender httpRequest = new RequestSender(this);
        httpRequest.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String, String> params = new HashMap<>();
        params.put("type", "getFavCarBrand1");
        httpRequest.send(params, this);

    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
        showError(error);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        // Text that is not a JSON object makes parseObject throw here.
        JSONObject respJson = JSON.parseObject(result);
        String status = respJson.getString("status");
        if ("0".equals(status)) {
            loadingDialog.cancel();
            String erroString = respJson.getString("erroString");
            showError(erroString);
        } else if ("1".equals(status)) {
            loadingDialog.cancel();
            JSONArray jsonArray = JSON.parseArray(respJson.getString("list"));
            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject brandJson = jsonArray.getJSONObject(j);
                String letter = brandJson.getString("letter");
                JSONArray charArray = brandJson.getJSONArray("charList");
                for (int i = 0; i < charArray.size(); i++) {
                    JSONObject brandModel = charArray.getJSONObject(i);
                    HashMap brandMap = new HashMap();
                    String id = brandModel.getString("id");
                    String brandName = brandModel.getString("NAME");
                    String brandLogo = brandModel.getString("caricon");
                    brandMap.put("id", id);
                    brandMap.put("NAME", brandName);
                    brandMap.put("letter", letter);
                    brandMap.put("car_logo", brandLogo);
                    brandList.add(brandMap);
                }
            }

            // brandList is never cleared, so a second successful reply appends to the entries
            // already shown.
            brandAdapter = new BrandListAdapter(this, brandList);
            sortListView.setAdapter(brandAdapter);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent triggers the hand-back, whatever the resultCode; a null intent
        // leaves this screen open.
        if (data != null) {

            Bundle bundle = data.getExtras();
            String modelName = bundle.getString("model_name");
            Intent intent = new Intent();
            intent.putExtra("model_name", modelName);
            intent.putExtra("brand_name", selectedBrand);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_title_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_select);
        ButterKnife.inject(this);
        initViews();
    }
}

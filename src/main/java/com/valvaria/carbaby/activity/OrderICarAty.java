/*
 * Shows the detail of one spending record: the service description, the total price and the end
 * time. onCreate binds the views and calls loadOrderDetail, which sends a getMessDetail request
 * for the messId extra with this activity as the ResultCallback. onFailure parses its string as
 * the JSON reply and fills the three views. onSuccess logs its string at error level and shows it
 * as a toast.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderICarAty extends BaseActivity implements ResultCallback{
    @InjectView(R.id.tv_title) TextView titleName;
    @InjectView(R.id.ib_title_back) ImageButton ibBack;
    @InjectView(R.id.tv_service_item) TextView tvServiceItem;
    @InjectView(R.id.tv_money) TextView tvMoney;
    @InjectView(R.id.tv_time) TextView tvTime;

    private void initViews(){
        titleName.setText("消费详情");
        ibBack.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_icar_detail);
        ButterKnife.inject(this);
        initViews();
        loadOrderDetail();
    }

    private void loadOrderDetail(){
        RequestSender request = new RequestSender(this);
        request.setUrl("http://203.0.113.10/cbbpro/userAction");
        Map<String,String> map = new HashMap<>();
        map.put("type","getMessDetail");
        // A missing messId extra is sent as "0".
        map.put("messId",String.valueOf(getIntent().getIntExtra("messId",0)));
        request.send(map,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
        showToast(error);
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        // The string must be a JSON object. If status is "1" it carries a userMessageDetail
        // string; if status is "0" it carries an erroString message. Any other status leaves the
        // screen unchanged.
        JSONObject jObject = JSON.parseObject(result);
        String status = jObject.getString("status");
        if ("1".equals(status)){
            String iCarOrderString = jObject.getString("userMessageDetail");
            // userMessageDetail is parsed a second time, so it must hold JSON object text. Its
            // description, totalPrice and endTime fill the service, money and time views.
            JSONObject object = JSON.parseObject(iCarOrderString);
            tvServiceItem.setText(object.getString("description"));
            tvMoney.setText(object.getString("totalPrice"));
            tvTime.setText(object.getString("endTime"));
        } else if ("0".equals(status)){
            String errorString = jObject.getString("erroString");
            showToast(errorString);
        }
    }
}

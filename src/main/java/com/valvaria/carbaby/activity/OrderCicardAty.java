/*
 * Shows the detail of a purchased card order, looked up either by order id or by message id.
 * loadDetail picks the request from the messId extra and records the choice in fromMessage.
 * onFailure later uses that flag to find the detail object in the JSON reply. It then fills in the
 * pay count and the end time.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.OrderBean;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡购买成功订单详情
 */
public class OrderCicardAty extends BaseActivity implements View.OnClickListener,
		ResultCallback {

	private ImageButton backButton;
	private TextView payCountView, endTimeView, titleView;
	private RequestSender requester;
	/**
	 * Set by loadDetail before the request is sent, and it decides which reply key holds the
	 * detail.
	 */
	private boolean fromMessage = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initViews();
		bindListeners();
		loadDetail();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		payCountView = (TextView) findViewById(R.id.tv_cishu);
		endTimeView = (TextView) findViewById(R.id.tv_time);
		titleView.setText("消费详情");
		requester = new RequestSender(this);
	}

	private void loadDetail() {
		Map<String, String> params = new HashMap<String, String>();
		// A messId of 0, which is also the default when the extra is absent, means an order lookup
		// using the orderId and userType extras.
		if (getIntent().getIntExtra("messId", 0) == 0) {

			requester.setUrl("http://203.0.113.10/cbbpro/orderAction");
			fromMessage = false;
			params.put("type", "getMySuccessOrderDetail");
			params.put("orderId", getIntent().getStringExtra("orderId"));
			params.put("userType", getIntent().getStringExtra("userType"));
		} else {

			requester.setUrl("http://203.0.113.10/cbbpro/userAction");
			fromMessage = true;
			params.put("type", "getMessDetail");
			params.put("messId", getIntent().getIntExtra("messId", 0) + "");
		}
		System.out.println("Data:" + params.toString());
		requester.send(params, this);
	}

	@Override
	public void onSuccess(String response) {
		Logger.debug(response);
		// Only shows the raw response; no fields are filled.
		showToast(response);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response);
		String status = result.getString("status");

		if ("1".equals(status)) {

			com.alibaba.fastjson.JSONObject jorder;

			// Message replies nest the detail under userMessageDetail, and order replies under
			// orderDateil.
			if (fromMessage) {
				jorder = result.getJSONObject("userMessageDetail");
			} else {
				jorder = result.getJSONObject("orderDateil");
			}

			OrderBean order = com.alibaba.fastjson.JSON.parseObject(jorder.toJSONString(), OrderBean.class);
			// Only the pay count and the end time are shown from the parsed order.
			payCountView.setText(order.getPayCiShu());
			endTimeView.setText(order.getEndTime());

		} else if ("0".equals(status)) {
			// Status "0" shows the erroString message, and any other status leaves the screen
			// unchanged.
			showToast(result.getString("erroString"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ib_title_back:
			finish();
			break;

		default:
			break;
		}
	}
}

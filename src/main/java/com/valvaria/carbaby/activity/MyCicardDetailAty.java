/*
 * Shows the user's wash card count. onCreate sets the title, makes the right-hand title visible
 * with a buy label that opens BuyCiCardAty, and at once sends a "getMyCiCardCiNum" request with
 * the stored userId. The JSON reply is handled in onFailure. On status "1" it writes the
 * "userCiCardNum" value into the ciCardPrice text view, and on "0" it shows the server's error as
 * a toast.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCicardDetailAty extends BaseActivity implements ResultCallback {

	@InjectView(R.id.tv_title_right)
	TextView titleRight;
	@InjectView(R.id.tv_title)
	TextView titleName;
	@InjectView(R.id.ciCard_price)
	TextView ciCardPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cicard_detail);
		ButterKnife.inject(this);
		titleName.setText("车宝宝洗车卡");
		// Made visible here because the buy action lives in this view.
		titleRight.setVisibility(View.VISIBLE);
		titleRight.setText("购买");
		// Runs only in onCreate, so the count shown is the one fetched when the screen was
		// created.
		loadCiCardNumber();
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_title_right)
	public void buyCiCard() {
		openActivity(BuyCiCardAty.class);
	}

	/**
	 * 查询洗车购买洗车卡次数
	 */
	private void loadCiCardNumber() {
		RequestSender requestSender = new RequestSender(this);
		requestSender.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "getMyCiCardCiNum");
		params.put("userId", PrefsUtil.getString("userId"));
		requestSender.send(params, this);
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		this.showToast(result);
	}

	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		JSONObject json = JSON.parseObject(reply);
		String status = json.getString("status");
		// Stays "" unless the status is "1"; the text view is written only in that branch, so any
		// other reply leaves the text from the layout.
		String ciCardNumber = "";
		if ("1".equals(status)) {
			ciCardNumber = json.getString("userCiCardNum");
			// The count string goes straight into the text view; a missing key gives null, which
			// setText shows as empty text.
			ciCardPrice.setText(ciCardNumber);
		} else if ("0".equals(status)) {
			String message = json.getString("erroString");
			this.showToast(message);

		}
	}
}

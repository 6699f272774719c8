/*
 * Replaces the account phone number in two stages that share one submit button. The first click
 * checks the entered current password against the "UserInfo" preferences and, if it matches,
 * reveals the phone layout and sets passwordVerified. Later clicks check that the new phone and
 * SMS code are filled in and send an "updateUserPhone" request. A separate button asks for an SMS
 * code for the typed phone, and that reply goes to SmsCodeResultCallback rather than to this
 * activity. On a status "1" reply the new phone is saved to preferences and the screen closes.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {
	private ImageButton backButton;
	private TextView titleText, tipsText;
	private EditText oldPasswordInput, newPhoneInput, authCodeInput;
	private Button submitButton;
	private LinearLayout phoneLayout;
	/**
	 * Once true it stays true for the life of the activity, so the password is asked for only once
	 * per visit.
	 */
	private boolean passwordVerified = false;
	/**
	 * Copied from the input on a submit click; onFailure saves this value, so it matches what was
	 * sent.
	 */
	private String newPhone = "";
	private String authCode = "";
	private SharedPreferences prefs;
	private RequestSender requestClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_phone);
		initViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		tipsText = (TextView) findViewById(R.id.tv_tips);
		oldPasswordInput = (EditText) findViewById(R.id.editText_old_password);
		submitButton = (Button) findViewById(R.id.btn_modify_phone);
		phoneLayout = (LinearLayout) findViewById(R.id.layout_modify_phone);
		newPhoneInput = (EditText) findViewById(R.id.editText_new_phone);
		authCodeInput = (EditText) findViewById(R.id.editText_register_identifying);
		// authCodeButton is declared further down with the dialog and timer fields but is assigned
		// here with the other views.
		authCodeButton = (Button) findViewById(R.id.btn_get_authcode);
		prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);

		requestClient = new RequestSender(this);

		titleText.setText("更换手机号码");
		// Fills the tip format string with the stored phone, or with the empty string if none is
		// saved.
		tipsText.setText(getResources().getString(R.string.modify_phone_number,
				prefs.getString("userPhone", "")));
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		authCodeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_title_back:
			this.finish();
			break;

		case R.id.btn_get_authcode:
			// Only checks that the trimmed phone is non-empty; no format check is made before the
			// code is requested.
			if (!TextUtils.isEmpty(newPhoneInput.getText().toString().trim())) {
				requestAuthCode();
				// Each code request creates a new dialog and keeps it in loadingDialog.
				loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
				loadingDialog.show();
			} else {
				showToast("请输入新手机号码");
			}
			break;
		case R.id.btn_modify_phone:
			// The same button serves both stages; e.g. a first click with the correct password
			// shows the layout, and a second click with phone and code filled in sends the change.
			if (passwordVerified) {
				newPhone = newPhoneInput.getText().toString().trim();
				authCode = authCodeInput.getText().toString().trim();
				if (TextUtils.isEmpty(newPhone)) {
					showToast("请输入新的手机号码");
				} else if (TextUtils.isEmpty(authCode)) {
					showToast("请输入验证码");
				} else {
					submitNewPhone();
				}
			} else {
				String savedPassword = prefs.getString("password", "");
				String oldPassword = oldPasswordInput.getText().toString()
						.trim();
				if (TextUtils.isEmpty(oldPassword)) {
					showToast("请输入原密码");
				} else if (!savedPassword.equals(oldPassword)) {
					showToast("当前密码不正确");
				} else {
					// Showing the layout and setting the flag together make the next click take
					// the submit branch.
					phoneLayout.setVisibility(View.VISIBLE);
					passwordVerified = true;
				}
			}
			break;
		}
	}

	LoadingDialog loadingDialog;// 加载等待框

	SmsCountDownTimer countdownTimer;
	Button authCodeButton;

	private void submitNewPhone() {
		// A fresh sender replaces requestClient for each request, and replies to this call come to
		// this activity.
		requestClient = new RequestSender(this);
		requestClient.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "updateUserPhone");
		params.put("userPhone", newPhone);
		params.put("authCode", authCode);
		// The account is identified by the stored userId, not by the old phone.
		params.put("userId", prefs.getString("userId", ""));
		requestClient.send(params, this);

	}

	private void requestAuthCode() {
		requestClient = new RequestSender(this);
		requestClient.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "vCodeHandler3");
		params.put("userPhone", newPhoneInput.getText().toString());
		params.put("flag", "3");
		// Code replies go to an SmsCodeResultCallback built on this activity, not to onSuccess or
		// onFailure below.
		requestClient.send(params, new SmsCodeResultCallback(this));
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
		this.showToast(result);
	}

	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		// Status "1" saves the new phone with commit() and closes the screen, "0" shows the
		// server's "erroString", and any other value does nothing.
		JSONObject json = JSON.parseObject(reply);
		String status = json.getString("status");

		if ("1".equals(status)) {
			this.showToast("更换手机号成功");
			prefs.edit().putString("userPhone", newPhone).commit();
			finish();
		} else if ("0".equals(status)) {
			this.showToast(json.getString("erroString"));
		}
	}

}

/*
 * Lets a signed-in user change the login password. The three entered passwords are checked
 * locally: none may be empty, the new ones must pass ValidateUtil and match each other, and the
 * old one must equal the password stored in the "UserInfo" preferences. Only then is an
 * "updatePass" request sent with the stored phone and the new password. The JSON reply is handled
 * in onFailure, which on status "1" writes the new password back to preferences and closes the
 * screen. onClick sets newPassword before submitPassword reads it, so the reply handler stores the
 * same value that was sent.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {
	private ImageButton backButton;
	private TextView titleText;
	private TextView forgetPasswordText;
	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	private Button submitButton;
	/**
	 * Holds the trimmed new password from the latest submit click; submitPassword sends it and
	 * onFailure saves it on status "1".
	 */
	private String newPassword = "";
	/**
	 * The "UserInfo" store supplies the saved password for the local check and the phone number
	 * sent to the server.
	 */
	private SharedPreferences prefs;

	private RequestSender requestClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		initViews();
		bindListeners();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
		oldPasswordInput = (EditText) findViewById(R.id.editText_old_password);
		newPasswordInput = (EditText) findViewById(R.id.editText_register_password_first);
		confirmPasswordInput = (EditText) findViewById(R.id.editText_register_password_confirm);
		submitButton = (Button) findViewById(R.id.btn_modify_password);
		prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);

		// One sender is built here and reused by every submit.
		requestClient = new RequestSender(this);

		titleText.setText("修改登录密码");
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_title_back:
			this.finish();
			break;
		case R.id.btn_modify_password:
			// A missing key yields "", which never equals a non-empty old password, so the later
			// check rejects it instead of throwing.
			String savedPassword = prefs.getString("password", "");
			String oldPassword = oldPasswordInput.getText().toString().trim();
			newPassword = newPasswordInput.getText().toString().trim();
			String confirmPassword = confirmPasswordInput.getText().toString()
					.trim();
			// Checks run in order and only the first failing one shows a toast; e.g. old "a", new
			// "abc123", confirm "abc124" passes the emptiness and format checks but stops at the
			// mismatch before the stored password is compared.
			if (TextUtils.isEmpty(oldPassword)
					|| TextUtils.isEmpty(newPassword)
					|| TextUtils.isEmpty(confirmPassword)) {
				showToast("密码不能为空");
			} else if (!ValidateUtil.isValidPassword(newPassword)
					|| !ValidateUtil.isValidPassword(confirmPassword)) {
				showToast("密码为6到16位的英文加数字");
			} else if (!newPassword.equals(confirmPassword)) {
				showToast("两次输入的新密码不相同");
			} else if (!savedPassword.equals(oldPassword)) {
				showToast("当前密码不正确");
			} else {
				submitPassword();
			}
			break;
		case R.id.tv_forget_password:
			// Passes the extra "action" = "action_forget_password" to RegisterActivity.
			openActivityWithStringExtra(RegisterActivity.class, "action", "action_forget_password");
			break;
		}
	}

	private void submitPassword() {
		requestClient.setUrl("http://203.0.113.10/cbbpro/userAction");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "updatePass");
		// An absent phone is sent as the empty string.
		params.put("userPhone", prefs.getString("userPhone", ""));
		params.put("userPassword", newPassword);
		requestClient.send(params, this);
	}

	@Override
	public void onSuccess(String result) {
		// The raw result text is shown as a toast without parsing.
		Logger.debug(result);
		this.showToast(result);
	}

	@Override
	public void onFailure(String reply) {
		Logger.info(reply);
		JSONObject json = JSON.parseObject(reply);
		String status = json.getString("status");

		if ("1".equals(status)) {
			this.showToast("修改密码成功");
			// commit() writes synchronously, so the stored password is already the new one when
			// finish() runs and any later local check compares against it.
			prefs.edit().putString("password", newPassword).commit();
			finish();
		} else if ("0".equals(status)) {
			// The server's message under key "erroString" is shown as is; a status other than "1"
			// or "0" leaves the screen unchanged with no toast.
			this.showToast(json.getString("erroString"));
		}
	}

}

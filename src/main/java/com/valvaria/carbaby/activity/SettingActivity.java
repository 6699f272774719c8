/*
 * Settings screen. initViews looks up the rows and creates the preferences and RequestSender,
 * bindClickListeners sends every click to onClick, and onResume shows the logout button only while
 * UserSession reports a login. The account and feedback rows send logged-out users to
 * LoginActivity. The check-update row posts the app version name to the system action endpoint,
 * and SettingCallback handles the reply.
 */
package com.valvaria.carbaby.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private Button exitButton;		// 退出登录
	private ImageButton backButton;
	private TextView titleText;		// 标题
	private TextView rightText;

	private RelativeLayout accountLayout;		// 账户与安全
	private RelativeLayout feedbackLayout;		// 反馈
	private RelativeLayout aboutLayout;		// 关于我们
	private RelativeLayout checkUpdateLayout;		// 检查更新

	private SharedPreferences preferences;

	private RequestSender requestSender;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		rightText = (TextView) findViewById(R.id.tv_title_right);
		titleText = (TextView) findViewById(R.id.tv_title);
		exitButton = (Button) findViewById(R.id.btn_exit);
		// 账户与安全
		accountLayout = (RelativeLayout) findViewById(R.id.layout_account_and_safe);
		// 反馈
		feedbackLayout = (RelativeLayout) findViewById(R.id.layout_feedback);
		// 检查更新
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.layout_check_update);
		// 关于我们
		aboutLayout = (RelativeLayout) findViewById(R.id.layout_about_cbb);
		
		requestSender = new RequestSender(this);
		
		preferences = this.getSharedPreferences("UserInfo", MODE_PRIVATE);
		titleText.setText("设置");
	}

	private void bindClickListeners() {
		// Every listener here is this activity, so onClick's switch on the view id decides the
		// action. An id without a case falls through to default and does nothing.
		rightText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
	}
	
	@SuppressLint("NewApi")
	private void checkVersion() {
		requestSender.setUrl("http://203.0.113.10/cbbpro/systemAction");
		Map params = new HashMap();
		params.put("type", "getNewVersion");
		params.put("appVersion", String.valueOf(AppUtil.getVersionName(App.getAppContext())));
		requestSender.send(params, new SettingCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_account_and_safe:
			// 账户与安全
			if (UserSession.isLoggedIn())
				openActivity(AccountAndSafeActivity.class);
			else
				openActivity(LoginActivity.class);
			break;
		case R.id.layout_feedback:
			// 反馈
			if(!UserSession.isLoggedIn())
				openActivity(LoginActivity.class);
			else
				openActivity(FeedBackActivity.class);
			break;
		case R.id.layout_check_update:
			// 检查更新
			checkVersion();
			break;
		case R.id.layout_about_cbb:
			//  关于我们
			openActivity(AboutCbbActivity.class);
			break;
		case R.id.btn_exit:
			// 退出登录
			UserSession.logout();
			UserSession.clearPushTags();
			showToast("已退出登录");
			finish();
			break;
		case R.id.ib_title_back:
			//  返回
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		initViews();
		bindClickListeners();
	}

	@Override
	protected void onResume() {
		// Runs after onCreate and on every return to this screen. The logout button therefore
		// follows a login or logout done in another activity, such as LoginActivity.
		super.onResume();
		if (UserSession.isLoggedIn())
			exitButton.setVisibility(View.VISIBLE);
		else
			exitButton.setVisibility(View.GONE);
		
	}
	
	
}

/*
 * Splash screen that fades its layout in over one second. Unless the user has logged out, it tries
 * an automatic login with the phone number and password saved in the "UserInfo" preferences. The
 * login result goes to SplashLoginCallback and the end of the fade goes to
 * SplashAnimationListener. The push service is paused and resumed along with the activity.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.jpush.android.api.JPushInterface;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.UserSession;

public class SplashActivity extends Activity {
	
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = View.inflate(this, R.layout.activity_splash, null);
		setContentView(view);
		
		//从sharedPreferences里获取手机号和密码然后自动登录
		preferences = App.getAppContext().getSharedPreferences("UserInfo", MODE_PRIVATE);
		boolean isLogout = preferences.getBoolean("isLogout", false);
		if (!isLogout) {
			String userPhone = preferences.getString("userPhone", "");
			String password = preferences.getString("password", "");
			// A login is attempted only when both stored values are non-empty; if either is
			// missing, no request is sent.
			if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(password)) {
				UserSession.login(userPhone, password, new SplashLoginCallback(this, password));
			}
		}
		

		// 渐变模块
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(1000);// 一秒钟
		view.startAnimation(aa);
		aa.setAnimationListener(new SplashAnimationListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}
}

/*
 * Shows the account and security screen by reusing the activity_my_cicard layout and relabelling
 * its two rows. Tapping a row opens either ModifyPasswordActivity or ModifyPhoneActivity, and the
 * back button finishes. On every resume the phone number is reloaded from the "UserInfo"
 * preferences. onCreate sets the layout, then finds views, then attaches listeners; the fields are
 * only valid after initViews has run.
 */
package com.valvaria.carbaby.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvaria.carbaby.R;

public class AccountAndSafeActivity extends BaseActivity implements View.OnClickListener{
	/*修改登录密码*/
	private RelativeLayout modifyPasswordLayout;
	/*更换手机号码*/
	private RelativeLayout changePhoneLayout;
	/*头部标题*/
	private TextView titleText;
	private TextView modifyPasswordText;
	private TextView bindPhoneText;
	private TextView phoneNumberText;
	/*头部左侧返回按钮*/
	private ImageButton backButton;
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_title_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		// The ids belong to the reused layout. The texts set below turn them into the password row
		// and the change-phone row.
		modifyPasswordLayout= (RelativeLayout) findViewById(R.id.laouty_my_cicard);
		changePhoneLayout= (RelativeLayout) findViewById(R.id.laouty_bind_cicard);
		modifyPasswordText=(TextView)findViewById(R.id.tv_my_cicard);
		bindPhoneText=(TextView)findViewById(R.id.tv_bind_cicard);
		phoneNumberText = (TextView)findViewById(R.id.tv_phone_number);
		// Forces the phone number view visible whatever the layout's own setting is.
		phoneNumberText.setVisibility(View.VISIBLE);
		titleText.setText("账户与安全");
		modifyPasswordText.setText("修改登录密码");
		bindPhoneText.setText("更换手机号码");
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		modifyPasswordLayout.setOnClickListener(this);
		changePhoneLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks from any other view match no case and do nothing.
		switch (v.getId()) {
			case R.id.laouty_my_cicard:{
				/*修改密码按钮*/
				openActivity(ModifyPasswordActivity.class);
				break;
			}
			case R.id.laouty_bind_cicard:{
				/*更换手机号码按钮*/
				openActivity(ModifyPhoneActivity.class);
				break;
			}
			case R.id.ib_title_back:{
				/*头部左侧返回按钮*/
				finish();
				break;
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cicard);
		initViews();
		// initListeners depends on the fields that initViews assigned, so the two calls must stay
		// in this order.
		initListeners();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Read in onResume rather than onCreate, so a "userPhone" value changed while the screen
		// was away shows on return. A missing key shows an empty string.
		SharedPreferences prefs=getSharedPreferences("UserInfo", MODE_PRIVATE); 
		phoneNumberText.setText(prefs.getString("userPhone", ""));
	}
}

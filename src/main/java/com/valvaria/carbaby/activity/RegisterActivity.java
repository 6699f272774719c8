/*
 * Hosts the register or forgot-password flow as a stack of fragments. The first step,
 * RegisterPhoneFragment, is added under the tag "RegisterFragmentOne". A back press while that
 * step is visible finishes the activity instead of popping it. The "action" extra only chooses the
 * title.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.fragment.RegisterPhoneFragment;

public class RegisterActivity extends FragmentActivity {

	private FragmentManager fragmentManager;
	private ImageView backImage;
	private TextView titleText;
	private String action;	//activity启动方式
	
	
	/**
	 * The transaction is put on the back stack. A plain pop would therefore remove this fragment
	 * and leave the container empty, so onBackPressed finishes the activity instead.
	 */
	private void addFirstFragment() {
		FragmentTransaction t = fragmentManager.beginTransaction();
		RegisterPhoneFragment fragment = new RegisterPhoneFragment();
		t.add(R.id.fragmentContent, fragment, "RegisterFragmentOne");
		t.addToBackStack("RegisterFragmentOne");
		t.commit();
	}
	
	@Override
	public void onBackPressed() {
		//判断当前处于哪个fragment中，如果是第一个fragment，则点击返回按钮直接退出该activity
		if (fragmentManager.findFragmentByTag("RegisterFragmentOne") != null && fragmentManager.findFragmentByTag("RegisterFragmentOne").isVisible()) {
			this.finish();
		} else  {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		fragmentManager = getSupportFragmentManager();

		// Runs only on first creation. After a recreation the FragmentManager restores the
		// fragment itself, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			addFirstFragment();
		}
		
		action = getIntent().getStringExtra("action");
		
		backImage = (ImageView) findViewById(R.id.iv_title_left); 
		titleText = (TextView) findViewById(R.id.tv_title_name);
		// Any action other than "action_forget_password", including a missing extra, gets the
		// register title.
		if("action_forget_password".equals(action))
			titleText.setText("忘记密码");
		else 
			titleText.setText("注册");
		backImage.setOnClickListener(new RegisterBackListener(this));
	}
	
	
}

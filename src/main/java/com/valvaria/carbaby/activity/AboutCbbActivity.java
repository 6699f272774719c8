/*
 * Shows the about screen. onCreate inflates the layout, injects views, then fills the title, share
 * label and version line. Back closes the screen, the service-term row opens
 * TermOfServiceActivity, and share only shows a toast.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.AppUtil;

public class AboutCbbActivity extends BaseActivity {
	
	@InjectView(R.id.tv_title) TextView titleName;
	@InjectView(R.id.tv_title_right) TextView titleRight;
	@InjectView(R.id.tv_version) TextView tvVersion;
	
	@OnClick(R.id.ib_title_back) 
	public void back() {
		finish();
	}
	
	@OnClick(R.id.tv_service_term)
	public void serviceTerm() {
		startActivity(new Intent(this, TermOfServiceActivity.class));
	}
	
	@OnClick(R.id.tv_title_right) 
	public void share() {
		showToast("分享");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_cbb);
		// Must follow setContentView, because injection finds views in the inflated layout; until
		// then the fields are null.
		ButterKnife.inject(this);
		
		titleRight.setText("分享");
		titleName.setText("关于车宝宝");
		
		// The version text is "车宝宝 CHEBAOBAO " followed by whatever AppUtil.getVersionName returns
		// for this context.
		tvVersion.setText("车宝宝 CHEBAOBAO " + AppUtil.getVersionName(this));
	}
	
}

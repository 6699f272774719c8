/*
 * Menu screen for the wash card. It sets its title after injection and, depending on which
 * injected click handler fires, opens the card detail screen, opens the card bind screen, or
 * closes itself.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;

public class MyCicardActivity extends BaseActivity {

	@InjectView(R.id.tv_title)
	TextView titleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cicard);
		ButterKnife.inject(this);
		titleName.setText("车宝宝洗车卡");
	}

	@OnClick(R.id.laouty_my_cicard)
	public void myCiCard() {
		openActivity(MyCicardDetailAty.class);
	}

	@OnClick(R.id.laouty_bind_cicard)
	public void bindCiCard() {
		openActivity(MyCicardBindAty.class);
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		this.finish();
	}
}

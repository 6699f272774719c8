/*
 * Hosts a tabbed pager. After the layout is set and the views are injected, a
 * MyCarLifePagerAdapter fills the ViewPager, and the PagerSlidingTabStrip is linked to it and then
 * styled with sizes in dp and sp converted for the current screen.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class MyCarLifeActivity extends BaseActivity {

	private DisplayMetrics displayMetrics;
	@InjectView(R.id.tv_title)
	TextView titleName;
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@InjectView(R.id.pager)
	ViewPager pager;

	Fragment foodFragment, amusementFragment, shopFragment, selfDrivingFragment, carServiceFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_carlife);
		// Injection must follow setContentView, because the views are looked up in that layout,
		// and must come before any use of titleName, tabs or pager.
		ButterKnife.inject(this);
		titleName.setText("我的车·生活");
		// Kept for setupTabs, which converts its dp and sp sizes with it.
		displayMetrics = getResources().getDisplayMetrics();
		MyCarLifePagerAdapter myCarLifePagerAdapter = new MyCarLifePagerAdapter(
				MyCarLifeActivity.this, getSupportFragmentManager());
		pager.setAdapter(myCarLifePagerAdapter);
		// The strip is attached before styling; setupTabs only changes its appearance.
		tabs.setViewPager(pager);
		setupTabs();
	}

	private void setupTabs() {
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);
		// 1 dp is converted to pixels and truncated by the cast; e.g. at density 1.5 this gives
		// 1.5 px, stored as 1.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		// Sp units are also scaled by the user's font scale, so the tab text follows the system
		// font setting.
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabs.setIndicatorColor(Color.parseColor("#3baeee"));
		tabs.setSelectedTextColor(Color.parseColor("#3baeee"));
		tabs.setTabBackground(0);
	}

	@OnClick(R.id.ib_title_back)
	public void back() {
		finish();
	}

	/**
	 * Lets code that holds this activity reach the pager.
	 */
	public ViewPager getPager() {
		return pager;
	}
}

/*
 * Shows a tabbed pager backed by ICarPagerAdapter under a title bar with a map button, an
 * appointment button and a back button. onCreate sets the layout and binds the views. It wires
 * their clicks to this activity, attaches the adapter, links the tab strip to the pager and then
 * styles the strip. Clicks pass through BaseActivity.onClick before the three IDs handled here.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.fragment.ICarFragment;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class ICarActivity extends BaseActivity {
    @InjectView(R.id.iv_title_right)
    ImageButton ivRight;
    @InjectView(R.id.ib_back)
    ImageButton ibBack;
    @InjectView(R.id.btn_appointment)
    Button btnAppointment;
    @InjectView(R.id.tv_title)
    TextView titleName;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;

    private void initViews(){
        titleName.setText("i车保");
        btnAppointment.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.selector_iv_ditu);
        btnAppointment.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ibBack.setOnClickListener(this);
    }

    private DisplayMetrics displayMetrics;
    ICarFragment firstFragment;
    ICarFragment secondFragment;
    ICarFragment thirdFragment;
    /**
     * Sizes are given in dp or sp and converted to pixels with the screen metrics. At density 2
     * the underline is 2px and the indicator 6px, and at scaled density 2 the tab text is 32px.
     * displayMetrics must already be set.
     */
    private void initTabStrip(){
        tabs.setShouldExpand(true);
        tabs.setDividerColor(0);
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabs.setIndicatorColor(Color.parseColor("#3baeee"));
        tabs.setSelectedTextColor(Color.parseColor("#3baeee"));
        tabs.setTabBackground(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_news);
        ButterKnife.inject(this);
        initViews();
        // This has to be read before initTabStrip below, which passes these metrics to
        // TypedValue.applyDimension.
        displayMetrics = getResources().getDisplayMetrics();
        pager.setAdapter(new ICarPagerAdapter(this, this.getSupportFragmentManager()));
        tabs.setViewPager(pager);
        initTabStrip();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Opening the map also closes this screen, so leaving the map does not return here.
            case R.id.iv_title_right:
                startActivity(new Intent(this, BaiduMapICarAty.class));
                finish();
                break;
            case R.id.btn_appointment:
                openPage(AppointmentActivity.class, "appointment_key", "from_i_car");
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }
}

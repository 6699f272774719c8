/*
 * Shows a news screen with two fragment pages under a sliding tab strip. onCreate binds the views,
 * sets the title, hides the right title button, and gives the pager a NewsPagerAdapter. It then
 * links the tabs to the pager and styles them.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class CarNewsActivity extends BaseActivity {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tv_title)
    TextView titleName;
    @InjectView(R.id.iv_title_right)
    ImageButton ivRight;

    /**
     * Cached in onCreate so setupTabs can turn dp and sp sizes into pixels.
     */
    private DisplayMetrics displayMetrics;

    Fragment firstFragment;
    Fragment secondFragment;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_news);
        ButterKnife.inject(this);
        titleName.setText("车·资讯");
        ivRight.setVisibility(View.GONE);
        displayMetrics = getResources().getDisplayMetrics();
        // The adapter is set before tabs.setViewPager, so the strip reads its pages from a pager
        // that already has them.
        pager.setAdapter(new NewsPagerAdapter(this, getSupportFragmentManager()));
        tabs.setViewPager(pager);
        // Called after displayMetrics is assigned, since every size conversion in setupTabs uses
        // it.
        setupTabs();

    }

    private void setupTabs() {
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        // applyDimension scales by screen density. For example, 1 dp at density 2.0 gives 2 px for
        // the underline and 3 dp gives 6 px for the indicator. The cast to int drops any fraction.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        // Text size is given in sp, so it also follows the user's font scale, not just the screen
        // density.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabs.setIndicatorColor(Color.parseColor("#3baeee"));
        tabs.setSelectedTextColor(Color.parseColor("#3baeee"));
        tabs.setTabBackground(0);
    }


    /**
     * Bound to the title-bar back button through the click binding, with the debouncing listener
     * in front of it.
     */
    @OnClick(R.id.ib_back)
    public void back(){
        this.finish();
    }


}

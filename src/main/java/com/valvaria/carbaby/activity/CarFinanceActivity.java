/*
 * Shows a tabbed screen whose ViewPager is filled by FinancePagerAdapter and whose tab strip is
 * styled by initTabs. onCreate injects the views, sets the title, hides the right-hand title
 * button, reads the display metrics, attaches the adapter, links the strip to the pager and only
 * then styles the strip.
 */
package com.valvaria.carbaby.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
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
import com.valvaria.carbaby.fragment.CarFinanceFragment;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class CarFinanceActivity extends BaseActivity {

    CarFinanceFragment firstFragment;
    CarFinanceFragment secondFragment;
    @InjectView(R.id.iv_title_right)
    ImageButton        ivRight;
    @InjectView(R.id.tv_title)
    TextView           titleName;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager            pager;
    /**
     * Must be set before initTabs, which converts every size with it.
     */
    private DisplayMetrics dm;


    private void initTabs() {
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        // Sizes are converted from dp or sp to pixels and truncated by the cast. At density 2, the
        // 1dp underline becomes 2px, the 3dp indicator 6px, and 16sp text 32px when the scaled
        // density is also 2.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        tabs.setIndicatorColor(Color.parseColor("#3baeee"));
        tabs.setSelectedTextColor(Color.parseColor("#3baeee"));
        tabs.setTabBackground(0);
    }

    /**
     * Called through the listener the injector attaches to ib_back.
     */
    @OnClick(R.id.ib_back)
    public void back() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_news);
        ButterKnife.inject(this);
        titleName.setText("车·金融");

        ivRight.setVisibility(View.GONE);
        dm = getResources().getDisplayMetrics();

        PagerAdapter fragmentPagerAdapter = new FinancePagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(fragmentPagerAdapter);

        // The adapter is set first so the strip is linked to a pager that already has pages.
        tabs.setViewPager(pager);
        initTabs();


    }
}

/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching intent, opening
 * at the requested position. The pager is a HackyViewPager. Its locked flag is written to the
 * saved state in onSaveInstanceState and read back in onCreate, so a recreated activity keeps the
 * same lock setting.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.HackyViewPager;

import java.util.ArrayList;

/**
 * 大图浏览界面
 */
public class PhotoViewPagerActivity extends Activity {

    private ViewPager viewPager;

    /**
     * Guards the save path so the cast to HackyViewPager only runs when the pager exists and is of
     * that type.
     */
    private boolean isHackyPager() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_pager);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        setContentView(viewPager);

        // 获取传过来的Bundle
        Bundle bundle = getIntent().getExtras();
        // Both extras must be present, because getExtras is dereferenced without a check and the
        // item list becomes the adapter's data.
        int position = bundle.getInt("position"); // 图片位置
        ArrayList<String> items = bundle.getStringArrayList("items"); // 图片路径
        viewPager.setAdapter(new PhotoPagerAdapter(items));
        viewPager.setCurrentItem(position);

        // Only a recreated activity has saved state; on first launch the pager keeps its default
        // lock setting.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isHackyPager()) {
            outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

}

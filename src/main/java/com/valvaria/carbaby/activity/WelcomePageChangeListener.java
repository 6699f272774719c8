/*
 * Shows the welcome screen's close view only on the last page. On each selection, a position equal
 * to pageImages.length - 1 makes it visible and any other position hides it; with 3 images, only
 * page 2 shows it.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvaria.carbaby.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        activity.findViewById(R.id.close).setVisibility(position == activity.pageImages.length - 1 ? View.VISIBLE : View.GONE);
    }
}

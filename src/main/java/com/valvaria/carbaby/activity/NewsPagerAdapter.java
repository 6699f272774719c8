package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaria.carbaby.fragment.NewsFragment;

/**
 * The news categories that NewsDetailActivity names: tab "1" 车, tab "2" 综合.
 */
class NewsPagerAdapter extends TabPagerAdapter {

    NewsPagerAdapter(CarNewsActivity activity, FragmentManager fm) {
        super(fm, "车", "综合");
    }

    @Override
    Fragment newPage() {
        return new NewsFragment();
    }
}

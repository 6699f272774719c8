package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per title, each a new fragment given its tab number ("1", "2", ...) as the argument
 * "tab". Serves the tab screens ICarActivity, CarFinanceActivity and CarNewsActivity.
 */
abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] pageTitles;

    TabPagerAdapter(FragmentManager fm, String... pageTitles) {
        super(fm);
        this.pageTitles = pageTitles;
    }

    abstract Fragment newPage();

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page = newPage();
        Bundle args = new Bundle();
        args.putString("tab", String.valueOf(position + 1));
        page.setArguments(args);
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}

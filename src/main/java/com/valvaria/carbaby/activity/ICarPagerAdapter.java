package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaria.carbaby.fragment.ICarFragment;

/**
 * Seller lists by the services of the appointment form: tab "1" 美容, "2" 维修, "3" 保养.
 */
class ICarPagerAdapter extends TabPagerAdapter {

    ICarPagerAdapter(ICarActivity activity, FragmentManager fm) {
        super(fm, "美容", "维修", "保养");
    }

    @Override
    Fragment newPage() {
        return new ICarFragment();
    }
}

/*
 * Gives TabPagerAdapter the two finance tab titles. newPage returns a new CarFinanceFragment on
 * every call.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaria.carbaby.fragment.CarFinanceFragment;

/**
 * Tab "1" shows the car-loan terms, tab "2" the car-insurance terms.
 */
class FinancePagerAdapter extends TabPagerAdapter {

    FinancePagerAdapter(CarFinanceActivity activity, FragmentManager fm) {
        super(fm, "车贷款", "车保险");
    }

    @Override
    Fragment newPage() {
        return new CarFinanceFragment();
    }
}

/*
 * Supplies the five category pages of MyCarLifeActivity's pager. The titles array sets both the
 * page count and the tab labels. getItem creates each page's fragment on first request and caches
 * it in a field of the activity, so later requests for that position return the same instance.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valvaria.carbaby.fragment.AmusementFragment;
import com.valvaria.carbaby.fragment.CarServiceFragment;
import com.valvaria.carbaby.fragment.FoodFragment;
import com.valvaria.carbaby.fragment.SelfDrivingFragment;
import com.valvaria.carbaby.fragment.ShopFragment;

public class MyCarLifePagerAdapter extends FragmentPagerAdapter {
    /**
     * Each title's index must match the case in getItem that builds its fragment; for example,
     * index 3 pairs with SelfDrivingFragment.
     */
    private final String[] pageTitles = new String[] { "美食", "娱乐", "购物", "自驾游", "汽车服务" };
    private final MyCarLifeActivity activity;

    public MyCarLifePagerAdapter(MyCarLifeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The activity field is checked first, so a fragment already held there is reused
                // rather than replaced.
                if (activity.foodFragment == null) {
                    activity.foodFragment = new FoodFragment();
                }
                fragment = activity.foodFragment;
                break;
            case 1:
                if (activity.amusementFragment == null) {
                    activity.amusementFragment = new AmusementFragment();
                }
                fragment = activity.amusementFragment;
                break;
            case 2:
                if (activity.shopFragment == null) {
                    activity.shopFragment = new ShopFragment();
                }
                fragment = activity.shopFragment;
                break;
            case 3:
                if (activity.selfDrivingFragment == null) {
                    activity.selfDrivingFragment = new SelfDrivingFragment();
                }
                fragment = activity.selfDrivingFragment;
                break;
            case 4:
                if (activity.carServiceFragment == null) {
                    activity.carServiceFragment = new CarServiceFragment();
                }
                fragment = activity.carServiceFragment;
                break;
        }
        // A position outside 0 to 4 leaves fragment null, and getPageTitle throws
        // ArrayIndexOutOfBoundsException for such a position.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}

/*
 * Home tab handler. It records the home tab as selected and calls MainActivity.popAllFragments()
 * only when homePageFragment is missing or not visible.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import com.valvaria.carbaby.R;

class MainHomeTabListener
        implements View.OnClickListener
{
    private final MainActivity activity;

    MainHomeTabListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.selectedTabId = R.id.rbHomePage;
        // When the home fragment is already visible nothing is popped, so a repeat tap only
        // updates selectedTabId.
        if ((null == MainActivity.fragmentManager
                .findFragmentByTag("homePageFragment"))
                || !MainActivity.fragmentManager
                .findFragmentByTag("homePageFragment")
                .isVisible())
            MainActivity.popAllFragments();
    }
}

/*
 * Switches the main screen to the Me tab: it records the selected tab, clears stacked fragments,
 * hides the home fragment and adds a fresh MyFragment on top.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.fragment.MyFragment;

class MeTabClickListener implements View.OnClickListener {
    private final MainActivity activity;

    MeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTabId = R.id.rbMe;
        MainActivity.popAllFragments();
        FragmentTransaction transaction = MainActivity.fragmentManager.beginTransaction();
        transaction.hide(MainActivity.fragmentManager.findFragmentByTag("homePageFragment"));
        transaction.add(R.id.fragmentRoot, new MyFragment(), "MeFragment");
        // The back stack entry lets Back undo this transaction, removing MyFragment and showing
        // the home fragment again.
        transaction.addToBackStack("MeFragment");
        transaction.commit();
    }
}

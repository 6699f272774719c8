/*
 * Navigation tab handler. It records the tab and calls popAllFragments(), then in one transaction
 * hides homePageFragment and adds a new NavigationFragment into fragmentRoot, on the back stack.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.fragment.NavigationFragment;

class MainNavigationTabListener
        implements View.OnClickListener
{
    private final MainActivity activity;

    MainNavigationTabListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.selectedTabId = R.id.rbNavigation;
        MainActivity.popAllFragments();
        FragmentTransaction fragmentTransaction = MainActivity.fragmentManager.beginTransaction();
        Fragment home =
                MainActivity.fragmentManager.findFragmentByTag("homePageFragment");
        fragmentTransaction.hide(home);
        fragmentTransaction.add(R.id.fragmentRoot, new NavigationFragment(), "NavigationFragment");
        // Because the transaction is on the back stack, pressing Back reverses it:
        // NavigationFragment is removed and the hidden home fragment is shown again.
        fragmentTransaction.addToBackStack("NavigationFragment");
        fragmentTransaction.commit();
    }
}

/*
 * Notepad tab handler. It records the tab and calls popAllFragments(), then in one transaction
 * hides homePageFragment and adds a new NotepadFragment into fragmentRoot, on the back stack.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.fragment.NotepadFragment;

class MainNotepadTabListener
        implements View.OnClickListener
{
    private final MainActivity activity;

    MainNotepadTabListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.selectedTabId = R.id.rbNotepad;
        MainActivity.popAllFragments();
        FragmentTransaction fragmentTransaction = MainActivity.fragmentManager.beginTransaction();
        // homePageFragment must already be added under that tag, because the fragment found here
        // is passed straight to hide().
        Fragment home = MainActivity.fragmentManager.findFragmentByTag("homePageFragment");
        fragmentTransaction.hide(home);
        fragmentTransaction.add(R.id.fragmentRoot, new NotepadFragment(),
                "NotepadFragment");
        // Because the transaction is on the back stack, pressing Back reverses it: NotepadFragment
        // is removed and the home fragment is shown again.
        fragmentTransaction.addToBackStack("NotepadFragment");
        fragmentTransaction.commit();
    }
}

/*
 * Click handler that first hides the soft keyboard and then makes the activity's help popup view
 * visible.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChaWeiZhangFrameHelpListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    private final View view;

    ChaWeiZhangFrameHelpListener(ChaWeiZhangActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        // The keyboard is hidden only while an input method is active. The window token comes from
        // the view given to the constructor, not from the clicked view v, so that view must be
        // attached to a window.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        activity.helpPopupView.setVisibility(View.VISIBLE);
    }
}

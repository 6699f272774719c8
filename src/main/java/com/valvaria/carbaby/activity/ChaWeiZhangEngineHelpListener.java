package com.valvaria.carbaby.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Same steps as ChaWeiZhangFrameHelpListener: keyboard hidden first, then the help popup shown. The token
 * comes from the constructor's view.
 */
class ChaWeiZhangEngineHelpListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    private final View view;

    ChaWeiZhangEngineHelpListener(ChaWeiZhangActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);

        // The hide is asked only while the input method is active.
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        activity.helpPopupView.setVisibility(View.VISIBLE);
    }
}

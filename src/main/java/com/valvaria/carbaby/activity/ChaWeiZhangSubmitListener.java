/*
 * Submit handler for the query form. Only when validateInput() returns true does it create and
 * show a LoadingDialog and then call submitQuery().
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.widget.LoadingDialog;

class ChaWeiZhangSubmitListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangSubmitListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.validateInput())
        {
            // A new dialog is built on each valid click and replaces any earlier reference held in
            // activity.loadingDialog.
            activity.loadingDialog = new LoadingDialog(activity, R.style.LoadingDialog);
            activity.loadingDialog.show();
            activity.submitQuery();
        }
    }
}

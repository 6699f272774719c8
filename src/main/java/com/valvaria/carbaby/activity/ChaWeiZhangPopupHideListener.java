/*
 * Click handler that sets the help popup to GONE, so it takes no layout space. This undoes the
 * VISIBLE state set by ChaWeiZhangFrameHelpListener.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ChaWeiZhangPopupHideListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangPopupHideListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.helpPopupView.setVisibility(View.GONE);
    }
}

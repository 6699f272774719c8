/*
 * Touch handler that hides the help popup on any touch event. It returns true, which consumes the
 * event so the touched view gets no further handling.
 */
package com.valvaria.carbaby.activity;

import android.view.MotionEvent;
import android.view.View;

class ChaWeiZhangTouchDismissListener
        implements View.OnTouchListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangTouchDismissListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        activity.helpPopupView.setVisibility(View.GONE);
        return true;
    }
}

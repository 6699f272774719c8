/*
 * Click handler that ends ChaWeiZhangActivity by calling finish() on it, which returns to the
 * previous screen.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ChaWeiZhangCloseListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangCloseListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}

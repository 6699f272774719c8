/*
 * Click handler that closes ListCarModel by calling finish() on it.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ListCarModelCloseListener
        implements View.OnClickListener
{
    private final ListCarModel activity;

    ListCarModelCloseListener(ListCarModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

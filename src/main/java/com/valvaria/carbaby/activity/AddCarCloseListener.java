/*
 * Closes the add-car screen by sending the click through AddCarActivity.onBackPressed(). Any back
 * handling that the activity defines therefore runs as well.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class AddCarCloseListener
        implements View.OnClickListener
{
    private final AddCarActivity activity;

    AddCarCloseListener(AddCarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

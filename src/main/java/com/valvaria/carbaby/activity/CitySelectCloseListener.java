/*
 * Click handler that closes CitySelectActivity by calling finish(), leaving the stored
 * city_selected value untouched.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CitySelectCloseListener
        implements View.OnClickListener
{
    private final CitySelectActivity activity;

    CitySelectCloseListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}

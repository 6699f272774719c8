/*
 * Click handler that closes the CityList screen by calling finish().
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CityListCloseListener
        implements View.OnClickListener
{
    private final CityList list;

    CityListCloseListener(CityList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View v)
    {
        list.finish();
    }
}

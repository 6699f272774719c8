/*
 * Click handler that ends CarWashImageActivity by calling finish() on it, which returns to the
 * previous screen.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CarWashImageCloseListener
        implements View.OnClickListener
{
    private final CarWashImageActivity activity;

    CarWashImageCloseListener(CarWashImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}

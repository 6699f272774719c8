package com.valvaria.carbaby.activity;

import android.view.View;

/**
 * Closes the brand list with no result set, so callers see RESULT_CANCELED.
 */
class ListCarBrandCloseListener
        implements View.OnClickListener
{
    private final ListCarBrand activity;

    ListCarBrandCloseListener(ListCarBrand activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}

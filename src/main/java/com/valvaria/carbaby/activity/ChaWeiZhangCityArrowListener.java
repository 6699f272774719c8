/*
 * A click on the arrow starts ProvinceList for a result, so its answer reaches
 * ChaWeiZhangActivity.onActivityResult.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

/**
 * Same as ChaWeiZhangCityListener: ProvinceList with request code 1, so results arrive
 * identically.
 */
class ChaWeiZhangCityArrowListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangCityArrowListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ProvinceList.class);
        // Changing the code here would split it from ChaWeiZhangCityListener's code 1 handling.
        activity.startActivityForResult(intent, 1);
    }
}

package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

/**
 * Same as ChaWeiZhangProvinceListener: ProvinceList with request code 1, so results arrive
 * identically.
 */
class ChaWeiZhangProvinceSecondListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangProvinceSecondListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ProvinceList.class);
        activity.startActivityForResult(intent, 1);
    }
}

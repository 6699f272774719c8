/*
 * A click on the city field starts ProvinceList for a result, and
 * ChaWeiZhangActivity.onActivityResult receives the answer.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ProvinceList with request code 1, the same code ChaWeiZhangCityArrowListener uses.
 */
class ChaWeiZhangCityListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangCityListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ProvinceList.class);
        // Both city listeners have to keep the same code, or one answer stops being handled.
        activity.startActivityForResult(intent, 1);
    }
}

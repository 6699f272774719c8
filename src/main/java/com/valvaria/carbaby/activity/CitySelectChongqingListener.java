/*
 * Quick-pick handler for 重庆. It saves the name under city_selected, returns it as cityName with
 * RESULT_OK, shows the toast 该城市暂未开通 and finishes.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CitySelectChongqingListener
        implements View.OnClickListener
{
    private final CitySelectActivity activity;

    CitySelectChongqingListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sharedPreferences.edit().putString("city_selected", "重庆").apply();

        Intent intent = new Intent();
        intent.putExtra("cityName", "重庆");
        activity.setResult(Activity.RESULT_OK, intent);

        // The toast only informs the user. The selection is still saved and returned, since both
        // steps ran before it.
        activity.showToast("该城市暂未开通");
        activity.finish();
    }
}

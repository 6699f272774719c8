/*
 * Quick-pick handler for 广州. It saves the name under city_selected, returns it as cityName with
 * RESULT_OK, shows the toast 该城市暂未开通 and finishes.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CitySelectGuangzhouListener
        implements View.OnClickListener
{
    private final CitySelectActivity activity;

    CitySelectGuangzhouListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sharedPreferences.edit().putString("city_selected", "广州").apply();

        Intent intent = new Intent();
        intent.putExtra("cityName", "广州");
        activity.setResult(Activity.RESULT_OK, intent);
        // The toast only informs the user. The selection was already saved and set as the result
        // on the lines above.
        activity.showToast("该城市暂未开通");
        activity.finish();
    }
}

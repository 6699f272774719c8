/*
 * Quick-pick handler for 北京. It saves the name under city_selected in the activity's shared
 * preferences, returns it as cityName with RESULT_OK and finishes, with no toast.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CitySelectBeijingListener
        implements View.OnClickListener
{
    private final CitySelectActivity activity;

    CitySelectBeijingListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // apply() writes asynchronously, so finish() does not wait for the preference to be
        // stored.
        activity.sharedPreferences.edit().putString("city_selected", "北京").apply();

        Intent intent = new Intent();
        intent.putExtra("cityName", "北京");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

/*
 * Handles a tap on a row of the sorted city list. It looks up the SortItem, shows a toast for
 * cities other than 北京 and 上海, saves the name as city_selected, and returns it as cityName with
 * RESULT_OK before finishing.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.sortlistview.SortItem;

class CitySelectItemListener
        implements AdapterView.OnItemClickListener
{
    private final CitySelectActivity activity;

    CitySelectItemListener(CitySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's item id, not the row position, is used as the index into filteredCities.
        // getItemId must therefore return an index into that list; the cast to int drops the upper
        // bits of the long.
        SortItem city =
                (SortItem) activity.filteredCities.get((int) parent.getAdapter().getItemId(position));

        String cityName = city.getName();
        // Only 北京 and 上海 skip the toast. Every other name, for example 成都, shows it but is still
        // saved and returned.
        if (!"北京".equals(cityName) && !"上海".equals(cityName))
            activity.showToast("该城市暂未开通");

        activity.sharedPreferences.edit().putString("city_selected", cityName).apply();

        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

/*
 * Returns the tapped model's NAME to the caller as model_name with RESULT_OK and finishes. The
 * caller is ListCarBrand, which opened this screen with request code 10.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.HashMap;

class ListCarModelItemListener
        implements AdapterView.OnItemClickListener
{
    private final ListCarModel activity;

    ListCarModelItemListener(ListCarModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long idd)
    {

        Adapter adapter = parent.getAdapter();

        Intent intent = new Intent();

        @SuppressWarnings ("unchecked")
        HashMap<String, Object> map = (HashMap<String, Object>) adapter.getItem(position);
        String modelName = (String) map.get("NAME");

        intent.putExtra("model_name", modelName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

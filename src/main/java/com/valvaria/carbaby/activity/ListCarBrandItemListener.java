/*
 * Handles a tap on a brand row. It stores the brand's NAME on the activity and opens ListCarModel
 * for a result with request code 10, passing the brand's id.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.HashMap;

class ListCarBrandItemListener
        implements AdapterView.OnItemClickListener
{
    private final ListCarBrand activity;

    ListCarBrandItemListener(ListCarBrand activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long idd)
    {
        Adapter adapter = parent.getAdapter();

        @SuppressWarnings ("unchecked")
        HashMap<String, Object> map = (HashMap<String, Object>) adapter.getItem(position);
        // brandName is set before ListCarModel starts, so it is already on the activity when that
        // screen's result comes back.
        activity.brandName = (String) map.get("NAME");

        Intent intent = new Intent();
        intent.putExtra("id", (String) map.get("id"));
        intent.setClass(activity, ListCarModel.class);
        activity.startActivityForResult(intent, 10);
    }
}

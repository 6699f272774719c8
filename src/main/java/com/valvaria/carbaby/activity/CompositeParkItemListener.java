/*
 * Opens CarWashDetailAty for the tapped park and passes that park's sellerId.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.ParkBean;

class CompositeParkItemListener
        implements AdapterView.OnItemClickListener
{
    private final CompositeActivity activity;

    CompositeParkItemListener(CompositeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // getItemId(position), not position itself, is the index into activity.parks, so the
        // adapter must return list indexes as ids. The int cast drops the upper bits of the long.
        ParkBean park = (ParkBean) activity.parks.get((int) parent.getAdapter().getItemId(position));
        Intent intent = new Intent(activity, CarWashDetailAty.class);
        intent.putExtra("sellerId", park.getSellerId());
        activity.startActivity(intent);
    }
}

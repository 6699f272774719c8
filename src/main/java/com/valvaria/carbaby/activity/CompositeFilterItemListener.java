/*
 * Filter menu item handler for CompositeActivity. Rows 0-2 mark the row selected in the
 * FilterMenuAdapter, set tabType and the title text from the matching types and labels entries,
 * flag a fresh load and reload parks. Row 3 opens QuickRescueActivity. Both branches then call
 * showPopupWindow on titleLayout, and any other position does nothing.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.adapter.FilterMenuAdapter;

class CompositeFilterItemListener
        implements AdapterView.OnItemClickListener
{
    private final CompositeActivity activity;

    /**
     * types and labels need at least three entries, one for each of rows 0-2.
     */
    private final String[] types;
    private final String[] labels;

    CompositeFilterItemListener(CompositeActivity activity, String[] types, String[] labels)
    {
        this.activity = activity;
        this.types = types;
        this.labels = labels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (position)
        {
            case 0:
            case 1:
            case 2:
                ((FilterMenuAdapter) parent.getAdapter()).setSelected(position);
                activity.tabType = types[position];
                activity.titleView.setText(labels[position]);
                // isRefresh is set true before requestParks(), the same flag a pull-down refresh
                // sets, so the request runs as a fresh load for the new filter.
                activity.isRefresh = true;
                activity.requestParks();
                activity.showPopupWindow(activity.titleLayout);
                break;
            case 3:
                activity.startActivity(new Intent(activity, QuickRescueActivity.class));
                activity.showPopupWindow(activity.titleLayout);
                break;
        }
    }
}

/*
 * Handles a pick in the bookkeeping type menu. It marks the row selected, stores the matching key
 * as payType, shows the matching label in the title, and calls showPopupWindow with the bar
 * layout. Row 0 shows the expense type group and row 1 shows the income type group.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.adapter.FilterMenuAdapter;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final BookkeepingAty activity;
    final String[] keys;
    final String[] labels;

    /**
     * keys and labels are indexed by row position, so both must have at least as many entries as
     * the menu has rows, or a tap throws ArrayIndexOutOfBoundsException.
     */
    CategoryItemClickListener(BookkeepingAty bookkeepingAty, String[] keys, String[] labels) {
        this.activity = bookkeepingAty;
        this.keys = keys;
        this.labels = labels;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        FilterMenuAdapter adapter = (FilterMenuAdapter) adapterView.getAdapter();
        adapter.setSelected(pos);
        activity.payType = keys[pos];
        activity.titleView.setText(labels[pos]);
        activity.showPopupWindow(activity.barLayout);
        // Rows beyond 1 still set payType and title but leave both group visibilities as they
        // were.
        if (pos == 0) {
            activity.expenseTypeGroup.setVisibility(View.VISIBLE);
            activity.incomeTypeGroup.setVisibility(View.GONE);
        } else if (pos == 1) {
            activity.expenseTypeGroup.setVisibility(View.GONE);
            activity.incomeTypeGroup.setVisibility(View.VISIBLE);
        }
    }
}

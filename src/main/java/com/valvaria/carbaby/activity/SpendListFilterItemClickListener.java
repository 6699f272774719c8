/*
 * Applies the filter chosen from the popup menu to the spend list. menuTypes and menuNames are
 * parallel arrays indexed by the tapped position.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.adapter.FilterMenuAdapter;

class SpendListFilterItemClickListener implements AdapterView.OnItemClickListener {
  final SpendListActivity activity;
  final String[] menuTypes;
  final String[] menuNames;

  SpendListFilterItemClickListener(SpendListActivity activity, String[] menuTypes, String[] menuNames) {
    this.activity = activity;
    this.menuTypes = menuTypes;
    this.menuNames = menuNames;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    ((FilterMenuAdapter) parent.getAdapter()).setSelected(position);
    // Choosing position 2 sets the tab to menuTypes[2] and the title to menuNames[2].
    activity.tab = menuTypes[position];
    activity.titleView.setText(menuNames[position]);
    // firstLoad is set to true, just as a pull-down refresh sets it, before the orders are
    // requested again. After that, showPopupWindow is called on the bar layout.
    activity.firstLoad = true;
    activity.requestOrders();
    activity.showPopupWindow(activity.barLayout);
  }
}

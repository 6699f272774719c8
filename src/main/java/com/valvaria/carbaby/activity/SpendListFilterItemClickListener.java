package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.adapter.FilterMenuAdapter;

class SpendListFilterItemClickListener implements AdapterView.OnItemClickListener {
  final SpendListActivity activity;
  final String[] names;
  final String[] labels;

  SpendListFilterItemClickListener(SpendListActivity activity, String[] names, String[] labels) {
    this.activity = activity;
    this.names = names;
    this.labels = labels;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    ((FilterMenuAdapter) parent.getAdapter()).setSelected(position);
    activity.tab = names[position];
    activity.titleView.setText(labels[position]);
    // Changing the tab restarts loading as a first load.
    activity.firstLoad = true;
    activity.requestOrders();
    activity.showPopupWindow(activity.barLayout);
  }
}

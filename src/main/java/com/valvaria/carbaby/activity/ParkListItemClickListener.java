/*
 * Opens the park detail screen for the tapped row. It looks up the park in the activity's list and
 * passes that park's seller id to the new screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ParkListItemClickListener implements AdapterView.OnItemClickListener {
  final ParkListActivity activity;

  ParkListItemClickListener(ParkListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The detail screen receives only this seller id, under the extra key "sellerId".
    Intent intent = new Intent(activity, ParkDetailAty.class);
    // the adapter's item id is the index into the park list
    intent.putExtra("sellerId",
        activity.parkList.get((int) parent.getAdapter().getItemId(position)).getSellerId());
    activity.startActivity(intent);
  }
}

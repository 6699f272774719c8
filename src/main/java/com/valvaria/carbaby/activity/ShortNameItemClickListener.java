/*
 * Returns the tapped short name to the calling screen and closes the list.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valvaria.carbaby.util.Logger;

class ShortNameItemClickListener implements AdapterView.OnItemClickListener {
  final ShortNameList activity;
  final ArrayAdapter adapter;

  ShortNameItemClickListener(ShortNameList activity, ArrayAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    String shortName = (String) adapter.getItem(position);
    // Empty entries are ignored: tapping one leaves the list open and sets no result.
    if (shortName.length() > 0) {
      Logger.info(shortName);
      Intent intent = new Intent();
      intent.putExtra("short_name", shortName);
      // The result is set before finish so that the caller gets RESULT_OK with the "short_name"
      // extra.
      activity.setResult(android.app.Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}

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
    Object object = adapter.getItem(position);
    String s = (String) object;
    // Empty entries are ignored, so the screen stays open. The cast needs an adapter of strings.
    if (s.length() > 0) {
      Logger.info(s);
      Intent intent = new Intent();
      intent.putExtra("short_name", s);
      activity.setResult(android.app.Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}

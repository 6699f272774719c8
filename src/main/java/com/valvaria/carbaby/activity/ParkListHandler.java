package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class ParkListHandler implements Handler.Callback {
  final ParkListActivity activity;

  ParkListHandler(ParkListActivity activity) {
    this.activity = activity;
  }

  /**
   * Every message ends the list's refresh state; returning true consumes it.
   */
  @Override public boolean handleMessage(Message msg) {
    activity.listView.onRefreshComplete();
    return true;
  }
}

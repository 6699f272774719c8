package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class SpendListHandler implements Handler.Callback {
  final SpendListActivity activity;

  SpendListHandler(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public boolean handleMessage(Message msg) {
    // Every message ends the list's refresh state; returning true consumes it.
    activity.listView.onRefreshComplete();
    return true;
  }
}

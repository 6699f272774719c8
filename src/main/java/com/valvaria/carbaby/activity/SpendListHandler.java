package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class SpendListHandler implements Handler.Callback {
  final SpendListActivity activity;

  SpendListHandler(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public boolean handleMessage(Message msg) {
    // Every message starts the list's refresh, which loads it; returning true consumes it.
    activity.listView.setRefreshing();
    return true;
  }
}

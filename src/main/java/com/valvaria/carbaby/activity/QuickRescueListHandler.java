package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class QuickRescueListHandler implements Handler.Callback {
  final QuickRescueActivity activity;

  QuickRescueListHandler(QuickRescueActivity activity) {
    this.activity = activity;
  }

  /**
   * Every message starts the list's refresh, which loads it; returning true consumes it.
   */
  @Override public boolean handleMessage(Message msg) {
    activity.listView.setRefreshing();
    return true;
  }
}

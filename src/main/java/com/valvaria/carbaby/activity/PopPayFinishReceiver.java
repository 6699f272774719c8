/*
 * Finishes the held activity when any broadcast it is registered for arrives.
 */
package com.valvaria.carbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PopPayFinishReceiver extends BroadcastReceiver {
  final android.app.Activity activity;

  PopPayFinishReceiver(android.app.Activity activity) {
    this.activity = activity;
  }

  @Override public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}

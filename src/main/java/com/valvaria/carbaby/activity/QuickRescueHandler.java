/*
 * Handler bound to the map rescue screen. A message whose what is 1 destroys that screen's map
 * view; any other message is ignored.
 */
package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class QuickRescueHandler extends Handler {
	final BaiduMapQuickRescueAty activity;

	QuickRescueHandler(BaiduMapQuickRescueAty aty) {
		activity = aty;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.mapView.onDestroy();
			break;
		}
	}
}

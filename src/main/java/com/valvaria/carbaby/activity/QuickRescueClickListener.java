/*
 * On click, opens the quick rescue screen from the map screen and finishes the map screen, so the
 * map screen leaves the back stack.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class QuickRescueClickListener implements View.OnClickListener {
	final BaiduMapQuickRescueAty activity;

	QuickRescueClickListener(BaiduMapQuickRescueAty aty) {
		activity = aty;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity,
				QuickRescueActivity.class));
		activity.finish();
	}
}

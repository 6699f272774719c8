/*
 * Starts a phone call from HomeFragment for the number picked in a CustomListDialog.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class ServiceCallListener implements CustomListDialog.ListClickListener {

	final HomeFragment fragment;

	ServiceCallListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onListItemSelected(int which, String[] items, String item) {
		// Dials the number the dialog shows. ACTION_CALL needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item));
		// Only item is used; which and items are ignored, and item goes into the tel: URI
		// unchanged.
		fragment.startActivity(intent);
	}
}

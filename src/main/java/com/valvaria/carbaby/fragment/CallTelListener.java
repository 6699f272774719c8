/*
 * Dials the service number when its entry in MyFragment's phone dialog is chosen, using
 * ACTION_CALL so the call starts directly rather than in the dialer.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog.ListClickListener;

class CallTelListener implements ListClickListener {

    final MyFragment fragment;

    CallTelListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListItemSelected(int position, String[] items,
            String selectedItem) {
        Intent inPhone = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:400-000-0000"));
        fragment.startActivity(inPhone);
    }
    
}

/*
 * Dialog key listener that consumes the back key, on both press and release, so the dialog ignores
 * it. Every other key returns false and is handled as usual.
 */
package com.valvaria.carbaby.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}

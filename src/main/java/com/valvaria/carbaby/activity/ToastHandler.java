/*
 * A handler that shows toasts for BaseActivity, using the single Toast stored in
 * BaseActivity.sharedToast. Message 0 shows toastText, message 1 shows toastResId, and any other
 * code is passed to the activity's onHandlerMessage.
 */
package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    final BaseActivity activity;
    /**
     * Never assigned here, so it keeps its default of 0.
     */
    private int toastResId;
    String toastText = null;

    ToastHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages arriving on an interrupted thread are dropped, including codes meant for
        // onHandlerMessage.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        switch (msg.what) {
            case 0:
                // The first toast creates the shared Toast from the activity's base context. Later
                // toasts reuse it with new text, so a new message replaces the one on screen
                // instead of queueing behind it.
                if (activity.sharedToast == null) {
                    activity.sharedToast = Toast.makeText(activity.getBaseContext(), toastText, Toast.LENGTH_SHORT);
                } else {
                    activity.sharedToast.setText(toastText);
                }
                activity.sharedToast.show();
                break;
            case 1:
                if (activity.sharedToast == null) {
                    activity.sharedToast = Toast.makeText(activity.getBaseContext(), toastResId, Toast.LENGTH_SHORT);
                } else {
                    activity.sharedToast.setText(toastResId);
                }
                activity.sharedToast.show();
                break;
            default:
                activity.onHandlerMessage(msg.what);
        }
    }
}

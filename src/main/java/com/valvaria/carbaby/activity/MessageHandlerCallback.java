/*
 * Puts the message list into its refreshing state for any message the handler gets; returning true
 * marks the message handled, so Handler.handleMessage is skipped.
 */
package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class MessageHandlerCallback implements Handler.Callback {
    private final MyMessageActivity activity;

    MessageHandlerCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.listView.setRefreshing();
        return true;
    }
}

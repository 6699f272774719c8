package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts a refresh of pullListView for every message, whatever its what value.
 */
class CompositeRefreshHandler
        implements Handler.Callback
{
    private final CompositeActivity activity;

    CompositeRefreshHandler(CompositeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        activity.pullListView.setRefreshing();
        // true tells the Handler the message is handled.
        return true;
    }
}

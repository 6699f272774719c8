/*
 * Maps the two pull gestures of the message list onto loadMessages: pulling down sets firstPage to
 * true and pulling up sets it to false, always before the call, so the load sees which gesture
 * started it.
 */
package com.valvaria.carbaby.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MessageRefreshListener implements OnRefreshListener2 {
    private final MyMessageActivity activity;

    MessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.firstPage = true;
        activity.loadMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.firstPage = false;
        activity.loadMessages();
    }
}

package com.valvaria.carbaby.activity;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class MessageRefreshListener implements p {
    private final MyMessageActivity activity;

    MessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g refreshView) {
        // firstPage must be set before loadMessages runs. Both handlers share that loader and
        // differ only in this flag.
        activity.firstPage = true;
        activity.loadMessages();
    }

    @Override
    public void b(g refreshView) {
        activity.firstPage = false;
        activity.loadMessages();
    }
}

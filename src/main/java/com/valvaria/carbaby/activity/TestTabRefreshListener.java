/*
 * Maps pull-to-refresh gestures onto TestTabActivity.loadData, using firstPage to mark which
 * gesture triggered it. A refresh sets it true and a load-more sets it false, each before calling
 * loadData.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;

class TestTabRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final TestTabActivity activity;

    TestTabRefreshListener(TestTabActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore(com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout pullToRefreshLayout) {
        activity.firstPage = false;
        activity.loadData();
    }

    public void onRefresh(com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout pullToRefreshLayout) {
        activity.firstPage = true;
        activity.loadData();
    }
}

/*
 * Connects the car-life list's pull-to-refresh layout to paging. onRefresh sets firstPage to true
 * and onLoadMore sets it to false, in each case before calling requestCooperates, so the flag is
 * in place when the request starts.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;

class CarLifeRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final CarLifeActivity activity;

    CarLifeRefreshListener(CarLifeActivity carLifeActivity) {
        this.activity = carLifeActivity;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.firstPage = false;
        activity.requestCooperates();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.firstPage = true;
        activity.requestCooperates();
    }
}

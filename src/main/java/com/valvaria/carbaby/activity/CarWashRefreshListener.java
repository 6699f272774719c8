package com.valvaria.carbaby.activity;

/**
 * A pull down reloads sellers from the first page and a pull up loads further; firstPage is set before each
 * request.
 */
class CarWashRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
    final CarWashActivity activity;

    CarWashRefreshListener(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.firstPage = true;
        activity.requestSellers();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.firstPage = false;
        activity.requestSellers();
    }
}

package com.valvaria.carbaby.activity;

/**
 * A pull down reloads from the first page and a pull up requests the next; firstPage is set before each
 * request.
 */
class CarLifeCategoryRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
    final CarLifeCategoryActivity activity;

    CarLifeCategoryRefreshListener(CarLifeCategoryActivity carLifeCategoryActivity) {
        this.activity = carLifeCategoryActivity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.firstPage = true;
        activity.requestCooperates();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.firstPage = false;
        activity.requestCooperates();
    }
}

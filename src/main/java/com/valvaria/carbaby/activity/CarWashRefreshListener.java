package com.valvaria.carbaby.activity;

/**
 * Callback a reloads sellers from the first page and b loads further; firstPage is set before each
 * request.
 */
class CarWashRefreshListener implements com.handmark.pulltorefresh.library.p {
    final CarWashActivity activity;

    CarWashRefreshListener(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g refreshView) {
        activity.firstPage = true;
        activity.requestSellers();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.g refreshView) {
        activity.firstPage = false;
        activity.requestSellers();
    }
}

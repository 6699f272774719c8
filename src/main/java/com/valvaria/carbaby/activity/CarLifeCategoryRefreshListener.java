package com.valvaria.carbaby.activity;

/**
 * Callback a reloads from the first page and b requests the next; firstPage is set before each
 * request.
 */
class CarLifeCategoryRefreshListener implements com.handmark.pulltorefresh.library.p {
    final CarLifeCategoryActivity activity;

    CarLifeCategoryRefreshListener(CarLifeCategoryActivity carLifeCategoryActivity) {
        this.activity = carLifeCategoryActivity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g refreshView) {
        activity.firstPage = true;
        activity.requestCooperates();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.g refreshView) {
        activity.firstPage = false;
        activity.requestCooperates();
    }
}

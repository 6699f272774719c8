/*
 * Requests orders when the spend list is pulled. The pull direction decides the firstLoad flag.
 */
package com.valvaria.carbaby.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpendListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
  final SpendListActivity activity;

  SpendListRefreshListener(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // A pull down sets firstLoad to true and a pull up sets it to false. The flag must be set
    // before requestOrders reads it.
    activity.firstLoad = true;
    activity.requestOrders();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    activity.firstLoad = false;
    activity.requestOrders();
  }
}

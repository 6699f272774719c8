/*
 * Loads the quick rescue list through the activity's requestList when the list is pulled.
 */
package com.valvaria.carbaby.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QuickRescueRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
  final QuickRescueActivity activity;

  QuickRescueRefreshListener(QuickRescueActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // isFirstPage is true for a pull down and false for a pull up. It is set before requestList
    // runs so that the request sees it.
    activity.isFirstPage = true;
    activity.requestList();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    activity.isFirstPage = false;
    activity.requestList();
  }
}

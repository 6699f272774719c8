/*
 * Maps pull-to-refresh gestures to the self-driving fragment's loadList, setting isRefresh first:
 * true when pulling down to refresh, false when pulling up to load more.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout.OnRefreshListener;

class SelfDrivingRefreshListener implements OnRefreshListener {
	/** fragment */
	final SelfDrivingFragment fragment;

	SelfDrivingRefreshListener(SelfDrivingFragment selfDrivingFragment) {
		this.fragment = selfDrivingFragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 用户上拉加载时触发此事件
		// 请求数据
		fragment.isRefresh = false;
		fragment.loadList();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 用户下拉刷新时触发此事件
		// 请求数据
		fragment.isRefresh = true;
		fragment.loadList();
	}
}

/*
 * Routes both gestures of a PullToRefreshLayout to the food fragment's loadList. Before each call
 * it sets isRefresh to true for a pull-down refresh and to false for load-more. The layout
 * argument is unused.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout.OnRefreshListener;

class FoodRefreshListener implements OnRefreshListener {
	final FoodFragment fragment;

	FoodRefreshListener(FoodFragment fragment) {
		this.fragment = fragment;
	}

	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		fragment.isRefresh = false;
		fragment.loadList();
	}

	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		fragment.isRefresh = true;
		fragment.loadList();
	}
}

/*
 * Maps pull-to-refresh gestures to the shop fragment's loadList, setting isRefresh first: true for
 * a pull-down refresh, false for a pull-up load more.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout.OnRefreshListener;

class ShopRefreshListener implements OnRefreshListener {
	/** fragment */
	final ShopFragment owner;

	ShopRefreshListener(ShopFragment shopFragment) {
		this.owner = shopFragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 用户上拉加载时触发此事件
		// 请求数据
		owner.isRefresh = false;
		owner.loadList();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 用户下拉刷新时触发此事件
		// 请求数据
		owner.isRefresh = true;
		owner.loadList();
	}
}

/*
 * Maps pull-to-refresh gestures to the car-service fragment's loadData, setting isFirstPage first:
 * true when pulling down to refresh, false when pulling up to load more.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout.OnRefreshListener;

/**
 * 下拉刷新监听事件，请求数据</br> 
 * 
 */
class CarServiceRefreshListener implements OnRefreshListener {
	/** 父类 */
	final CarServiceFragment owner;

	CarServiceRefreshListener(CarServiceFragment carServiceFragment) {
		this.owner = carServiceFragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 用户上拉加载时触发此事件
		// 加载更多数据
		owner.isFirstPage = false;
		owner.loadData();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 用户下拉刷新时触发此事件
		// 请求数据
		owner.isFirstPage = true;
		owner.loadData();

	}
}

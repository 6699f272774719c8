/*
 * Routes taps on NewsFragment's list to HeadClickListener.openNews for the matching news item.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.NewsBean;

/**
 * 资讯列表点击监听：第 0 行是头部，其后的行对应 newsList
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;

	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the header and is skipped; row 3, for example, opens newsList item 2.
		if (position > 0) {
			HeadClickListener.openNews(fragment, (NewsBean) fragment.newsList.get(position - 1));
		}
	}
}

/*
 * Opens NewsDetailActivity for NewsFragment's head news; openNews is shared with
 * NewsItemClickListener so both lists start the detail page the same way.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.NewsDetailActivity;
import com.valvaria.carbaby.bean.NewsBean;

/**
 * 头部资讯点击监听：打开头条的详情页
 */
class HeadClickListener implements View.OnClickListener {
	final NewsFragment fragment;

	HeadClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		openNews(fragment, fragment.headNews);
	}

	/**
	 * 打开资讯详情，带上资讯 id 和所在分类 tab
	 */
	static void openNews(NewsFragment fragment, NewsBean news) {
		Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
		intent.putExtra("newsId", news.getId());
		// The tab is read from the fragment's arguments, so the fragment must have been created
		// with a Bundle holding it.
		intent.putExtra("tab", fragment.getArguments().getString("tab"));
		fragment.startActivity(intent);
	}
}

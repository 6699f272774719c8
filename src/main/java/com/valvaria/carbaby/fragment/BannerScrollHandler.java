package com.valvaria.carbaby.fragment;

import android.os.Handler;
import android.os.Message;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

/**
 * Message 0 carries the home banner: it starts scrolling once the ad slides are in.
 */
class BannerScrollHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0)
			((InfiniteIndicatorLayout) msg.obj).startAutoScroll();
	}
}

/*
 * Fills the home fragment's banner slider with ad images, then posts a message carrying the
 * indicator to the fragment's banner handler after 5000 ms. onFailure parses the response body,
 * caches the image URLs in preferences and builds slides from them; onSuccess only logs its
 * argument and rebuilds the slides from that cache.
 */
package com.valvaria.carbaby.fragment;

import android.os.Message;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;

class AdResponseListener implements ResultCallback {
	final HomeFragment homeFragment;

	AdResponseListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void onSuccess(String result) {
		Logger.debug(result);
		// 设置广告图片
		for (int i = 0; i < PrefsUtil.getInt("home_ad_size"); i++) {
			String imgUrl = PrefsUtil.getString("home_ad_" + i);
			DefaultSliderView view = new DefaultSliderView(
					homeFragment.getActivity());
			view.image(imgUrl).setScaleType(BaseSliderView.ScaleType.Fit);
			homeFragment.bannerIndicator.addSlider(view);
		}
		// The message is posted even when no slides were added, with what 0 and the indicator as
		// obj.
		Message msg = Message.obtain();
		msg.obj = homeFragment.bannerIndicator;
		msg.what = 0; // 广告轮播
		homeFragment.bannerHandler.sendMessageDelayed(msg, 5000);

	}

	public void onFailure(String response) {
		Logger.info(response);
		JSONObject responseJson = JSON.parseObject(response);
		String status = responseJson.getString("status");
		if ("1".equals(status)) {
			JSONArray adArray = JSON.parseArray(responseJson.getString("adPics"));
			// The count is stored before the URLs. A shorter new list leaves older keys in place,
			// but the count excludes them: if 5 were cached and 3 arrive, keys 3 and 4 remain and
			// onSuccess stops at 3.
			PrefsUtil.putInt("home_ad_size", adArray.size());
			// 设置广告图片
			for (int i = 0; i < adArray.size(); i++) {
				String imgUrl = adArray.getJSONObject(i).getString("adUrl");
				PrefsUtil.putString("home_ad_" + i, imgUrl);
				DefaultSliderView view = new DefaultSliderView(
						homeFragment.getActivity());
				view.image(imgUrl).setScaleType(BaseSliderView.ScaleType.Fit);
				homeFragment.bannerIndicator.addSlider(view);
			}
			Message msg = Message.obtain();
			msg.obj = homeFragment.bannerIndicator;
			msg.what = 0; // 广告轮播
			homeFragment.bannerHandler.sendMessageDelayed(msg, 5000);
		} else if ("0".equals(status)) {
			// A status of 0 shows erroString as a toast. Any other status does nothing.
			homeFragment.showToast(responseJson.getString("erroString"));
		}
	}
}

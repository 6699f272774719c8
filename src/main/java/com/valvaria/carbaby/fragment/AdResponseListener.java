package com.valvaria.carbaby.fragment;

import android.os.Message;

import com.a.a.b_2;
import com.a.a.a_2;
import com.a.a.e;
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
			cn.lightsky.infiniteindicator.b.g view = new cn.lightsky.infiniteindicator.b.g(
					homeFragment.getActivity());
			view.a(imgUrl).a(cn.lightsky.infiniteindicator.b.f.Fit);
			homeFragment.bannerIndicator.a(view);
		}
		Message msg = Message.obtain();
		msg.obj = homeFragment.bannerIndicator;
		msg.what = 0; // 广告轮播
		homeFragment.bannerHandler.sendMessageDelayed(msg, 5000);

	}

	public void onFailure(String error) {
		Logger.info(error);
		e responseJson = a_2.b(error);
		String status = responseJson.g("status");
		if ("1".equals(status)) {
			b_2 adArray = a_2
					.c(responseJson.g("adPics"));
			PrefsUtil.putInt("home_ad_size", adArray.size());
			// 设置广告图片
			for (int i = 0; i < adArray.size(); i++) {
				String imgUrl = adArray.a(i).g("adUrl");
				PrefsUtil.putString("home_ad_" + i, imgUrl);
				cn.lightsky.infiniteindicator.b.g view = new cn.lightsky.infiniteindicator.b.g(
						homeFragment.getActivity());
				view.a(imgUrl).a(cn.lightsky.infiniteindicator.b.f.Fit);
				homeFragment.bannerIndicator.a(view);
			}
			Message msg = Message.obtain();
			msg.obj = homeFragment.bannerIndicator;
			msg.what = 0; // 广告轮播
			homeFragment.bannerHandler.sendMessageDelayed(msg, 5000);
		} else if ("0".equals(status)) {
			homeFragment.showToast(responseJson.g("erroString"));
		}
	}
}

/*
 * Handles replies to code-send requests for RegisterIdentifyingFragment, storing the TimeParser
 * result in the fragment's shared response Bundle.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.TimeParser;
import com.valvaria.carbaby.util.Logger;

import com.alibaba.fastjson.JSONException;

/**
 * 发送验证码回调</br> 
 */
class SendCodeCallback implements ResultCallback{
	final RegisterIdentifyingFragment fragment;

	SendCodeCallback(RegisterIdentifyingFragment identifyingFragment) {
		this.fragment = identifyingFragment;
	}

	@Override
	public void onSuccess(String data) {
		Logger.debug(data);
		fragment.showToast(data);
	}

	/**
	 * Status "0" toasts erroString. Status "1" replaces any running countdown with one lasting the
	 * server's time value in seconds, e.g. "90" gives 90 × 1000 = 90000 ms ticking each second.
	 * Other statuses change nothing.
	 */
	@Override
	public void onFailure(String data) {
		try {
			fragment.response = TimeParser.parse(data);
			if ("0".equals(fragment.response.getString("status"))) {
				// 提示错误
				fragment.showToast(fragment.response.getString("erroString"));
			}
			if ("1".equals(fragment.response.getString("status"))) {
				// 取消定时任务
				if (fragment.countDownTimer != null) {
					fragment.countDownTimer.cancel();
				}
				// 设置定时器
				fragment.countDownTimer = new ResendCountDownTimer(fragment, Integer.valueOf(fragment.response
						.getString("time"))*1000, 1000);
				// 开始计时
				fragment.countDownTimer.start();
			}
		} catch (JSONException e) {
			// A parse failure is only printed; the timer is untouched.
			e.printStackTrace();
		}
	}
}

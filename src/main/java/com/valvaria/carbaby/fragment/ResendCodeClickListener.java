/*
 * Restarts a 60 × 1000 = 60000 ms resend countdown with one-second ticks on click, cancelling any
 * running timer first so only one drives the button, then asks the fragment to send a new code.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;

/**
 * 重新获取验证码监听器
 * 
 */
class ResendCodeClickListener implements View.OnClickListener {

	final RegisterIdentifyingFragment fragment;

	ResendCodeClickListener(RegisterIdentifyingFragment identifyingFragment) {
		this.fragment = identifyingFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.countDownTimer != null) {
			// 如果原来的定时器没有停止，再次点击后进行重新计时
			fragment.countDownTimer.cancel();
		}
		// 设置定时器
		fragment.countDownTimer = new ResendCountDownTimer(fragment, 60 * 1000, 1000);
		// 开始计时
		fragment.countDownTimer.start();
		// 请求验证码发送
		fragment.requestSendCode();

	}

}

/*
 * Counts down on the resend button: each tick disables it and shows the whole seconds left, and on
 * finish it is clickable again with its resend label.
 */
package com.valvaria.carbaby.fragment;

import android.os.CountDownTimer;

/**
 * 倒计时
 * 
 */
class ResendCountDownTimer extends CountDownTimer {

	final RegisterIdentifyingFragment fragment;

	public ResendCountDownTimer(RegisterIdentifyingFragment identifyingFragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = identifyingFragment;
	}

	@Override
	public void onFinish() {
		fragment.resendButton.setText("重新发送验证码");
		fragment.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.resendButton.setClickable(false);
		// Integer division truncates, so 59500 ms left shows 59秒.
		fragment.resendButton.setText(millisUntilFinished / 1000 + "秒");
	}

}

/*
 * Drives the code button of ModifyPhoneActivity during the resend wait: each tick disables it and
 * shows the whole seconds left, and finishing re-enables it with a resend label.
 */
package com.valvaria.carbaby.activity;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

    private final ModifyPhoneActivity activity;

    public SmsCountDownTimer(ModifyPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // 设置按钮可用状态为可用
        activity.authCodeButton.setText("重新发送验证码");
        activity.authCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 设置按钮可用状态为不可用
        activity.authCodeButton.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows "59秒".
        activity.authCodeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}

/*
 * Displays toasts for a BaseFragment through the single static BaseFragment.toast, which is
 * created on first use with the application context and afterwards reused by setting new text
 * before show.
 */
package com.valvaria.carbaby.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valvaria.carbaby.activity.App;

/**
 * 吐司Handler</br> 
 * 
 */
class ToastHandler extends Handler {
	final BaseFragment owner;
	/** 信息 */
	String message = null;

	private int messageResId;

	ToastHandler(BaseFragment baseFragment) {
		owner = baseFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops the message when the handling thread has been interrupted.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}

		// A what of 0 shows the message string, 1 shows the messageResId resource, and other codes
		// are ignored.
		switch (msg.what) {
		case 0:
			if (BaseFragment.toast == null) {
				BaseFragment.toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
			} else {
				BaseFragment.toast.setText(message);
			}
			BaseFragment.toast.show();
			break;
		case 1:
			if (BaseFragment.toast == null) {
				BaseFragment.toast = Toast.makeText(App.getAppContext(), messageResId, Toast.LENGTH_SHORT);
			} else {
				BaseFragment.toast.setText(messageResId);
			}

			BaseFragment.toast.show();
			break;
		default:
			break;
		}
	}

}

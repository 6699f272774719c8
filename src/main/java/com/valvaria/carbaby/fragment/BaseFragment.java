/*
 * Base for fragments that toast through a ToastHandler: showToast stores the text on the handler
 * and posts what 0, and the handler shows it through the one static toast shared by all
 * subclasses.
 */
package com.valvaria.carbaby.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * 对话展示fragment</br> 方法详细描述：(本类是fragment的父类，进行通用方法的实现)
 * 
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	/** 共用的吐司 */
	static Toast toast = null;

	/** Handler */
	private ToastHandler handler = new ToastHandler(this);

	/**
	 * 发送事件通知信号
	 * 
	 * @param what
	 */
	public void sendMessage(int what) {
		handler.sendEmptyMessage(what);
	}

	/**
	 * 展示指定消息
	 * 
	 * @param value
	 */
	public void showToast(String value) {
		// 将吐司内容传入handler中
		handler.message = value;
		// 发送事件通知信号
		this.sendMessage(0);
	}

	/**
	 * 子类把自己设为点击监听时覆盖此方法
	 */
	@Override
	public void onClick(View v) {
	}
}

/*
 * Guards the next-step button: a code that is non-empty after trimming goes to the fragment's
 * requestValidateCode, and otherwise a long toast reports the empty code.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.Toast;

import com.valvaria.carbaby.util.ValidateUtil;

/**
 * 下一步监听器</br> 
 */
class NextStepClickListener implements View.OnClickListener {

	final RegisterIdentifyingFragment fragment;

	NextStepClickListener(RegisterIdentifyingFragment identifyingFragment) {
		this.fragment = identifyingFragment;
	}

	@Override
	public void onClick(View v) {
		// 如果验证码不为空，则向后台发送验证请求
		if (!ValidateUtil.isEmpty(fragment.codeEdit.getText().toString().trim())) {
			// 请求校验验证码
			fragment.requestValidateCode();
		} else {
			// Shows a plain Toast from the activity rather than BaseFragment's shared one.
			Toast.makeText(fragment.getActivity(), "验证码不能为空", Toast.LENGTH_LONG).show();
		}

	}

}

/*
 * Checks the phone step before a verification code is requested. Outside the forgot-password flow
 * the terms box must be ticked; then the number must be non-empty and pass the phone format check.
 */
package com.valvaria.carbaby.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valvaria.carbaby.util.ValidateUtil;

class PhoneNextClickListener implements View.OnClickListener{
    final RegisterPhoneFragment fragment;
    PhoneNextClickListener(RegisterPhoneFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        // In the forgot-password flow the checkbox is hidden, so agreement is not required there.
        if(!("action_forget_password".equals(fragment.getActivity().getIntent().getStringExtra("action"))) && !fragment.agreeCheck.isChecked()){
            fragment.showToast("未同意服务条款");
            return;
        }
        fragment.phone = fragment.phoneEdit.getText().toString();
        if(TextUtils.isEmpty(fragment.phone)){
            fragment.showToast("请输入手机号码");
        }else if(!ValidateUtil.isPhoneNumber(fragment.phone)){
            fragment.showToast("手机号码格式不正确");
        }else {
            fragment.requestVerificationCode();
        }
    }
}

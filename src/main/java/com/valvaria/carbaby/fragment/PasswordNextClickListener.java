/*
 * Validates the two password fields of RegisterPasswordFragment, then branches on the activity's
 * action extra. In the forgot-password flow it submits the new password directly. Otherwise it
 * pushes the car-binding step and passes the phone and password as fragment arguments. Checks run
 * in the order empty, mismatch, format, and the first failure shows a toast and stops.
 */
package com.valvaria.carbaby.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.ValidateUtil;

class PasswordNextClickListener implements View.OnClickListener{
    final RegisterPasswordFragment fragment;
    PasswordNextClickListener(RegisterPasswordFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so surrounding spaces neither count toward the length nor cause
        // a mismatch.
        fragment.password = fragment.passwordEdit.getText().toString().trim();
        fragment.confirmPassword = fragment.confirmEdit.getText().toString().trim();
        if(ValidateUtil.isEmpty(fragment.password)||ValidateUtil.isEmpty(fragment.confirmPassword)){
            Toast.makeText(fragment.getActivity(), "密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if(!fragment.password.equals(fragment.confirmPassword)){
            Toast.makeText(fragment.getActivity(), "两次密码不同", Toast.LENGTH_LONG).show();
            return;
            }

        if(!ValidateUtil.isValidPassword(fragment.password)){
            Toast.makeText(fragment.getActivity(), "密码为6到16位，必须包含英文和数字", Toast.LENGTH_LONG).show();
            return;
        }
        if("action_forget_password".equals(fragment.getActivity().getIntent().getStringExtra("action"))){
            fragment.submitNewPassword();
        }else{
            // Uses the static manager that RegisterPasswordFragment.onCreateView sets; the
            // back-stack entry lets Back return to this password step.
            FragmentTransaction ft = RegisterPasswordFragment.fragmentManager.beginTransaction();
            RegisterBindCarFragment bindCarFragment = new RegisterBindCarFragment();
            Bundle args = new Bundle();
            args.putString("phoneNum", fragment.phone);
            args.putString("password", fragment.password);
            bindCarFragment.setArguments(args);
            ft.replace(R.id.fragmentContent, bindCarFragment);
            ft.addToBackStack("RegisterFragmentFour");
            ft.commit();
        }

    }
}

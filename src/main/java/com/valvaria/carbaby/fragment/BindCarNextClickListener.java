/*
 * Handles the register button on the car-binding step. It reads the typed plate into the fragment,
 * rejects an empty model or plate and a plate that fails the format check, and only then starts
 * registration.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.Toast;

import com.valvaria.carbaby.util.ValidateUtil;

class BindCarNextClickListener implements View.OnClickListener{
    final RegisterBindCarFragment fragment;
    BindCarNextClickListener(RegisterBindCarFragment fragment){this.fragment = fragment;}
    @Override
    public void onClick(View v) {
        // The plate is copied into the fragment first, so registerUser sends what is typed now and
        // not an older value.
        fragment.carNumber = fragment.carNumberEdit.getText().toString();
        if(ValidateUtil.isEmpty(fragment.carModel)||ValidateUtil.isEmpty(fragment.carNumber)){
            Toast.makeText(fragment.getActivity(), "车型或车牌号不能为空！", Toast.LENGTH_LONG).show();
            return;
        }

        if(!ValidateUtil.isCarNumber(fragment.carNumber)){
            Toast.makeText(fragment.getActivity(), "车牌号格式不正确！", Toast.LENGTH_LONG).show();
            return;
        }

        fragment.registerUser();
    }
}

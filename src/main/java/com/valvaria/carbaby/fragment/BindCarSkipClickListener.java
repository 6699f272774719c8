/*
 * Asks the user to confirm skipping the car binding, and hands the confirm action to
 * SkipConfirmListener, which clears the car fields and registers.
 */
package com.valvaria.carbaby.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valvaria.carbaby.util.DialogUtils;

class BindCarSkipClickListener implements View.OnClickListener{
    final RegisterBindCarFragment fragment;
    BindCarSkipClickListener(RegisterBindCarFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.carNumber = fragment.carNumberEdit.getText().toString();
        String showString;
        // With both the model and the plate empty, the dialog asks a plain skip question. If
        // either one is filled, it warns that entered data will be discarded.
        if(TextUtils.isEmpty(fragment.carModel) && TextUtils.isEmpty(fragment.carNumber))
            showString = "未绑定车牌号是否跳过？";
        else
            showString = "车型或车牌号不为空是否跳过？";

        DialogUtils.showDialog(fragment.getActivity(), showString, "确认", new SkipConfirmListener(this));
    }
}

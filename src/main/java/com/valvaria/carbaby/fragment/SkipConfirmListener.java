/*
 * Acts on the skip dialog: cancel does nothing and keeps the inputs, while confirm blanks carModel
 * and carNumber so that registerUser registers the user with no car bound.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

class SkipConfirmListener implements CustomDialog.ClickListener{
    final BindCarSkipClickListener clickListener;
    SkipConfirmListener(BindCarSkipClickListener clickListener){this.clickListener = clickListener;}
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        clickListener.fragment.carModel = "";
        clickListener.fragment.carNumber = "";
        clickListener.fragment.registerUser();
    }
}

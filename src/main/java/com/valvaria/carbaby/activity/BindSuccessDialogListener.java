/*
 * Handles the two buttons of the bind-success dialog: cancel only toasts the added wash count, so
 * "5" gives "…增加5次洗车次数", and confirm opens the card detail screen.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

class BindSuccessDialogListener implements CustomDialog.ClickListener {
    private final MyCicardBindAty activity;
    private final String cardCount;

    BindSuccessDialogListener(MyCicardBindAty activity, String cardCount) {
        this.activity = activity;
        this.cardCount = cardCount;
    }

    @Override
    public void onCancelClick() {
        activity.showToast("洗车卡绑定成功,您的洗车卡增加" + cardCount + "次洗车次数");
    }

    @Override
    public void onConfirmClick() {
        activity.openActivity(MyCicardDetailAty.class);
    }
}

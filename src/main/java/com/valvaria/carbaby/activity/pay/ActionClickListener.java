/*
 * Handles taps on the order detail action button: it shows a loading dialog on the fragment, then
 * either starts the payment request or closes the hosting activity, depending on which action the
 * fragment currently holds.
 */
package com.valvaria.carbaby.activity.pay;

import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.widget.LoadingDialog;

class ActionClickListener implements View.OnClickListener {
    final OrderDetailFragment detailFragment;

    ActionClickListener(OrderDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is stored on the fragment so PayResultHandler can cancel it once the payment
        // reply arrives.
        detailFragment.loadingDialog = new LoadingDialog(detailFragment.getActivity(), R.style.LoadingDialog);
        detailFragment.loadingDialog.show();
        if (detailFragment.action == detailFragment.actionPay) {
            detailFragment.requestPayment();
        } else if (detailFragment.action == detailFragment.actionDone) {
            detailFragment.getActivity().finish();
        }
    }
}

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
        detailFragment.loadingDialog = new LoadingDialog(detailFragment.getActivity(), R.style.LoadingDialog);
        detailFragment.loadingDialog.show();
        // 102: request payment, 101: order already handled
        if (detailFragment.action == 102) {
            detailFragment.requestPayment();
        } else if (detailFragment.action == 101) {
            detailFragment.getActivity().finish();
        }
    }
}

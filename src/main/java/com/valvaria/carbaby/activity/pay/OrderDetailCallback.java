package com.valvaria.carbaby.activity.pay;

import android.widget.Toast;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;

class OrderDetailCallback implements ResultCallback {
    final OrderDetailFragment detailFragment;

    OrderDetailCallback(OrderDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        detailFragment.showRetryView();
        detailFragment.requesting = false;
        detailFragment.retryView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        com.a.a.e json = com.a.a.a_2.b(response);
        String status = json.g("status");
        if ("1".equals(status)) {
            HashMap orderDetail = (HashMap) com.a.a.a_2.a(json.d("orderDateil")
                    .toString(), HashMap.class);
            detailFragment.showOrderDetail(orderDetail);
        } else if ("0".equals(status)) {
            Toast.makeText(detailFragment.getActivity(), json.g("erroString"), 0)
                    .show();
        }
    }
}

/*
 * Re-requests the order details when the retry view is tapped. While the requesting flag is set,
 * further taps send nothing, until OrderDetailCallback clears the flag.
 */
package com.valvaria.carbaby.activity.pay;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OrderDetailCallback callback;

    RetryClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (!callback.detailFragment.requesting) {
            callback.detailFragment.requestOrder();
            callback.detailFragment.requesting = true;
        }
    }
}

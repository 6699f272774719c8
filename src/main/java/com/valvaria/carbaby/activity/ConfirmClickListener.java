package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

/**
 * "付款" (status 0) opens the pay screen for the order's service; "关闭" (status 1) closes the bill.
 */
class ConfirmClickListener implements View.OnClickListener {
    final PopPayICarActivity activity;

    ConfirmClickListener(PopPayICarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.status == 1) {
            activity.finish();
        } else if (activity.detailMap != null) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("goods_type", "type_i_car");
            intent.putExtra("goods_name", (String) activity.detailMap.get("description"));
            // PaymentActivity shows an i-car price up to its "元"; the bill holds the bare amount
            intent.putExtra("goods_price", activity.detailMap.get("totalPrice") + "元");
            activity.startActivity(intent);
        }
    }
}

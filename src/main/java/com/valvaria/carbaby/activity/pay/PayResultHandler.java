/*
 * Turns the payment reply from PayRequestTask into UI actions on the main thread. It first cancels
 * the loading dialog, then branches on the reply. For a JSON body, status 1 opens
 * SpendCardDetailAty for the order and finishes the host, status 0 toasts the server's erroString,
 * and status 2 toasts it and returns to the card-buying screen.
 */
package com.valvaria.carbaby.activity.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.activity.SpendCardDetailAty;

class PayResultHandler extends Handler {
    final OrderDetailFragment detailFragment;

    PayResultHandler(OrderDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages whose what is 1 are handled, which is the code PayRequestTask sends.
        if (msg.what == 1) {
            // ActionClickListener sets loadingDialog before the task starts, so it is present for
            // every message that comes through that path.
            if (detailFragment.loadingDialog.isShowing()) {
                detailFragment.loadingDialog.cancel();
            }
            String result = (String) msg.obj;
            // result is used directly with equals, so it must be non-null.
            if (result.equals("")) {
                Toast.makeText(detailFragment.getActivity(), "", Toast.LENGTH_SHORT)
                        .show();
            } else if (result.equals("1")) {
                Toast.makeText(detailFragment.getActivity(), "", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Any other reply is parsed as JSON; a status other than 0, 1 or 2 does nothing
                // beyond the dialog cancel.
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(result);
                String status = json.getString("status");
                if ("1".equals(status)) {// 1 支付成功
                    // The detail screen receives the order id, userType "1" and isComt true; the
                    // host is finished so back navigation does not return to the paid order.
                    Intent intent = new Intent(detailFragment.getActivity(), SpendCardDetailAty.class);
                    intent.putExtra("orderId", ((PopPayMainActivity) detailFragment.getActivity()).getOrderId());
                    intent.putExtra("userType", "1");
                    intent.putExtra("isComt", true);
                    
                    detailFragment.startActivity(intent);
                    detailFragment.getActivity().finish();
                } else if ("0".equals(status)) {
                    Toast.makeText(detailFragment.getActivity(), json.getString("erroString"), Toast.LENGTH_SHORT)
                            .show();
                } else if ("2".equals(status)) {
                    Toast.makeText(detailFragment.getActivity(), json.getString("erroString"), Toast.LENGTH_SHORT)
                            .show();
                    detailFragment.returnToHome();
                }

            }
        }
    }
}

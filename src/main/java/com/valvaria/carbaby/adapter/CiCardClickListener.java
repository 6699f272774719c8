/*
 * Handles a card's buy button. It shows the adapter's loading dialog, updates the host
 * PopPayMainActivity's amount and paying flag for the single-use card, then submits the order for
 * the current user.
 */
package com.valvaria.carbaby.adapter;

import android.view.View;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.bean.CiCardBean;
import com.valvaria.carbaby.bean.UserBean;

class CiCardClickListener implements View.OnClickListener{

    final CiCardBean card;
    final BuyCiCardAdapter adapter;

    CiCardClickListener(BuyCiCardAdapter adapter, CiCardBean card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {

        if (!adapter.loadingDialog.isShowing()) {
            adapter.loadingDialog.show();
        }

        UserBean bean = App.getInstance().getUserBean();
        double amount = ((PopPayMainActivity) adapter.context).getAmount();
        // Only for the card whose count string equals this literal: an amount above 1 drops by one
        // and paying is set, so 3 becomes 2 with paying true. An amount of 1 or less stays as it
        // is, and paying becomes false. onPaySuccess reads that flag later.
        if ("单".equals(card.getCiCardNumStr())) {

            if (amount > 1) {
                ((PopPayMainActivity) adapter.context).setAmount(amount - 1);
                ((PopPayMainActivity) adapter.context).setPaying(true);
            } else {
                ((PopPayMainActivity) adapter.context).setPaying(false);
            }
        }
        // The card id becomes a string by concatenation. The user bean from the App singleton must
        // be non-null here.
        adapter.submitCiCardOrder(bean.getUserId(), card.getCiCardId() + "");
    }

}

/*
 * Handles a click on a quick-rescue row. It starts QuickRescueDetailAty from the adapter's context
 * and passes the bound seller's id under the "sellerId" extra.
 */
package com.valvaria.carbaby.adapter;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.QuickRescueDetailAty;
import com.valvaria.carbaby.bean.QuickRescueBean;

class QuickRescueClickListener implements View.OnClickListener{

    final QuickRescueAdapter adapter;
    final QuickRescueBean bean;

    QuickRescueClickListener(QuickRescueAdapter adapter, QuickRescueBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, QuickRescueDetailAty.class);
        intent.putExtra("sellerId", bean.getSellerId());
        adapter.context.startActivity(intent);
    }
}

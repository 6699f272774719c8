/*
 * Opens the car wash detail screen when a list row is tapped. It passes the bound bean's seller id
 * as the "sellerId" extra and starts the activity with the adapter's context.
 */
package com.valvaria.carbaby.adapter;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.activity.CarWashDetailAty;
import com.valvaria.carbaby.bean.CarWashBean;

class CarWashClickListener implements View.OnClickListener{

    final CarWashBean carWash;
    final CarWashListAdapter adapter;

    CarWashClickListener(CarWashListAdapter adapter, CarWashBean carWash) {
        this.adapter = adapter;
        this.carWash = carWash;
    }

    @Override
    public void onClick(View v) {
        //跳转到洗车详细页面
        Intent intent = new Intent(adapter.context,CarWashDetailAty.class);
        intent.putExtra("sellerId",carWash.getSellerId());
        adapter.context.startActivity(intent);
    }
}

package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class SellerListClickListener implements View.OnClickListener {
    final BaiduMapICarAty activity;

    SellerListClickListener(BaiduMapICarAty activity) {
        this.activity = activity;
    }

    /**
     * Back to the i-car seller lists; the map finishes, as the lists finish when they open it.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ICarActivity.class));
        activity.finish();
    }
}

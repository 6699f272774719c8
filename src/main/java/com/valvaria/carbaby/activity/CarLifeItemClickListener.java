/*
 * Opens CarLifeDetailActivity for a tapped seller in the car-life list, passing its id as sellerId
 * and its distance as sellerKm.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarLifeItemClickListener implements AdapterView.OnItemClickListener {
    final CarLifeActivity activity;

    CarLifeItemClickListener(CarLifeActivity carLifeActivity) {
        this.activity = carLifeActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        // A tap on position 0 is ignored. Other rows index cooperates by the adapter's item id
        // cast to int, not by the position.
        if (pos > 0) {
            Intent intent = new Intent(activity, CarLifeDetailActivity.class);
            intent.putExtra("sellerId", activity.cooperates.get((int) adapterView.getAdapter().getItemId(pos)).getSellerId());
            intent.putExtra("sellerKm", activity.cooperates.get((int) adapterView.getAdapter().getItemId(pos)).getDistance());
            activity.startActivity(intent);
        }
    }
}

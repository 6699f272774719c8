/*
 * Opens CarLifeDetailActivity for the tapped cooperating seller, passing its id as sellerId and
 * its distance as sellerKm.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarLifeCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CarLifeCategoryActivity activity;

    CarLifeCategoryItemClickListener(CarLifeCategoryActivity carLifeCategoryActivity) {
        this.activity = carLifeCategoryActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        Intent intent = new Intent(activity, CarLifeDetailActivity.class);
        // The index into cooperates is the adapter's item id for the row cast to int, not the row
        // position. An id outside the list throws IndexOutOfBoundsException.
        intent.putExtra("sellerId", activity.cooperates.get((int) adapterView.getAdapter().getItemId(pos)).getSellerId());
        intent.putExtra("sellerKm", activity.cooperates.get((int) adapterView.getAdapter().getItemId(pos)).getDistance());
        activity.startActivity(intent);
    }
}

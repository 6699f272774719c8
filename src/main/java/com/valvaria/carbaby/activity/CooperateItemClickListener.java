/*
 * Opens CarLifeDetailActivity for a tapped seller row, passing the seller's id as "sellerId" and
 * its distance as "sellerKm".
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.CooperateBean;

class CooperateItemClickListener implements AdapterView.OnItemClickListener {
    final TestTabActivity activity;

    CooperateItemClickListener(TestTabActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
        Intent intent = new Intent(activity, CarLifeDetailActivity.class);
        // The adapter's item id, not the row position, indexes cooperateList, and both extras read
        // the same bean.
        intent.putExtra("sellerId", ((CooperateBean) activity.cooperateList.get(((int) adapterView.getAdapter().getItemId(position)))).getSellerId());
        intent.putExtra("sellerKm", ((CooperateBean) activity.cooperateList.get(((int) adapterView.getAdapter().getItemId(position)))).getDistance());
        activity.startActivity(intent);
    }
}

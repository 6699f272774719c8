/*
 * Opens the detail screen for the tapped spend entry. The SpendBean from the adapter is passed to
 * it inside a Bundle.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.bean.SpendBean;

class SpendListItemClickListener implements AdapterView.OnItemClickListener {
  final SpendListActivity activity;

  SpendListItemClickListener(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    SpendBean spendBean = (SpendBean) parent.getAdapter().getItem(position);
    Bundle bundle = new Bundle();
    // The bean travels as a Serializable under the key "spendbean", so the detail screen gets a
    // serialized copy of it.
    bundle.putSerializable("spendbean", spendBean);
    Intent intentDetail = new Intent(activity, SpendCardDetailAty.class);
    intentDetail.putExtras(bundle);
    activity.startActivity(intentDetail);
  }
}

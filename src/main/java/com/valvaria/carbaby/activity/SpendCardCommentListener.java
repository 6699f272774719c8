/*
 * Opens the comment screen for the order shown on the spend card. It passes the seller address,
 * the seller name and the order id taken from the activity.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class SpendCardCommentListener implements View.OnClickListener {
  final SpendCardDetailAty activity;

  SpendCardCommentListener(SpendCardDetailAty activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, CommentDetail.class);
    intent.putExtra("tvSellerAddress", activity.sellerAddress);
    intent.putExtra("sellerName", activity.sellerName);
    intent.putExtra("orderId", activity.spendBean.getOrderId());
    activity.startActivity(intent);
  }
}

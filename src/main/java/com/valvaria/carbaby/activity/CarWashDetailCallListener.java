/*
 * Dialog list callback that phones the current seller. Whatever item is chosen, it starts an
 * ACTION_CALL intent built from the seller phone in the activity's sellerBean.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class CarWashDetailCallListener
        implements CustomListDialog.ListClickListener
{
    private final CarWashDetailAty activity;

    CarWashDetailCallListener(CarWashDetailAty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onListItemSelected(int position, String[] items, String jobName)
    {
        // The position, items and jobName arguments are ignored. The number is read from
        // sellerBean at selection time, so sellerBean must be set by then.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.sellerBean.getSellerPhone()));
        activity.startActivity(intent);
    }
}

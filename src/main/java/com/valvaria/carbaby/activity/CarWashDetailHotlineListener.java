/*
 * Dialog list callback that starts an ACTION_CALL intent to a fixed hotline number. The position,
 * items array and tag the dialog passes in make no difference.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class CarWashDetailHotlineListener
        implements CustomListDialog.ListClickListener
{
    private final CarWashDetailAty activity;

    CarWashDetailHotlineListener(CarWashDetailAty activity)
    {
        this.activity = activity;
    }

    @Override
    public void onListItemSelected(int position, String[] items, String tag)
    {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
        activity.startActivity(intent);
    }
}

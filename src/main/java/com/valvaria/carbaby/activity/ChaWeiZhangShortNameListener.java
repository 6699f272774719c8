/*
 * Opens ShortNameList for a result with request code 0. It passes the province text currently
 * shown on the plate field as the select_short_name extra.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class ChaWeiZhangShortNameListener
        implements View.OnClickListener
{
    private final ChaWeiZhangActivity activity;

    ChaWeiZhangShortNameListener(ChaWeiZhangActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ShortNameList.class);
        // getText() returns a CharSequence, so the extra is put as a CharSequence rather than
        // through the String overload.
        intent.putExtra("select_short_name", activity.plateProvinceText.getText());
        activity.startActivityForResult(intent, 0);
    }
}

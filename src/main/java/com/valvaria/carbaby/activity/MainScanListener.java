/*
 * Scan button handler. It checks the last selected tab again in tabGroup, then starts
 * CaptureActivity.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

import com.dtr.zxing.activity.CaptureActivity;

class MainScanListener
        implements View.OnClickListener
{
    private final MainActivity activity;

    MainScanListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Checks selectedTabId again in the radio group before the scanner opens.
        activity.tabGroup.check(activity.selectedTabId);
        // 扫一扫
        Intent intentScan = new Intent();
        intentScan.setClass(activity, CaptureActivity.class);
        // With CLEAR_TOP, if CaptureActivity is already in the task, the activities above it are
        // cleared rather than a second copy being stacked.
        intentScan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intentScan);
    }
}

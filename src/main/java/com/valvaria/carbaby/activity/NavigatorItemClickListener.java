/*
 * Acts on the row picked in the navigator chooser. The row's key selects either in-app navigation
 * through BaiduRoutePlanActivity.requestCoordinateConversion or an intent that hands the
 * destination to an external map app. The coordinates are fixed at construction.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

import java.net.URISyntaxException;

/**
 * The chooser's rows stand for the keys of the array in ascending order: 0 navigates in the app,
 * 1 hands the destination to the Baidu map app, 2 to the AMap app.
 */
class NavigatorItemClickListener implements CustomListDialog.ListClickListener {
    final BaiduRoutePlanActivity activity;
    final SparseArray<String> navigators;
    final double latitude;
    final double longitude;

    NavigatorItemClickListener(BaiduRoutePlanActivity activity, SparseArray<String> navigators, double latitude,
                               double longitude) {
        this.activity = activity;
        this.navigators = navigators;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onListItemSelected(int position, String[] list, String text) {
        // keyAt turns the row position into its key. For example, keys {0, 2} make row 1 resolve
        // to key 2, the AMap case; a key outside 0 to 2 does nothing.
        switch (navigators.keyAt(position)) {
            case 0:
                // For in-app navigation the coordinates go to the activity's conversion exactly as
                // given.
                activity.requestCoordinateConversion(latitude, longitude);
                break;
            case 1:
                try {
                    // The URI names the bdapp scheme and the Baidu map package; if parsing fails,
                    // the stack trace is printed and nothing starts.
                    activity.startActivity(Intent.parseUri("intent://map/navi?location=" + latitude + "," + longitude
                            + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=carbaby&lat="
                        + latitude + "&lon=" + longitude + "&dev=0&style=2"));
                // setPackage pins the view intent to the AMap package. Latitude and longitude go
                // into the query as plain decimal text.
                intent.setPackage("com.autonavi.minimap");
                activity.startActivity(intent);
                break;
        }
    }
}

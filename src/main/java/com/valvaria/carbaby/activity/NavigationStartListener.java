/*
 * Starts BNavigatorActivity when the navigation SDK is ready to show guidance, copying every extra
 * in the SDK's bundle onto the intent. A request to jump to the downloader is ignored.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;

import com.baidu.navisdk.BaiduNaviManager;

class NavigationStartListener implements BaiduNaviManager.OnStartNavigationListener {
    final BaiduMapNavigationActivity activity;

    NavigationStartListener(BaiduMapNavigationActivity activity) {
        this.activity = activity;
    }

    public void onJumpToDownloader() {
    }

    public void onJumpToNavigator(android.os.Bundle bundle) {
        Intent intent = new Intent(activity, BNavigatorActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

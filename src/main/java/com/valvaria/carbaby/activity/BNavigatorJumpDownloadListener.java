/*
 * Receives the navigation SDK's request to open offline data download and does nothing, so no
 * download page opens.
 */
package com.valvaria.carbaby.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class BNavigatorJumpDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {
    final BNavigatorActivity activity;

    BNavigatorJumpDownloadListener(BNavigatorActivity activity) {
        this.activity = activity;
    }

    public void onJumpToDownloadOfflineData() {
    }
}

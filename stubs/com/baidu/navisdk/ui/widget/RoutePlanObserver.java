/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): the planner's
 * own observer, which would offer offline map data through its listener; the stand-in needs none. */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }

    public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
    }
}

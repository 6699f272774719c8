/* Stand-in for the Baidu navigation SDK 3.x's manager (a navigation engine, not rebuilt here): init
 * reports the key check refused (no key is issued here) and the engine ready; from then on
 * isNaviInited is true. */
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class BaiduNaviManager {
    public interface NaviInitListener {
        void onAuthResult(int status, String message);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    private static final BaiduNaviManager instance = new BaiduNaviManager();
    private static boolean inited;

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void setNativeLibraryPath(String path) {
    }

    /** ttsCallback may be null: the app speaks no guidance itself. */
    public void init(Activity activity, String sdcardPath, String appFolderName, NaviInitListener listener,
                     Object ttsCallback) {
        listener.onAuthResult(1, "no key is issued for this build");
        listener.initStart();
        inited = true;
        listener.initSuccess();
    }
}

/* Stand-in for the Baidu navigation SDK 1.x's manager (a navigation engine, not rebuilt here).
 * initEngine reports the engine ready at once, and the key check refused: no key is issued here.
 * checkEngineStatus is true once the engine is ready. launchNavigator hands its listener the Bundle
 * that the guidance screen takes (the two points and the options). */
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {
    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle bundle);

        void onJumpToDownloader();
    }

    private static final BaiduNaviManager instance = new BaiduNaviManager();
    private boolean engineReady;

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public void initEngine(Activity activity, String sdcardPath, BNaviEngineManager.NaviEngineInitListener initListener,
                           LBSAuthManagerListener authListener) {
        initListener.engineInitStart();
        engineReady = true;
        initListener.engineInitSuccess();
        authListener.onAuthResult(1, "no key is issued for this build");
    }

    public boolean checkEngineStatus(Context context) {
        return engineReady;
    }

    public MapGLSurfaceView createNMapView(Activity activity) {
        return new MapGLSurfaceView(activity);
    }

    public void destroyNMapView() {
    }

    public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int preference, boolean realGps,
                                int strategy, OnStartNavigationListener listener) {
        Bundle bundle = new Bundle();
        bundle.putDouble("start_x", start.longitude);
        bundle.putDouble("start_y", start.latitude);
        bundle.putDouble("end_x", end.longitude);
        bundle.putDouble("end_y", end.latitude);
        bundle.putString("coordinate_type", start.coordinateType.name());
        bundle.putInt("preference", preference);
        bundle.putBoolean("real_gps", realGps);
        bundle.putInt("strategy", strategy);
        listener.onJumpToNavigator(bundle);
    }

    public void dismissWaitProgressDialog() {
    }
}

/* Stand-in for the Baidu navigation SDK 1.x's navigator (a navigation engine, not rebuilt here).
 * init makes the guidance view: the map view with the destination from the SDK's Bundle.
 * startNav tells the listener that guidance began; onBackPressed asks it to leave the page (page
 * type 1), as the navigator's own back button does. */
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigator {
    private static BNavigator instance;
    private IBNavigatorListener listener;

    public static BNavigator getInstance() {
        if (instance == null) instance = new BNavigator();
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public View init(Activity activity, Bundle bundle, MapGLSurfaceView mapView) {
        FrameLayout view = new FrameLayout(activity);
        view.addView(mapView);
        TextView destination = new TextView(activity);
        destination.setText(bundle.getDouble("end_y") + ", " + bundle.getDouble("end_x"));
        view.addView(destination, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    public void setListener(IBNavigatorListener listener) {
        this.listener = listener;
    }

    public void startNav() {
        listener.notifyStartNav();
    }

    public void onBackPressed() {
        listener.onPageJump(1, null);
    }
}

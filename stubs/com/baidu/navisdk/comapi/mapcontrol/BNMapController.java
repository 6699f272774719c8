/* Stand-in for the Baidu navigation SDK 1.x's map controller (a map renderer, not rebuilt here):
 * it takes the app's settings and draws nothing. */
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
    private static final BNMapController instance = new BNMapController();

    public static BNMapController getInstance() {
        return instance;
    }

    public void setLevel(float level) {
    }

    public void setLayerMode(int mode) {
    }

    public void locateWithAnimation(int longitude, int latitude) {
    }

    public void resetCompassPosition(int x, int y, int mode) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

/* Stand-in for the Baidu map SDK's initializer (a map renderer, not rebuilt here): it keeps the
 * application context, from which BitmapDescriptorFactory reads assets. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

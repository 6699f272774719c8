/* Stand-in for the Baidu map SDK's initializer (a map renderer, not rebuilt here): it only lets App start. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

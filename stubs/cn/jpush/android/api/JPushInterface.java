/* Stand-in for the JPush push service (not rebuilt here): no pushes arrive, the app's calls just return. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}

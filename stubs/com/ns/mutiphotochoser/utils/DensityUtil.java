/* Small working replacement for MutiPhotoChoser's DensityUtil (the library is not served as a jar). */
package com.ns.mutiphotochoser.utils;

import android.content.Context;

public class DensityUtil {
    /** Pixels for a length in dp on this screen, rounded. */
    public static int toPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/* Stand-in for the Baidu navigation SDK 1.x's StringUtils (the SDK is not rebuilt here). */
package com.baidu.navisdk.util.common;

public class StringUtils {
    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

/* Stand-in for the Baidu LBS key check's listener (a licence service of the SDK, not rebuilt here). */
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
    void onAuthResult(int status, String message);
}

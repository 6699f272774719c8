/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): the speech
 * player the guidance screen hands the SDK. */
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
    int playTTSText(String text, int mode);

    int getTTSState();

    void phoneCalling();

    void phoneHangUp();
}

/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): guidance
 * speaks through the player set here; the stand-in's guidance says nothing. */
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {
    private static IBNTTSPlayerListener player;

    public static void setTTSPlayerListener(IBNTTSPlayerListener listener) {
        player = listener;
    }
}

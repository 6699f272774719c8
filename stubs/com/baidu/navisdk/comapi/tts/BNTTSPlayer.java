/* Stand-in for the Baidu navigation SDK 1.x's speech player (a text-to-speech engine, not rebuilt
 * here): it stays idle and speaks nothing. */
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {
    /** The idle state, the only one the stand-in is in. */
    private static final int PLAYER_STATE_IDLE = 1;

    public static int getTTSState() {
        return PLAYER_STATE_IDLE;
    }

    /** Returns 0: nothing was spoken. */
    public static int playTTSText(String text, int mode) {
        return 0;
    }
}

/*
 * Bridges the navigation screen's speech calls to BNTTSPlayer. State queries and text playback
 * pass straight through, and the phone call start and end hooks do nothing.
 */
package com.valvaria.carbaby.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class BNavigatorTtsListener implements IBNTTSPlayerListener {
    final BNavigatorActivity activity;

    BNavigatorTtsListener(BNavigatorActivity activity) {
        this.activity = activity;
    }

    public int getTTSState() {
        return BNTTSPlayer.getTTSState();
    }

    // 电话来时的TTS播报监听接口
    public void phoneCalling() {
    }

    // 电话挂断后的TTS播报监听接口
    public void phoneHangUp() {
    }

    // TTS引擎播报语音时，会回调此函数。
    public int playTTSText(String s, int i) {
        // The second argument and the return value pass unchanged to and from the player.
        return BNTTSPlayer.playTTSText(s, i);
    }
}

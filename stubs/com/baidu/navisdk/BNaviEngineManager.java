/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): the engine's
 * init listener. */
package com.baidu.navisdk;

public class BNaviEngineManager {
    public interface NaviEngineInitListener {
        void engineInitStart();

        void engineInitSuccess();

        void engineInitFail();
    }
}

// Stand-in for Tencent's SuperPlayer SDK (com.tencent.liteav.superplayer, a native video player
// that no registry serves): the player's settings for the whole app.
package com.tencent.liteav.superplayer;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /** Whether the player may leave the page as a floating window. */
    public boolean enableFloatWindow = true;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}

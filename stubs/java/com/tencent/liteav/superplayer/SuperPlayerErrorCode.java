// Stand-in for Tencent's SuperPlayer SDK (com.tencent.liteav.superplayer, a native video player
// that no registry serves): the player's error codes and their text.
package com.tencent.liteav.superplayer;

public enum SuperPlayerErrorCode {
    PLAY_ERR_FILE_NOT_FOUND;

    /** The text of a player error code. */
    public String getDesc(int code) {
        return "play error " + code;
    }
}

// Stand-in for Tencent's SuperPlayer SDK (com.tencent.liteav.superplayer, a native video player
// that no registry serves): the player inside the view, which takes the play rate.
package com.tencent.liteav.superplayer.model;

public interface SuperPlayer {
    void setRate(float rate);
}

package com.zenvetia.player;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * What a screen asks of a video player: a player plays into a view, reports to one listener, and
 * is paused, resumed, sought and stopped. VideoPlayer plays through Tencent's on-demand player.
 */
public abstract class BasePlayer {
    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void resume();

    /** @param position seconds from the start */
    public abstract void seekTo(int position);

    public abstract void setPlayerListener(PlayerListener playerListener);

    public abstract void setRenderMode(int mode);

    public abstract void setPlayerView(TXCloudVideoView videoView);

    public abstract void play();

    public abstract void stop();

    public void setVideoView(TXCloudVideoView videoView) {
        setPlayerView(videoView);
    }

    public void startPlay() {
        play();
    }

    public void release() {
        stop();
    }
}

// Stand-in for Tencent's LiteAV on-demand player (com.tencent.rtmp.TXVodPlayer, native, not
// served). It plays a url through Android's MediaPlayer and reports what happens as the SDK's
// event codes: 2013 prepared, 2004 playing, 2003 first frame, 2005 progress (every progress
// interval, with EVT_PLAY_PROGRESS / EVT_PLAY_DURATION in seconds and their _MS forms), 2006 ended,
// -2301 the stream could not be opened. A cloud file id (TXPlayInfoParams) needs Tencent's cloud
// to become a url, so it reports -2301.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private TXCloudVideoView view;
    private boolean autoPlay = true;
    private boolean prepared;
    private int renderMode;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!prepared || !mediaPlayer.isPlaying()) {
                return;
            }
            int positionMs = mediaPlayer.getCurrentPosition();
            int durationMs = mediaPlayer.getDuration();
            Bundle bundle = new Bundle();
            bundle.putInt("EVT_PLAY_PROGRESS", positionMs / 1000);
            bundle.putInt("EVT_PLAY_DURATION", durationMs / 1000);
            bundle.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
            bundle.putInt("EVT_PLAY_DURATION_MS", durationMs);
            event(2005, bundle);
            handler.postDelayed(this, config.progressInterval);
        }
    };

    public TXVodPlayer(Context context) {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            event(2013, new Bundle());
            if (autoPlay) {
                resume();
                event(2003, new Bundle());
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            event(2006, new Bundle());
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            event(-2301, new Bundle());
            return true;
        });
    }

    private void event(int code, Bundle bundle) {
        if (listener != null) {
            listener.onPlayEvent(this, code, bundle);
        }
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /**
     * Unlike the SDK, where the mode sets how the picture fills the view, this stub only stores it
     * and nothing reads it.
     */
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * This stub keeps the view only so stopPlay can invalidate it; it attaches no surface to the
     * MediaPlayer, so no picture is drawn there, unlike the SDK, which renders the video into this
     * view.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setMute(boolean mute) {
        float volume = mute ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
    }

    /** One stream is played as it is: there are no other bitrates to pick. */
    public void setBitrateIndex(int index) {
    }

    public int startPlay(String url) {
        stopPlay(false);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            return 0;
        } catch (Exception e) {
            event(-2301, new Bundle());
            return -1;
        }
    }

    /**
     * Unlike the SDK, which gets the cloud file's stream by app id and file id, this stub always
     * reports event -2301 and returns -1.
     */
    public int startPlay(TXPlayInfoParams params) {
        stopPlay(false);
        event(-2301, new Bundle());
        return -1;
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progress);
        }
    }

    public void resume() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            event(2004, new Bundle());
            handler.post(progress);
        }
    }

    public void seek(int seconds) {
        if (prepared) {
            mediaPlayer.seekTo(seconds * 1000);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        prepared = false;
        mediaPlayer.reset();
        if (clearLastFrame && view != null) {
            view.invalidate();
        }
        return 0;
    }
}

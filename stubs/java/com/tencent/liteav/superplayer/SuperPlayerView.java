// Stand-in for Tencent's SuperPlayer SDK view (com.tencent.liteav.superplayer, a native video
// player that no registry serves and that cannot run on the JVM): the view the live player page's
// layout holds; it plays nothing. It keeps what it was asked to play, its title and rate, and tells
// its callback nothing of its own.
package com.tencent.liteav.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.liteav.superplayer.model.SuperPlayer;

public class SuperPlayerView extends FrameLayout {

    /** What the player view reports to its page. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onPlaying();

        void onPlayEnd();

        void onError(int code);

        void onPlayProgress(long progress, long duration);

        void onSeek(int position);

        void onSendClick(String msg);

        void onDanmuToggle(boolean isOpen);
    }

    private final SuperPlayer mSuperPlayer = rate -> this.rate = rate;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerModel model;
    private String title;
    private float rate = 1f;
    private boolean playing;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        this.title = model.title;
        playing = true;
    }

    public void onPause() {
        playing = false;
    }

    public void onResume() {
        playing = model != null;
    }

    public void stopPlay() {
        playing = false;
    }

    public void resetPlayer() {
        model = null;
        playing = false;
    }

    public void updateTitle(String title) {
        this.title = title;
    }

    /** The title bar stays shown, or hides once the class has ended; there is no bar here. */
    public void keepTitleVisible() {
    }

    public void endTitleVisible() {
    }

    public void hideBottomProgressbar(boolean hide) {
    }

    public void quitFullScreen() {
    }
}

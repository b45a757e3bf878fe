/*
 * Joins PlayerNotifyListener and ProgressListener with the player's own state and UI callbacks, so
 * that one object hears everything a LivePlayer reports. SdkLivePlayer calls setPlaying and
 * onPlaySuccess after play, onProgress from seekTo, and onChatMessage after sendChat.
 */
package com.zenvetia.course.ui.video.newVideo;

import com.zenvetia.course.ui.video.PlayerNotifyListener;
import com.zenvetia.course.ui.video.ProgressListener;

/** A LivePlayer's listener: its states and progress, and what its room tells. */
public interface PlayerStateListener extends PlayerNotifyListener, ProgressListener {
    void onPlaySuccess(boolean isOnlive, int times);

    void onPlayComplete();

    void showLoadingSpeed();

    void hideLoadingSpeed();

    void setPlaying(boolean continuePlay);

    void setPlayIcon(int drawableResId);

    void onPrepared();

    void onStarted();

    void onCompleted();

    void onStopped();

    void onRelease();

    void onReady();

    void onRefresh();

    void onHide();

    void onStatusChanged(boolean status);

    void onVisibilityChanged(boolean visible);

    void onAttendStateChanged(boolean attended);
}

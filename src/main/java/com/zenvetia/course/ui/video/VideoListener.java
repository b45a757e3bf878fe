package com.zenvetia.course.ui.video;

/**
 * What a screen over a lesson's video hears of it: the player's states and progress, and the
 * orientation that OrientationHelper asks for (ActivityInfo's SCREEN_ORIENTATION_*). A screen that
 * shows no video of its own (the quiz dialogs) answers that nothing plays.
 */
public interface VideoListener {
    void setOrientation(int orientation);

    default void onVideoReady() {
    }

    default void onVideoPrepared() {
    }

    default void onPlayStart() {
    }

    default void onVideoBuffering() {
    }

    default void onVideoProgress(int position) {
    }

    default void onProgressChanged(int position) {
    }

    default void seekTo(int position) {
    }

    default void onVideoSeeked() {
    }

    default void onVideoPaused() {
    }

    default void onVideoResumed() {
    }

    default void onVideoStopped() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoEnded() {
    }

    default void onVideoError() {
    }

    default void onTimeUp() {
    }

    default boolean hasNextVideo() {
        return false;
    }

    default boolean isPlaying() {
        return false;
    }
}

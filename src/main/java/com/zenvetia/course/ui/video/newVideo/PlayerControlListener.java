/*
 * One callback for each control that the float layer offers over the live video; the layer only
 * reports each action and the implementer carries it out. Seeking is reported through two calls,
 * onSeekDrag and onSeek, each with a position.
 */
package com.zenvetia.course.ui.video.newVideo;

/** The float layer's controls over the live page's video. */
public interface PlayerControlListener {
    void setControlsVisible(boolean visible);

    void onSwitch();

    void onToggleControls();

    void onBackLandscape();

    void onBackPortrait();

    void onPlayToggle();

    void fullScreen();

    void showChat();

    void hideChat();

    void onMoreClick();

    void onSmallWindow();

    void onSpeedClick();

    void onSendChat();

    void onReplay();

    void onSeekDrag(int position);

    void onSeek(int position);
}

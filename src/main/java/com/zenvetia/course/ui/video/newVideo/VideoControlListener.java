package com.zenvetia.course.ui.video.newVideo;

import com.zenvetia.course.ui.video.VideoListener;

/** The live page's player controls: play, pause and seek, the windows, leaving, chat input. */
public interface VideoControlListener extends VideoListener {
    void pause();

    void resume();

    void replay();

    void retryPlay();

    void onBackClick();

    void onExitClick();

    void onQuitClick();

    void onCloseClick();

    void onWindowClick();

    void swapWindows();

    void restoreTeacherWindow();

    void onControlsVisibilityChanged(boolean visible);

    void onBackToPortrait();

    void onRequestPortrait();

    void showChatInputBox();

    void sendChat(String content, String richText);

    void requestKnowledge();
}

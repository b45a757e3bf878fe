package com.zenvetia.course.ui.video.newVideo;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zenvetia.course.entity.NewVideoEntity;

/**
 * The live page's player of one class, over its provider's SDK (gensee, talk-fun, melsanor): it
 * plays the class into the page's document and teacher views and tells the page how it goes.
 */
public interface LivePlayer {
    static LivePlayer create(Context context, NewVideoEntity param) {
        return new SdkLivePlayer(context, param);
    }

    void setPlayerListener(PlayerStateListener listener);

    void setFragmentManager(FragmentManager fragmentManager);

    void play(String source, String key);

    void pause();

    void resume();

    void seekTo(int millis);

    void setSpeed(int speedIndex);

    void switchLine(int line);

    void sendChat(String content, String richText);

    void showMessage(String message);

    void showTeacherWindow();

    void hideTeacherWindow();

    void swapViews(ViewGroup document, ViewGroup window);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}

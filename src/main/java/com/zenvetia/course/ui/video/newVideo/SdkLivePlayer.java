/*
 * Implements the four player interfaces with no media behind them. play records the source and
 * then, on the main thread, tells the listener the class is playing and has started. Seeking,
 * speed and line are only stored. A sent message goes straight back to the listener as a received
 * one, and the swap moves child views between the two containers. The listener should be set
 * before play, because a posted notice that finds no listener is dropped. release clears the
 * listener, and onDestroy drops any notice still pending.
 */
package com.zenvetia.course.ui.video.newVideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.zenvetia.core.greendao.entity.GenseeChatEntity;
import com.zenvetia.course.entity.NewVideoEntity;

/**
 * The providers' players as this host has them: their SDKs are stand-ins (no media plays; their
 * renderers are native), so a class "plays" as soon as it has a source: the page is told it opened,
 * playing and where it is; a sent chat message comes back as the room's. The teacher window and
 * document keep their places and swap their contents.
 */
public class SdkLivePlayer implements LivePlayer, PlatformPlayer, SeekablePlayer, ReleasablePlayer {
    /**
     * Main-looper handler, so play's notices run on the UI thread whatever thread calls play;
     * onDestroy clears it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final NewVideoEntity param;
    private PlayerStateListener listener;
    private FragmentManager fragmentManager;
    private String source;
    private int position;
    private int speedIndex;
    private int line;
    private boolean playing;

    SdkLivePlayer(Context context, NewVideoEntity param) {
        this.context = context;
        this.param = param;
    }

    @Override
    public void setPlayerListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void play(String source, String key) {
        this.source = source;
        playing = true;
        // Posted rather than called, so the listener hears about it only after play returns; if no
        // listener is set by then, the notice is lost and not retried.
        main.post(() -> {
            if (listener == null) return;
            listener.setPlaying(true);
            // The first argument is the inverse of param.isPoint(), and the count is 1 on every
            // play.
            listener.onPlaySuccess(!param.isPoint(), 1);
        });
    }

    @Override
    public void initPlatform(PlatformInitParam initParam) {
        // initParam is not read; the class number is played as the source, with an empty key.
        play(param.getClassNumber(), "");
    }

    @Override
    public String getLoadingSpeedText() {
        return "0KB/s";
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void resume() {
        // Playing resumes only once play has set a source; before that it stays false.
        playing = source != null;
    }

    @Override
    public void seekTo(int millis) {
        // Negative positions are clamped, e.g. seekTo(-500) stores 0. The listener hears the
        // position at once, not through the handler.
        position = Math.max(0, millis);
        if (listener != null) listener.onProgress(position);
    }

    @Override
    public void playFromBeginning() {
        // Seeks to 0 first, then resumes, so the listener gets onProgress(0) even if no source was
        // set.
        seekTo(0);
        resume();
    }

    @Override
    public void setSpeed(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    @Override
    public void switchLine(int line) {
        this.line = line;
    }

    @Override
    public void sendChat(String content, String richText) {
        GenseeChatEntity entity = new GenseeChatEntity();
        entity.setMsgType(1);
        entity.setRich(richText);
        entity.setMsg(new SpannableStringBuilder(content));
        // Stamped with the current time in milliseconds; the entity is handed back synchronously
        // and is never sent anywhere.
        entity.setTime(System.currentTimeMillis());
        if (listener != null) listener.onChatMessage(entity);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTeacherWindow() {
        setWindowVisible(View.VISIBLE);
    }

    @Override
    public void hideTeacherWindow() {
        setWindowVisible(View.GONE);
    }

    private void setWindowVisible(int visibility) {
        ViewGroup window = param.getVideoView();
        if (window != null) window.setVisibility(visibility);
    }

    @Override
    public void swapViews(ViewGroup document, ViewGroup window) {
        // Both child sets are collected and removed before any is added back, because a view can
        // have only one parent. Each container ends with the other's children, in their old order.
        View[] documentViews = childrenOf(document);
        View[] windowViews = childrenOf(window);
        for (View v : documentViews) window.addView(v);
        for (View v : windowViews) document.addView(v);
    }

    private static View[] childrenOf(ViewGroup group) {
        View[] children = new View[group.getChildCount()];
        for (int i = 0; i < children.length; i++) children[i] = group.getChildAt(i);
        group.removeAllViews();
        return children;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        playing = false;
        // A null token removes every pending callback, so a play notice still queued never reaches
        // the listener.
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public void release() {
        // Only the listener is dropped; source, position and the playing flag keep their values.
        listener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getSource() {
        return source;
    }
}

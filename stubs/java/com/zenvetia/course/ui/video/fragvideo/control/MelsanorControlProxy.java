// Stand-in for the video page's proxy to the Melsanor live SDK's player and live room (the SDK is
// native and not served; video/live players are not rebuilt). It opens a plain render view in the
// request's main picture container and keeps the player's state: no media plays, so the duration
// stays 0 and the position moves only by seekTo. Chat and gifts sent go to no room; the room's
// answer to a sent message (the message itself) is reported back.
package com.zenvetia.course.ui.video.fragvideo.control;

import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.TextureRenderView;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.zenvetia.course.entity.NewVideoEntity;
import java.util.ArrayList;
import java.util.List;

public class MelsanorControlProxy implements VideoControl {
    private final PlayerState playerState = new PlayerState();
    private final LiveEvents liveEvents = new LiveEvents();
    private final MutableLiveData<List<Promote>> promotes = new MutableLiveData<>(new ArrayList<>());
    private final VideoPlayer videoPlayer = () -> promotes;
    private NewVideoEntity request;
    private IjkVideoView playerView;
    private TextureRenderView renderView;
    private boolean playing;
    private long position;
    private long duration;
    private float speed = 1f;

    @Override
    public void initPlayer(NewVideoEntity requestData) {
        request = requestData;
        ViewGroup container = requestData.getPptView() != null ? requestData.getPptView() : requestData.getVideoView();
        if (container != null) {
            playerView = new IjkVideoView(container.getContext());
            renderView = new TextureRenderView(container.getContext());
            playerView.addView(renderView);
            container.addView(playerView);
        }
        playerState.getInitStatus().postValue(true);
        playerState.getPrepared().postValue(true);
        playerState.isLoaded.postValue(true);
        liveEvents.landReadyLive().postValue(true);
    }

    @Override
    public void play() {
        playing = true;
        playerState.isPlaying.postValue(true);
    }

    @Override
    public void pause() {
        playing = false;
        playerState.isPlaying.postValue(false);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(int position) {
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        playerState.getProgress().postValue(this.position);
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Moves the picture between the main and the small container. */
    @Override
    public void switchMode() {
        if (playerView == null || request == null || request.getVideoView() == null || request.getPptView() == null) return;
        ViewGroup target = playerView.getParent() == request.getPptView() ? request.getVideoView() : request.getPptView();
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        target.addView(playerView);
    }

    @Override
    public View getRenderView() {
        return renderView;
    }

    @Override
    public void sendChatMessage(String message) {
        ImLiveSendMsgRes.DataBean sent = new ImLiveSendMsgRes.DataBean("", "", 0, "1", message, System.currentTimeMillis() / 1000);
        liveEvents.sentMessageLive().postValue(sent);
        playerState.getSendMsgRes().postValue(sent);
    }

    @Override
    public void sendGiftMessage(String giftJson) {
        liveEvents.sentMessageLive().postValue(
                new ImLiveSendMsgRes.DataBean("", "", 0, "6", giftJson, System.currentTimeMillis() / 1000));
    }

    /** The clock-in and share notices go to no room. */
    @Override
    public void sendClockIn() {
    }

    @Override
    public void sendShare() {
    }

    /** No picture is drawn in any mode, and no control bar. */
    @Override
    public void enterAudioMode() {
    }

    @Override
    public void hideControl() {
    }

    @Override
    public void release() {
        playing = false;
        if (playerView != null && playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        playerView = null;
        renderView = null;
    }

    @Override
    public PlayerState getPlayerState() {
        return playerState;
    }

    @Override
    public LiveEvents liveEvents() {
        return liveEvents;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }
}

package com.zenvetia.course.ui.video.fragvideo.control;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.zenvetia.course.entity.NewVideoEntity;
import java.util.List;

/**
 * The video page's control of its player and live room: playback (play, pause, seek, speed, the
 * picture/audio mode), the room's chat and gifts, and what the player and the room report, as
 * LiveData. Positions and durations are in milliseconds. Written in Java so that the pages may read
 * its getters as properties (control.duration) or call them (control.getDuration()).
 */
public interface VideoControl {

    /** Opens the class that the request names, in the request's picture containers. */
    void initPlayer(NewVideoEntity requestData);

    void play();

    void pause();

    boolean isPlaying();

    void seekTo(int position);

    long getCurrentPosition();

    long getDuration();

    void setSpeed(float speed);

    /** Switches between the teacher's picture and the slides in the main container. */
    void switchMode();

    /** The view the picture is drawn in, for screenshots; null before the player is open. */
    View getRenderView();

    void sendChatMessage(String message);

    /** Sends a gift, as the JSON the room's members read, into the room. */
    void sendGiftMessage(String giftJson);

    void release();

    PlayerState getPlayerState();

    LiveEvents liveEvents();

    VideoPlayer getVideoPlayer();

    /** The player's state. */
    final class PlayerState {
        private final MutableLiveData<Boolean> initStatus = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> prepared = new MutableLiveData<>(false);
        private final MutableLiveData<Long> progress = new MutableLiveData<>(0L);

        /** True once the player is open. */
        public MutableLiveData<Boolean> getInitStatus() {
            return initStatus;
        }

        /** True once the media is ready to play. */
        public MutableLiveData<Boolean> getPrepared() {
            return prepared;
        }

        /** The playing position, as the player reports it. */
        public MutableLiveData<Long> getProgress() {
            return progress;
        }
    }

    /** What the live room reports. */
    final class LiveEvents {
        private final MutableLiveData<Boolean> pipMode = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> pipExit = new MutableLiveData<>(false);
        private final MutableLiveData<Long> time = new MutableLiveData<>();
        private final MutableLiveData<Boolean> muted = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> landReady = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> kicked = new MutableLiveData<>(false);
        private final MutableLiveData<ImLiveReceiveMsgNotify.DataBean> receivedMessage = new MutableLiveData<>();
        private final MutableLiveData<ImLiveSendMsgRes.DataBean> sentMessage = new MutableLiveData<>();
        private final MutableLiveData<List<PullVideoMsgRecord.MessageRecord>> messageRecords = new MutableLiveData<>();
        private final MutableLiveData<Object> noop = new MutableLiveData<>();

        /** Whether the page is in picture-in-picture; the page sets it. */
        public MutableLiveData<Boolean> pipModeLive() {
            return pipMode;
        }

        /** True when the room asks a picture-in-picture page to close. */
        public MutableLiveData<Boolean> pipExitLive() {
            return pipExit;
        }

        /** The live class's time, each time the room reports it. */
        public MutableLiveData<Long> timeLive() {
            return time;
        }

        /** True while the user may not chat. */
        public MutableLiveData<Boolean> mutedLive() {
            return muted;
        }

        /** True once the main picture is ready. */
        public MutableLiveData<Boolean> landReadyLive() {
            return landReady;
        }

        /** True when the account has logged in on another device. */
        public MutableLiveData<Boolean> kickedLive() {
            return kicked;
        }

        public MutableLiveData<ImLiveReceiveMsgNotify.DataBean> receivedMessageLive() {
            return receivedMessage;
        }

        public MutableLiveData<ImLiveSendMsgRes.DataBean> sentMessageLive() {
            return sentMessage;
        }

        /** The room's earlier messages, when a replay or a late join pulls them. */
        public MutableLiveData<List<PullVideoMsgRecord.MessageRecord>> messageRecordsLive() {
            return messageRecords;
        }

        /** Observed only to keep the room's connection alive while the page lives. */
        public LiveData<Object> noopLive() {
            return noop;
        }
    }

    /** The room's player: what the teacher pushes into the class. */
    interface VideoPlayer {
        /** The promotions (goods, coupons) pushed into the class, newest last. */
        LiveData<List<Promote>> getPromoteList();
    }
}

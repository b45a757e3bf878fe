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

    /** Chat as the bf pages name it: the same as sendChatMessage. */
    default void sendMessage(String message) {
        sendChatMessage(message);
    }

    /** A gift as the bf pages name it: the same as sendGiftMessage. */
    default void sendGift(String giftJson) {
        sendGiftMessage(giftJson);
    }

    /** Tells the room that the user clocked in. */
    void sendClockIn();

    /** Tells the room that the user shared the class. */
    void sendShare();

    /** Plays the sound alone, with no picture (audio classes). */
    void enterAudioMode();

    /** Hides the player's own control bar (a dialog is about to cover the picture). */
    void hideControl();

    /** Plays the video again from its start. */
    default void replay() {
        seekTo(0);
        play();
    }

    /** The play state, as the bf bottom tabs read it (playingLiveData). */
    default PlayerState playStatus() {
        return getPlayerState();
    }

    PlayerState getPlayerState();

    LiveEvents liveEvents();

    VideoPlayer getVideoPlayer();

    /** The player's state. */
    final class PlayerState {
        private final MutableLiveData<Boolean> initStatus = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> prepared = new MutableLiveData<>(false);
        private final MutableLiveData<Long> progress = new MutableLiveData<>();

        /** True once the player is open. */
        public MutableLiveData<Boolean> getInitStatus() {
            return initStatus;
        }

        /** True once the media is ready to play. */
        public MutableLiveData<Boolean> getPrepared() {
            return prepared;
        }

        /** The playing position, as the player reports it: none until it does. */
        public MutableLiveData<Long> getProgress() {
            return progress;
        }

        public LiveData<Long> positionLiveData() {
            return progress;
        }

        /** Read as fields: isLoaded (media loaded, picture shows), isPlayCompleted (played to its end),
         *  isPlaying, isPipMode (picture-in-picture, the page sets it), isBanned (the user may not chat),
         *  isRepeatLogin (logged in on another device), isTokenInvalid (the room refused the token). */
        /** isPrepared is prepared, isCompleted isPlayCompleted, under the bf control's names. */
        public final MutableLiveData<Boolean> isPrepared = prepared;
        public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> playingLiveData = isPlaying;
        public final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> isPlayCompleted = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> isCompleted = isPlayCompleted;
        private final MutableLiveData<Integer> playStatus = new MutableLiveData<>();
        private final MutableLiveData<Integer> pausedPlayStatus = new MutableLiveData<>();
        public final MutableLiveData<Boolean> isPipMode = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> isBanned = new MutableLiveData<>(false);
        private final MutableLiveData<Long> quizCountdown = new MutableLiveData<>();
        private final MutableLiveData<Long> playTick = new MutableLiveData<>();
        public final MutableLiveData<Boolean> isRepeatLogin = new MutableLiveData<>(false);
        private final MutableLiveData<String> loginTips = new MutableLiveData<>();
        private final MutableLiveData<ImLiveReceiveMsgNotify.DataBean> receiveMsg = new MutableLiveData<>();
        private final MutableLiveData<ImLiveSendMsgRes.DataBean> sendMsgRes = new MutableLiveData<>();
        private final MutableLiveData<List<PullVideoMsgRecord.MessageRecord>> historyMsgs = new MutableLiveData<>();
        private final MutableLiveData<Object> refreshEvent = new MutableLiveData<>();
        public final MutableLiveData<Boolean> isTokenInvalid = new MutableLiveData<>(false);

        /** The play status the page shows; pausedPlayStatus keeps the one a dialog paused. */
        public MutableLiveData<Integer> getPlayStatus() { return playStatus; }

        public MutableLiveData<Integer> getPausedPlayStatus() { return pausedPlayStatus; }

        /** The time left before the class's quiz, in milliseconds. */
        public MutableLiveData<Long> getQuizCountdown() { return quizCountdown; }

        /** One tick a second while the media plays. */
        public MutableLiveData<Long> getPlayTick() { return playTick; }

        /** The room's request to log in, with its title. */
        public MutableLiveData<String> getLoginTips() { return loginTips; }

        public MutableLiveData<ImLiveReceiveMsgNotify.DataBean> getReceiveMsg() { return receiveMsg; }

        public MutableLiveData<ImLiveSendMsgRes.DataBean> getSendMsgRes() { return sendMsgRes; }

        /** The room's earlier messages. */
        public MutableLiveData<List<PullVideoMsgRecord.MessageRecord>> getHistoryMsgs() { return historyMsgs; }

        /** The room asks the page to load its class again. */
        public MutableLiveData<Object> getRefreshEvent() { return refreshEvent; }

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

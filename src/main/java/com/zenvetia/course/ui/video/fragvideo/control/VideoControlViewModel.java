package com.zenvetia.course.ui.video.fragvideo.control;

import androidx.lifecycle.MutableLiveData;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import java.util.List;

/**
 * The live room's chat as the bf portrait chat reads it through the player control: the player
 * state's messages and mute flag under the chat's names.
 */
public final class VideoControlViewModel {
    private final VideoControl.PlayerState state;

    public VideoControlViewModel(VideoControl.PlayerState state) {
        this.state = state;
    }

    public MutableLiveData<ImLiveReceiveMsgNotify.DataBean> getReceiveMsgNotify() {
        return state.getReceiveMsg();
    }

    public MutableLiveData<ImLiveSendMsgRes.DataBean> getSendMsgRes() {
        return state.getSendMsgRes();
    }

    public MutableLiveData<List<PullVideoMsgRecord.MessageRecord>> getMsgRecords() {
        return state.getHistoryMsgs();
    }

    public MutableLiveData<Boolean> isBanned() {
        return state.isBanned;
    }
}

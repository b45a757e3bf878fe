package com.zenvetia.course.ui.video.fragvideo.viewmodel

import androidx.lifecycle.LiveData
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl

/**
 * The room's chat as the portrait chat reads it, from the player control's live events: the
 * messages received and sent in a live room, the history of a replay, and whether the user is muted.
 */
class ChatViewModel(private val events: VideoControl.LiveEvents) {
    fun getReceiveMessages(): LiveData<ImLiveReceiveMsgNotify.DataBean> = events.receivedMessageLive()

    fun getSendMessages(): LiveData<ImLiveSendMsgRes.DataBean> = events.sentMessageLive()

    fun getHistoryRecords(): LiveData<List<PullVideoMsgRecord.MessageRecord>> = events.messageRecordsLive()

    fun isMuted(): LiveData<Boolean> = events.mutedLive()
}

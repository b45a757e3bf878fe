package com.zenvetia.bf.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl
import com.zenvetia.course.ui.video.fragvideo.control.VideoControlViewModel

/**
 * The bf video pages' player control: the page's player and live room (the control it plays
 * through), with what the bf pages read of them under their own names: the player's events
 * (playStarted, playProgress) and the room's pushed goods (roomModel).
 */
open class BFPlayerControl : MelsanorControlProxy() {

    private val events = PlayerEvents()
    private val room = RoomModel()
    private val chat by lazy { VideoControlViewModel(getPlayerState()) }

    fun playerEvents(): PlayerEvents = events

    fun playerState(): VideoControl.PlayerState = getPlayerState()

    fun roomModel(): RoomModel = room

    /** The room's chat, as the portrait chat reads it. */
    fun getControlViewModel(): VideoControlViewModel = chat

    override fun play() {
        super.play()
        events.started.value = System.currentTimeMillis()
    }

    inner class PlayerEvents {
        internal val started = MutableLiveData<Long>()

        /** The time playback last started. */
        fun playStarted(): LiveData<Long> = started

        /** The playing position in milliseconds, as the player reports it. */
        fun playProgress(): LiveData<Long> = getPlayerState().progress
    }

    inner class RoomModel {
        private val cached = MutableLiveData<List<Promote>>()
        private val display = MutableLiveData<List<Promote>>()
        private val gxReady = MutableLiveData<Boolean>()
        private val active = MutableLiveData<Boolean>()

        /** The goods and coupons the teacher pushes into the room. */
        fun webcastPromotes(): LiveData<List<Promote>> = videoPlayer.promoteList

        /** The same pushes, as the page's display list follows them. */
        fun promoteUpdates(): LiveData<List<Promote>> = videoPlayer.promoteList

        /** The pushes kept while the teacher publishes them himself, and those the page shows. */
        fun cachedPromotes(): MutableLiveData<List<Promote>> = cached

        fun displayPromotes(): MutableLiveData<List<Promote>> = display

        /** True when the room's unlock video may be shown. */
        fun gxVideoReady(): MutableLiveData<Boolean> = gxReady

        /** True while the room runs a sales action. */
        fun actionActive(): MutableLiveData<Boolean> = active
    }
}

package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.media.MediaPlayer
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList

/** The one audio player that the psychology screens share; player() hands it out. */
object AudioPlaybackHub {
    private val player = AudioPlayer()

    @JvmStatic
    fun player(): AudioPlayer = player
}

/**
 * Plays the chapters of an album one at a time on a MediaPlayer. state() is 100 before anything
 * plays (or after a chapter fails or ends), 300 while a chapter loads, 200 while it plays and 400
 * while paused; the chapter and the state are also posted to liveData() for the screens.
 */
class AudioPlayer {
    private val list = ArrayList<MuseDetailList>()
    private var current: MuseDetailList? = null
    private var state = STATE_IDLE
    private var media: MediaPlayer? = null
    private val events = Events()

    class Events {
        private val item = AudioLiveData<MuseDetailList>()
        private val state = AudioLiveData<Int>()

        fun itemLiveData(): AudioLiveData<MuseDetailList> = item

        fun stateLiveData(): AudioLiveData<Int> = state
    }

    fun playList(): List<MuseDetailList> = list

    fun currentItem(): MuseDetailList? = current

    fun state(): Int = state

    fun liveData(): Events = events

    /** Takes items as the play list and plays the chapter courseDetailId (the first when none matches). */
    fun play(items: List<MuseDetailList>, courseDetailId: Int) {
        if (items !== list) {
            list.clear()
            list.addAll(items)
        }
        play(list.firstOrNull { it.courseDetailId == courseDetailId } ?: list.firstOrNull() ?: return)
    }

    fun play(item: MuseDetailList) {
        media?.release()
        current = item
        events.itemLiveData().value = item
        setState(STATE_PREPARING)
        media = MediaPlayer().apply {
            setOnPreparedListener { it.start(); setState(STATE_PLAYING) }
            setOnCompletionListener { setState(STATE_IDLE) }
            setOnErrorListener { _, _, _ -> setState(STATE_IDLE); true }
            try {
                setDataSource(item.audioUrl.orEmpty())
                prepareAsync()
            } catch (e: Exception) {
                setState(STATE_IDLE)
            }
        }
    }

    /** The chapter offset places after (or before) the playing one, if there is one. */
    fun skip(offset: Int) {
        list.getOrNull(list.indexOf(current) + offset)?.let { play(it) }
    }

    fun togglePlayPause() {
        val player = media ?: return
        when (state) {
            STATE_PLAYING -> { player.pause(); setState(STATE_PAUSED) }
            STATE_PAUSED -> { player.start(); setState(STATE_PLAYING) }
            STATE_IDLE -> current?.let { play(it) }
        }
    }

    /** Stops and lets go of the MediaPlayer; the list and chapter stay. */
    fun release() {
        media?.release()
        media = null
        setState(STATE_IDLE)
    }

    private fun setState(value: Int) {
        state = value
        events.stateLiveData().value = value
    }

    companion object {
        const val STATE_IDLE = 100
        const val STATE_PLAYING = 200
        const val STATE_PREPARING = 300
        const val STATE_PAUSED = 400
    }
}

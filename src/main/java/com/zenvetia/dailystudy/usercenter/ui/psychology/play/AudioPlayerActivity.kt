/*
 * Every control reads and drives the one player held by AudioPlaybackHub, so playback goes on
 * after this screen closes and what it shows comes from that player's state. onCreate reads the
 * list and chapter id from the intent, starts AudioPlayService, and starts playback only when
 * needed. It then wires the buttons and observes the player's item and state LiveData. render()
 * redraws title, cover and play icon from the player's current item and state.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.DrawableIds
import com.zenvetia.appblogic.databinding.ActivityAudioPlayerBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList

/**
 * The audio player of the psychology tab: plays the chapter courseDetailId of the list it is given
 * (keeping the playing one when it is already that chapter), with play/pause, the chapter before and
 * after, and the chapter list (AudioListDialog).
 */
class AudioPlayerActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioPlayerBinding
    /**
     * A getter, so every use asks the hub again; the hub hands out the same instance each time.
     */
    private val player get() = AudioPlaybackHub.player()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("bundleData") as? ArrayList<MuseDetailList> ?: arrayListOf()
        // With no extra the id is 0, and play() falls back to the list's first chapter when no id
        // matches.
        val courseDetailId = intent.getIntExtra("bundleDataExt", 0)
        startService(Intent(this, AudioPlayService::class.java))
        // Example: reopening on chapter 7 while chapter 7 is paused (state 400) leaves it paused
        // where it was; if chapter 7 has ended (state 100), it is prepared again from the start.
        if (player.currentItem()?.courseDetailId != courseDetailId || player.state() == AudioPlayer.STATE_IDLE) {
            player.play(list, courseDetailId)
        }
        binding.ivBack.setOnClickListener { finish() }
        // togglePlayPause() does nothing while the player holds no MediaPlayer.
        binding.ivPlay.setOnClickListener { player.togglePlayPause(); render() }
        binding.ivPrev.setOnClickListener { player.skip(-1); render() }
        binding.ivNext.setOnClickListener { player.skip(1); render() }
        binding.ivList.setOnClickListener { AudioListDialog.newInstance().show(supportFragmentManager, "audio_list") }
        // These observers follow this activity's lifecycle, so changes made elsewhere (the list
        // dialog, the service) redraw the screen while it is shown.
        player.liveData().itemLiveData().observe(this) { render() }
        player.liveData().stateLiveData().observe(this) { render() }
        render()
    }

    private fun render() {
        val item = player.currentItem()
        binding.tvTitle.text = item?.title
        binding.ivCover.setImageURI(item?.backgroundImg)
        // Loading counts as playing, so the pause icon shows as soon as a chapter is requested.
        val playing = player.state() == AudioPlayer.STATE_PLAYING || player.state() == AudioPlayer.STATE_PREPARING
        binding.ivPlay.setImageResource(if (playing) DrawableIds.muse_floating_window_pause_icon else DrawableIds.muse_floating_window_play_icon)
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate.
         */
        fun createIntent(context: Context, list: ArrayList<MuseDetailList>, courseDetailId: Int): Intent =
            Intent(context, AudioPlayerActivity::class.java).putExtra("bundleData", list).putExtra("bundleDataExt", courseDetailId)
    }
}

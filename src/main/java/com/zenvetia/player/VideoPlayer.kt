/*
 * Adapts VodPlayerWrapper to the BasePlayer interface, forwarding most calls unchanged. play
 * chooses between a URL and play-info parameters, and stop also mutes the player and tears down
 * the attached view. The init block subscribes to the wrapper once and translates its statuses
 * into the smaller PlayerStatus set for whichever PlayerListener is set when each status arrives.
 */
package com.zenvetia.player

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.ui.TXCloudVideoView

class VideoPlayer(context: Context, private val url: String? = "", private val playParams: TXPlayInfoParams? = null): BasePlayer() {
    private val player: VodPlayerWrapper by lazy {
        VodPlayerWrapper(context)
    }

    /**
     * This is read each time a wrapper callback fires, so events that arrive before
     * setPlayerListener are dropped, and a later call replaces the receiver.
     */
    private var listener: PlayerListener? = null

    private var videoView: TXCloudVideoView? = null

    override fun getVideoHeight(): Int {
        return player.getVideoHeight()
    }

    override fun getVideoWidth(): Int {
        return player.getVideoWidth()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun pause() {
        player.pause()
    }

    override fun resume() {
        player.resume()
    }

    override fun seekTo(position: Int) {
        player.seekTo(position)
    }

    override fun setPlayerListener(playerListener: PlayerListener) {
        listener = playerListener
    }

    override fun setRenderMode(mode: Int) {
        // Collapses any mode to 0 or 1: 0 stays 0, while 1, 2 or -1 all become 1.
        val result = if (mode == 0) 0 else 1
        player.setRenderMode(result)
    }

    override fun setPlayerView(videoView: TXCloudVideoView) {
        this.videoView = videoView
        player.setPlayerView(videoView)
    }

    override fun play() {
        // A non-empty url takes priority over playParams; with the url empty or null and no
        // params, nothing starts.
        if (!url.isNullOrEmpty()) {
            player.playUrl(url)
        } else if (playParams != null) {
            player.startPlayWithParams(playParams)
        }
    }

    override fun stop() {
        // Muting stays on after stop, so a later play is silent until setMuted(false) is called.
        setMuted(true)
        player.stop()
        videoView?.onDestroy()
    }

    init {
        player.setPlayEventListener(object : VodPlayerWrapper.PlayEventListener {
            override fun onEvent(bundle: Bundle) {
                listener?.onEvent(bundle)
            }
        })

        player.setStatusListener(object : VodPlayerWrapper.StatusListener {
            override fun onStatusChanged(status: VodPlayerWrapper.PlayerStatus) {
                // Only first-frame, ended and error are forwarded; every other wrapper status is
                // ignored.
                when (status) {
                    VodPlayerWrapper.PlayerStatus.TX_VIDEO_PLAYER_STATUS_FIRST_I_FRAME -> listener?.onStatusChanged(PlayerStatus.BEGIN)
                    VodPlayerWrapper.PlayerStatus.TX_VIDEO_PLAYER_STATUS_ENDED -> listener?.onStatusChanged(PlayerStatus.END)
                    VodPlayerWrapper.PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR -> listener?.onStatusChanged(PlayerStatus.ERROR)
                    else -> {}
                }
            }
        })
    }

    fun setMuted(mute: Boolean) {
        player.setMute(mute)
    }
}

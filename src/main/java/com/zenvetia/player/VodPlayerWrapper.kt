/*
 * Wraps a TXVodPlayer and turns its numeric play events into a PlayerStatus, which updateStatus
 * stores and pushes to a single StatusListener. Playback is set to loop and auto-start at
 * construction, and playUrl or startPlayWithParams resets the status to UNLOAD before starting.
 * resume only acts once the status is PREPARED or PAUSED. Earlier calls set playPending instead,
 * and the 2013 event consumes it to resume the player. Event 2005 is the only one passed on raw,
 * as its Bundle, to the PlayEventListener.
 */
package com.zenvetia.player

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class VodPlayerWrapper(context: Context) : ITXVodPlayListener{
    enum class PlayerStatus {
        TX_VIDEO_PLAYER_STATUS_UNLOAD, //未加载
        TX_VIDEO_PLAYER_STATUS_PREPARED, //已准备
        TX_VIDEO_PLAYER_STATUS_LOADING, //正在缓冲
        TX_VIDEO_PLAYER_STATUS_LOADING_END, //缓冲结束
        TX_VIDEO_PLAYER_STATUS_PLAYING, //正在播放
        TX_VIDEO_PLAYER_STATUS_FIRST_I_FRAME, //首帧开始渲染
        TX_VIDEO_PLAYER_STATUS_PAUSED, //已暂停
        TX_VIDEO_PLAYER_STATUS_ENDED, //已结束
        TX_VIDEO_PLAYER_STATUS_ERROR, //播放错误
        TX_VIDEO_PLAYER_STATUS_OTHER //其他
    }

    companion object

    private val player = TXVodPlayer(context)

    private var playEventListener: PlayEventListener? = null

    private var statusListener: StatusListener? = null
    /**
     * This is null until the first play call or event, and resume compares it to decide whether it
     * can act now.
     */
    private var status: PlayerStatus? = null
    private var url: String? = null
    /**
     * Records a resume requested before the player reached PREPARED or PAUSED.
     */
    private var playPending = false

    open interface StatusListener {
        public fun onStatusChanged(status: PlayerStatus)
    }

    init {
        // Registers this object, so onPlayEvent receives the player's events from here on.
        player.setVodListener(this)

        val vodConfig = TXVodPlayConfig()
        vodConfig.setProgressInterval(200)
        vodConfig.setMaxBufferSize(10)
        player.setConfig(vodConfig)

        player.setRenderMode(1)
        player.setLoop(true)
        player.setAutoPlay(true)
    }

    fun getVideoHeight() : Int {
        return player.height
    }

    fun getVideoWidth() : Int {
        return player.width
    }

    fun isPlaying() : Boolean {
        return player.isPlaying
    }

    /**
     * Notifies the listener on every call, even when the status is unchanged.
     */
    private fun updateStatus(status: PlayerStatus) {
        this.status = status
        statusListener?.onStatusChanged(status)
    }

    fun pause() {
        // Skipped when the player is not playing, so a paused or not-yet-started player keeps its
        // status.
        if (isPlaying()) {
            player.pause()
            updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_PAUSED)
        }
    }

    fun resume() {
        // Example: a resume right after playUrl sees UNLOAD, so only playPending becomes true; the
        // later 2013 event then resumes and reports PLAYING.
        if (status == PlayerStatus.TX_VIDEO_PLAYER_STATUS_PREPARED || status == PlayerStatus.TX_VIDEO_PLAYER_STATUS_PAUSED) {
            player.resume()
            updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_PLAYING)
        } else {
            playPending = true
        }
    }

    fun seekTo(position: Int) {
        player.seek(position)
    }

    fun setMute(mute: Boolean) {
        player.setMute(mute)
    }

    fun setPlayerView(videoView : TXCloudVideoView) {
        player.setPlayerView(videoView)
    }

    fun setRenderMode(mode: Int) {
        player.setRenderMode(mode)
    }

    fun setPlayEventListener(playEventListener: PlayEventListener) {
        this.playEventListener = playEventListener
    }

    fun setStatusListener(statusListener: StatusListener) {
        this.statusListener = statusListener
    }

    fun startPlayWithParams(params: TXPlayInfoParams) {
        // Resetting to UNLOAD and clearing playPending keeps a resume requested for the previous
        // source from applying to this one.
        updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_UNLOAD)
        playPending = false
        player.startPlay(params)
    }

    fun playUrl(url: String?) {
        this.url = url
        updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_UNLOAD)
        playPending = false
        player.startPlay(url)
    }

    fun stop() {
        val shouldClearLastFrame = true
        // The status is not updated here, so it keeps whatever value the last event set.
        player.stopPlay(shouldClearLastFrame)
    }
    /**
     * 腾讯视频播放事件回调
     */
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        // Every code except 2005 changes the status, and any code not listed here becomes OTHER.
        when (event) {
            2014 -> updateStatus(
                PlayerStatus.TX_VIDEO_PLAYER_STATUS_LOADING_END
            )
            2007 -> updateStatus(
                PlayerStatus.TX_VIDEO_PLAYER_STATUS_LOADING
            )
            2003 -> updateStatus(
                PlayerStatus.TX_VIDEO_PLAYER_STATUS_FIRST_I_FRAME
            )
            2013 -> {
                updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_PREPARED)
                if (playPending) {
                    // this.player refers to the field, because the parameter named player shadows
                    // it.
                    this.player.resume()
                    playPending = false
                    updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_PLAYING)
                }
            }
            // Passes the event Bundle on without changing the stored status.
            2005 -> playEventListener?.onEvent(param)
            2006 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ENDED)
            2004 -> {
                this.player.setBitrateIndex(-1) //设置为自适应码率
                updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_PLAYING)
            }
            -2301 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            -2305 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            2106 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            2101 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            2102 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            2103 -> updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_ERROR)
            else -> {
                updateStatus(PlayerStatus.TX_VIDEO_PLAYER_STATUS_OTHER)
            }
        }
    }

    override fun onNetStatus(txVodPlayer: TXVodPlayer, bundle: Bundle) {

    }

    open interface PlayEventListener {
        public fun onEvent(bundle: Bundle)
    }
}

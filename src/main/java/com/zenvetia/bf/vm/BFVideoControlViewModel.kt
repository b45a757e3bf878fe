package com.zenvetia.bf.vm

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import kotlin.math.max
import kotlin.math.min

/** The drag that a touch on the bf video control turned into. */
enum class DragMode { ProgressLeft, ProgressRight, Volume }

/**
 * The playback-control state of the bf video page (BFVideoControlFragment and its layout):
 * the play/pause request, the seek bar and drags, the volume drag, the speed and the auto-hide of
 * the controls. Positions are those of the player, in milliseconds.
 */
class BFVideoControlViewModel(
    val context: Context,
    val actVmodel: BFFragmentVideoViewModel,
    private val control: MelsanorControlProxy,
    val courseId: Int
) : ViewModel() {

    /** The short videos shown as cards under the player, and the one playing. */
    inner class CardData {
        val cardList: LiveData<List<FragShortVideoEntity>> get() = actVmodel.getShortVideoList()
        val currentCard: MutableLiveData<FragShortVideoEntity> get() = actVmodel.getCurrentShortVideoLiveData()
        val currentIndex: Int get() = actVmodel.getCurrentPlayVideoIndex()
    }

    val cardData = CardData()
    val courseName = ObservableField<String>()
    val knowledgeName = ObservableField<String>()
    val controlsVisible = ObservableBoolean(true)
    val speedIndex = ObservableInt()
    val backPressed = ObservableBoolean(false)
    val showCards = ObservableBoolean(false)
    val cardsVisible = ObservableBoolean(false)
    val pauseState = ObservableBoolean(false)
    val autoPlayEnabled = ObservableBoolean(true)
    val dragMode = ObservableField<DragMode>()
    val progressPercent = ObservableInt()
    val isLandscape: LiveData<Boolean> get() = actVmodel.isLandscape
    val pauseSyncEnabled = MutableLiveData(true)
    var currentPosition = 0L
        private set

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0f
    private var currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0f
    private val screenWidth = context.resources.displayMetrics.widthPixels
    private val minScreenSide = min(screenWidth, context.resources.displayMetrics.heightPixels).toFloat()
    private val handler = Handler(Looper.getMainLooper())
    private val hideControls = Runnable { controlsVisible.set(false) }

    /** This control serves only the bf pages; the send box keeps to their rules in point mode. */
    fun isBF() = true

    /** Plays or pauses as pauseState asks. */
    fun togglePlay() {
        if (pauseState.get()) control.pause() else control.play()
        resetHideDelay()
    }

    fun showControls() {
        controlsVisible.set(true)
        resetHideDelay()
    }

    /** The controls hide five seconds after the last touch. */
    fun resetHideDelay() {
        handler.removeCallbacks(hideControls)
        if (controlsVisible.get()) handler.postDelayed(hideControls, 5000)
    }

    /** The seek bar was let go at [progress] of [maxProgress]: seek the player there. */
    fun seekTo(progress: Int, maxProgress: Int) {
        if (maxProgress <= 0) return
        control.seekTo((progress.toFloat() / maxProgress * control.duration).toInt())
    }

    /** A horizontal drag in progress: shows where letting go would seek to. */
    fun dragProgress(fromX: Float, toX: Float) {
        val duration = control.duration
        if (duration == 0L || screenWidth == 0) return
        progressPercent.set((100 * dragTarget(fromX, toX) / duration).toInt())
    }

    /** A horizontal drag let go: seeks by it. */
    fun seekByDrag(fromX: Float, toX: Float) {
        if (control.duration == 0L || screenWidth == 0) return
        control.seekTo(dragTarget(fromX, toX).toInt())
    }

    // A drag across the full screen width moves six minutes, clamped to the video.
    private fun dragTarget(fromX: Float, toX: Float): Float =
        min(control.duration.toFloat(), max(0f, currentPosition + (toX - fromX) / screenWidth * 360_000))

    /** A vertical drag: upwards raises the volume, a drag the shorter screen side long spans it all. */
    fun changeVolume(fromY: Float, toY: Float) {
        if (audioManager == null || minScreenSide == 0f) return
        currentVolume = min(maxVolume, max(0f, currentVolume + (fromY - toY) * maxVolume / minScreenSide))
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume.toInt(), AudioManager.FLAG_SHOW_UI)
    }

    fun updatePlayTime(position: Long) {
        currentPosition = position
        val duration = control.duration
        if (duration > 0) progressPercent.set((100 * position / duration).toInt())
    }

    /** A new short video starts: its knowledge point, or the course name without one, is shown. */
    fun updateShortVideo(entity: FragShortVideoEntity) {
        knowledgeName.set(entity.knowledgeNodeList?.firstOrNull()?.knowledgeNodeName ?: courseName.get())
    }

    override fun onCleared() {
        handler.removeCallbacks(hideControls)
    }
}

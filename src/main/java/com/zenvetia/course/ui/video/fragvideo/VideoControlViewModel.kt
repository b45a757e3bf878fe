/*
 * Holds the state of a video player's control overlay as data-binding observables and turns touch
 * gestures into seeks, progress previews and volume changes through the VideoControl proxy.
 * bindVideo or reset sets a window, startPosition plus duration, inside the player's timeline.
 * onPlayProgress then maps absolute player positions into that window, and seekBy and
 * seekToProgress add startPosition back before seeking. Changes to progressFraction and speedIndex
 * feed volumePercent and speedText through callbacks registered in init. A Timer hides the
 * controls five seconds after scheduleHide, and screenshots are saved, uploaded, then reported to
 * a server, with a toast on the outcome.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.finalteam.galleryfinal.StorageDirectoryUtils
import com.google.gson.JsonObject
import app.data.model.ImageLinkEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitManager
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DateUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.upload.UploadManager
import com.zenvetia.core.utils.upload.UploadTask
import com.zenvetia.course.ui.video.fragvideo.api.ScreenshotApi
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl as ControlProxy
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import app.common.ScreenshotUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context must be a FragmentVideoLandActivity for togglePlay, bindVideo and switchShortVideo,
 * which cast it without a check. index is sent with the full-video-over tracking event.
 */
class VideoControlViewModel(
    val context: Context,
    val actVmodel: FragmentVideoViewModel,
    private val control: ControlProxy,
    val index: Int
) : ViewModel() {

    val controlsVisible = ObservableBoolean(true)
    val progressVisible = ObservableBoolean(false)
    val playing = ObservableBoolean(false)
    val progressDirection = ObservableField<ProgressDirection>()
    val sideBarVisible = ObservableBoolean(true)
    val switching = ObservableBoolean(false)
    /** The course title of the top bar, and the flags that the control fragment acts on when set. */
    val title = ObservableField<String>()
    val cardPaused = ObservableBoolean(false)
    val showCards = ObservableBoolean(false)
    val backRequest = ObservableBoolean(false)
    val barrageEnabled = ObservableBoolean(true)

    val knowledgeName = ObservableField<String>()
    val knowledgeTitle = ObservableField<String>()
    /**
     * Offset of the current clip in the player's timeline; currentPosition and duration are
     * relative to it.
     */
    private val startPosition = ObservableLong()
    val currentPosition = ObservableLong()
    val duration = ObservableLong()
    val progressFraction = ObservableFloat()
    /**
     * Starts at 15, the floor that the init callback keeps, matching the 15-unit offset that
     * seekToProgress removes.
     */
    val volumePercent = ObservableInt(15)
    val progressText = ObservableField<String>()
    val progressPercent = ObservableInt()

    val speedIndex = ObservableInt()
    val speedText = ObservableField<String>("1.0X")

    /**
     * Each mapper returns its input, so these mirror the activity view model's LiveData; the cast
     * only narrows the declared type.
     */
    val landscapeLive: LiveData<Boolean> = actVmodel.firstLoad.map(LandscapeMapper::apply) as LiveData<Boolean>
    val pointLive: LiveData<Boolean> = actVmodel.isReplayData.map(PointMapper::apply) as LiveData<Boolean>
    val freeLive: LiveData<Boolean> = actVmodel.videoVisible.map(FreeMapper::apply) as LiveData<Boolean>

    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            ?.toFloat() ?: 0f
    private var currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            ?.toFloat() ?: 0f

    private val screenWidth = DisplayUtils.getScreenWidth(context)
    private val screenHeight = DisplayUtils.getScreenHeight(context)
    /**
     * adjustVolume scales drags by the shorter side, so a full drag along it spans the whole
     * volume range in either orientation.
     */
    private val minScreenSide = min(screenWidth, screenHeight).toFloat()

    private var timer: Timer? = null

    init {
        progressFraction.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Example: fraction 0.5 gives 15 + 42.5 = 57.5, truncated to 57; fraction 1
                    // gives 100.
                    volumePercent.set(min(100,(15 + 85 * progressFraction.get()).toInt()))
                }
            }
        )
        speedIndex.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    speedText.set(
                        when (speedIndex.get()) {
                            -1, 0 -> "1.0X"
                            1 -> "1.25X"
                            2 -> "1.5X"
                            3 -> "2.0X"
                            else -> "倍速"
                        }
                    )
                }
            }
        )
    }

    fun showProgress() {
        progressVisible.set(true)
    }

    /**
     * Seeks after a horizontal drag. The direction is set before the zero checks, so the indicator
     * updates even when no seek happens. startPosition is added because the computed position is
     * relative to the clip.
     */
    fun seekBy(fromX: Float, toX: Float) {
        progressDirection.set(
            if (toX > fromX) {
                ProgressDirection.ProgressRight
            } else {
                ProgressDirection.ProgressLeft
            }
        )
        val currentPosition = this.currentPosition.get()
        val duration = this.duration.get()
        if (duration == 0L || screenWidth == 0) {
            return
        }
        val seekPosition = calculateSeekPosition(currentPosition, duration, fromX, toX)
        control.seekTo((seekPosition + startPosition.get()).toInt())
    }

    /**
     * Previews the same drag as seekBy without seeking: the percent and text show where a release
     * would land, e.g. target 90,000 of duration 180,000 gives 50.
     */
    fun updateProgress(fromX: Float, toX: Float) {
        progressDirection.set(
            if (toX > fromX) {
                ProgressDirection.ProgressRight
            } else {
                ProgressDirection.ProgressLeft
            }
        )
        val currentPosition = this.currentPosition.get()
        val duration = this.duration.get()
        if (duration == 0L || screenWidth == 0) {
            return
        }
        val seekPosition = calculateSeekPosition(currentPosition, duration, fromX, toX)
        progressPercent.set((100 * seekPosition / duration).toInt())
        progressText.set("${DateUtils.formatPosition(seekPosition.toInt())}/${DateUtils.formatDuration(duration)}")
    }

    /**
     * Progress at or below 15 maps to the clip start. Example: maxProgress 115 and progress 65
     * give 50 / 100 of duration, so with duration 200,000 it seeks to startPosition + 100,000.
     */
    fun seekToProgress(progress: Int, maxProgress: Int) {
        val basePosition = startPosition.get()
        val duration = this.duration.get()
        val distance = max(progress - 15, 0) / (maxProgress - 15)
            .toFloat() * duration
        control.seekTo((basePosition + distance).toInt())
    }

    // Maps a horizontal drag over the screen width to a position clamped to [0, duration].
    private fun calculateSeekPosition(
        currentPosition: Long,
        duration: Long,
        fromX: Float,
        toX: Float
    ): Float {
        // A drag across the full screen width moves 360,000 units. Example: with width 1080, a
        // 540-pixel drag right from 60,000 gives 240,000, which is then clamped to duration.
        var position = currentPosition + (toX - fromX) / screenWidth * 360_000
        if (position > duration) {
            position = duration.toFloat()
        } else if (position < 0) {
            position = 0f
        }
        return position
    }

    fun adjustVolume(fromY: Float, toY: Float) {
        val diff = (toY - fromY).toInt()
        // Dragging up gives a negative diff and raises the volume. The change is skipped when
        // already at 0 and moving down, or at max and moving up. Example: with maxVolume 15 and
        // shorter side 1080, a 216-pixel drag up adds 216 × 15 / 1080 = 3.
        if (!(diff > 0 && currentVolume <= 0 || diff < 0 && currentVolume >= maxVolume)) {
            currentVolume += -diff * maxVolume / minScreenSide
        }
        // The clamps are needed because one large drag can overshoot either bound.
        if (currentVolume < 0) {
            currentVolume = 0f
        }
        if (currentVolume > maxVolume) {
            currentVolume = maxVolume
        }
        setVolume(currentVolume)
    }

    private fun setVolume(volume: Float) {
        // The fractional part is dropped. FLAG_SHOW_UI makes the system volume panel appear.
        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), AudioManager.FLAG_SHOW_UI)
    }

    fun togglePlay() {
        playing.set(!playing.get())
        if (playing.get()) {
            control.pause()
            TrackUtils.trackWithParam(
                "click_pause",
                "short_replay_page", "id",
                (context as FragmentVideoLandActivity).courseEntity.courseId.toString()
            )
        }
        else {
            control.play()
            TrackUtils.trackWithParam(
                "click_play",
                "short_replay_page", "id",
                (context as FragmentVideoLandActivity).courseEntity.courseId.toString()
            )
        }
        // Each play or pause tap restarts the five-second auto-hide.
        scheduleHide()
    }

    fun scheduleHide() {
        // Cancelling first means only the newest call's countdown can hide the controls.
        timer?.cancel()
        val timer = Timer()
        this.timer = timer
        // The task runs once on the Timer's own thread after 5,000 ms; cancelling its Timer
        // afterwards ends that thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (controlsVisible.get()) {
                    controlsVisible.set(false)
                }
                this@VideoControlViewModel.timer = null
                timer.cancel()
            }
        }, 5 * 1000)
    }

    fun bindVideo(it: FragShortVideoEntity) {
        // The start time and clip duration are multiplied by 1000 to match the player's positions.
        startPosition.set(actVmodel.getVideoStartTime(it) * 1000)
        currentPosition.set(0)
        progressFraction.set(0f)
        duration.set(it.duration * 1000)
        // Without knowledge nodes, the course name and a fixed placeholder title are shown
        // instead.
        if (CollectionUtils.isNotEmpty(it.knowledgeNodeList)) {
            knowledgeName.set(it.knowledgeNodeList!![0].knowledgeNodeName)
            knowledgeTitle.set(it.knowledgeNodeList!![0].knowledgeNodeName)

        }
        else {
            knowledgeName.set((context as FragmentVideoLandActivity).courseEntity.courseName)
            knowledgeTitle.set("未划分知识点")
        }
    }

    /**
     * Drops the clip window so progress covers the whole video, taking duration from the player.
     */
    fun reset() {
        startPosition.set(0)
        currentPosition.set(0)
        progressFraction.set(0f)
        duration.set(control.duration)
    }

    fun onPlayProgress(progress: Long) {
        // Progress reports are ignored until the player's init status is true.
        if (control.getPlayerState().getInitStatus().value != true) {
            return
        }
        // Tracked when the absolute position is within 1000 of the full video's end, independent
        // of the clip window.
        if (abs(progress - control.duration) < 1000) {
            TrackUtils.trackWithId(
                "full_viedo_over",
                "short_replay_page", index
            )
        }
        // Converts to a clip-relative position clamped to [0, duration]. Example: start 30,000,
        // duration 20,000 and progress 45,000 give 15,000 and a fraction of 0.75.
        val localProgress = progress - startPosition.get()
        val current = when {
            localProgress > duration.get() -> duration.get()
            localProgress < 0 -> 0L
            else -> localProgress
        }

        // Repeated positions stop here, so chapter updates and the callbacks chained to
        // progressFraction run only on change.
        if (current == currentPosition.get()) {
            return
        }

        currentPosition.set(current)
        actVmodel.updateCurrentChapter(progress)

        // Within the last 1000 of the clip, the activity's controls are forced visible.
        if (duration.get() - current < 1000) {
            actVmodel.showControls.set(true)
        }
        // The zero check avoids dividing by zero; positions before the clip start leave the
        // fraction unchanged.
        if (duration.get() != 0L && progress > startPosition.get()) {
            progressFraction.set(current.toFloat() / duration.get())
        }

    }

    private fun uploadScreenshotsUrl(json: JsonObject) {
        viewModelScope.launch {
            // The request runs on the IO dispatcher. Any exception becomes a RespJavaBeanError, so
            // the code after it always has a result to check, and the toasts run back on
            // viewModelScope's main dispatcher.
            val result = withContext(Dispatchers.IO) {
                try {
                    val service = RetrofitManager.create(ScreenshotApi::class.java)
                    service.uploadScreenshots(json)
                } catch (ex: Exception) {
                    RespJavaBeanError("网络请求异常")
                }
            }
            // Only rs equal to 1 counts as success.
            if (result.rs != null && result.rs == 1) {
                ToastUtils.showToast(context, "上传成功")
            } else {
                ToastUtils.showToast(context, "上传失败")
            }

        }
    }

    fun saveScreenshot(bitmap: Bitmap?, json: JsonObject) {
        // A missing or recycled bitmap cannot be saved, so failure is reported at once.
        if (bitmap == null || bitmap.isRecycled) {
            ToastUtils.showToast(context,"上传失败")
            return
        }
        ScreenshotUtils.saveBitmap(context, bitmap)
        val storageManger = StorageDirectoryUtils.getInstance(context)

        val galleryName = "video_screenshots"
        val storagePath = storageManger.storageDirectory + "/" + galleryName + "/img"
        // Queues an upload for the path under the storage directory. On success, the returned link
        // and image size are added to the caller's json, which uploadScreenshotsUrl then posts.
        UploadManager.getInstance().addTask(
            UploadTask(
                1,
                storagePath,
                object : UploadTask.Callback {
                    override fun onFailure() {
                        ToastUtils.showToast(context, "上传失败")
                    }

                    override fun onSuccess(imageInfo: ImageLinkEntity) {
                        json.addProperty("fileUrl", imageInfo.linkUrl)
                        json.addProperty("imageWidth", imageInfo.getSWidth())
                        json.addProperty("imageHeight", imageInfo.getSHeight())
                        uploadScreenshotsUrl(json)
                    }
                }
            )
        )
    }

    fun toggleSideBar() {
        sideBarVisible.set(!sideBarVisible.get())
    }

    override fun onCleared() {
        // Stops a pending auto-hide so it does not fire after the view model is gone.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun switchShortVideo() {
        // The flag is only set here; whatever observes it acts on the switch.
        switching.set(true)
        TrackUtils.trackWithParam(
            "switch_short_viedo",
            "short_replay_page", "id",
            (context as FragmentVideoLandActivity).courseEntity.courseId.toString()
        )
    }

    /**
     * The safe cast means a non-activity context just skips the orientation change; the controls
     * are hidden either way.
     */
    fun closeFullScreen() {
        (context as? FragmentVideoLandActivity)?.setLandOrPort(false)
        controlsVisible.set(false)
    }

    fun toggleControls() {
        exitLandscape()
        controlsVisible.set(!controlsVisible.get())
        // Showing starts the five-second auto-hide; hiding cancels any pending one.
        if (controlsVisible.get()) {
            scheduleHide()
        }
        else {
            timer?.cancel()
        }
    }

    /**
     * Only asks the activity to hide its input, and only if the context is that activity.
     */
    private fun exitLandscape() {
        (context as? FragmentVideoLandActivity)?.hideInputIfShown()
    }

}

/*
 * Plays a course video, either a replay or a live room, and rebuilds its whole layout when it
 * switches between landscape and portrait. onCreate reads a CourseEntity from CacheManager and
 * then runs initControl, initViewModels and initInputAndListeners in that order. Without a cached
 * entity none of these run, and the page stays empty. The player starts only after the first gold
 * amount arrives. From then on the control's liveEvents LiveData drive the placeholder, chat,
 * barrage, marquee notice, quizzes and picture-in-picture exit. Gifts go out through
 * control.sendGiftMessage and come back as Lottie animations, which wait in GiftManager's pending
 * queue while another one plays.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.animation.Animator
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gensee.view.ChatEditText
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.ApiHost
import com.zenvetia.core.nodestudy.ChooseStudyDialog
import com.zenvetia.core.ui.barrage.BarrageView
import com.zenvetia.core.ui.customView.MarqueeView
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CourseTypeUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.NetStatusViewModel
import com.zenvetia.core.utils.NetType
import com.zenvetia.core.utils.PipUtils
import com.zenvetia.core.utils.ResourceUtils
import com.zenvetia.core.utils.StatisticsManager
import com.zenvetia.core.utils.StringUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.R
import com.zenvetia.course.entity.NewVideoEntity
import com.zenvetia.course.entity.QuizzesPaperEntity
import com.zenvetia.course.ui.video.GenseeVideoLayout
import com.zenvetia.course.ui.video.VideoOutlineProvider
import com.zenvetia.course.ui.video.VideoQuizzViewModel
import com.zenvetia.course.ui.video.fragvideo.barrage.BarrageManager
import com.zenvetia.course.ui.video.fragvideo.barrage.BarrageMessage
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl as MelsanorControl
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import com.zenvetia.course.ui.video.fragvideo.gift.GiftManager
import com.zenvetia.course.ui.video.fragvideo.gift.VideoGiftDialog
import com.zenvetia.course.ui.video.fragvideo.viewmodel.ChatViewModel
import com.zenvetia.course.ui.video.fragvideo.viewmodel.RoomState
import com.zenvetia.course.ui.video.newVideo.dialog.InvitationFinishTestDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewHtmlDialog
import com.zenvetia.course.util.KeyboardUtils
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord
import com.tencent.stat.StatService
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with ARouter under this path, so other screens open it by path; the course must
 * already be cached under the key "FragmentVideoLandActivity.courseEntity", because onCreate reads
 * it from there.
 */
@Route(path = "/course/FragmentVideoLandActivity")
open class FragmentVideoLandActivity : VideoBaseActivity(), VideoGiftDialog.OnSendGiftListener {
    /**
     * Assigned only in onCreate when the cache holds an entity; onDestroy, showQuizzesDialog and
     * isCourseLoaded check isInitialized, while most other members assume it is already set.
     */
    lateinit var courseEntity: CourseEntity
    /**
     * Each view model comes from ViewModelProvider(this), so it lives in this activity's store and
     * survives configuration changes instead of being rebuilt on every rotation.
     */
    val fragmentVideoViewModel: FragmentVideoViewModel by lazy {
        ViewModelProvider(this).get(FragmentVideoViewModel::class.java)
    }
    val quizzViewModel: VideoQuizzViewModel by lazy {
        ViewModelProvider(this).get(VideoQuizzViewModel::class.java)
    }
    /**
     * Created lazily and added at most once each: controlFragment replaces layout_float in
     * initViewModels, and portraitBottomFragment is added under tag "bottom" the first time the
     * portrait layout is applied.
     */
    private val controlFragment: VideoControlFragment by lazy { VideoControlFragment() }
    private val portraitBottomFragment: VideoPortraitBottomFragment by lazy { VideoPortraitBottomFragment() }
    /**
     * Kept after the first show and shown again on later calls; enterPip dismisses whichever of
     * the two exists.
     */
    private var quizzDialog: VideoQuizzNewDialog? = null
    private var quizzHtmlDialog: VideoQuizzNewHtmlDialog? = null
    val netStatusViewModel: NetStatusViewModel by lazy {
        ViewModelProvider(this).get(NetStatusViewModel::class.java)
    }

    /**
     * Assigned in initControl; onDestroy checks isInitialized before using it, because onCreate
     * skips initControl when no course is cached.
     */
    lateinit var control: MelsanorControl

    /** The live room as the portrait chat uses it: its chat, and sending into it. */
    @JvmField
    val liveViewModel = LiveViewModel()

    /** Replay or live, the input's light style while the keyboard is up, and the user's gold as the grade's score. */
    val roomState: RoomState by lazy {
        // Built on first access from the view model's LiveData; the gold amount is mapped to Int
        // by truncation, so 12.7 becomes 12.
        RoomState(
            fragmentVideoViewModel.isReplayData,
            fragmentVideoViewModel.sendingGift,
            fragmentVideoViewModel.getGoldAmount().map { it.toInt() }
        )
    }

    /**
     * Inner class so it can reach control; chatViewModel is created on first use, which must come
     * after initControl has assigned control or the lateinit access throws.
     */
    inner class LiveViewModel {
        val chatViewModel: ChatViewModel by lazy { ChatViewModel(control.liveEvents()) }

        /**
         * Sends through the same control call as the send button's live branch, but without that
         * branch's empty-text and muted checks.
         */
        fun sendMessage(message: String) {
            control.sendChatMessage(message)
        }
    }
    private var giftDialog: VideoGiftDialog? = null
    /**
     * True from showSendMessageInput until the next keyboard-hidden callback; onKeyboardShown only
     * moves the input bar while it is set, and hideInputIfShown only closes the keyboard while it
     * is set.
     */
    private var isInputShown = false
    /**
     * While false, landscape chat and history messages no longer reach the view model; portrait
     * delivery ignores it, as the message observers in initVideoObservers show.
     */
    private var canReceiveMessages = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frag_video_main)
        // Posted before the cache lookup, so EventBus subscribers get LandEvent(true) even when no
        // course is found.
        EventBus.getDefault().post(LandEvent(true))
        // This local val shadows the property; inside let the property is assigned first, because
        // initControl, initViewModels and initInputAndListeners all read courseEntity and the
        // later two read control.
        val courseEntity =
            CacheManager.getInstance()
                .get("FragmentVideoLandActivity.courseEntity") as CourseEntity?
        courseEntity?.let {
            this.courseEntity = it
            initControl()
            initViewModels()
            initInputAndListeners()
            // Starts a timed key-value event "onplay_duration" with the course id; onDestroy ends
            // the same event with the same id property.
            val event = Properties()
            event.setProperty("id", courseEntity.courseId.toString())
            StatService.trackCustomBeginKVEvent(this, "onplay_duration", event);
        }
    }

    private fun initControl() {
        // Video visibility follows isFree, and isReplay takes CourseTypeUtils.isPoint; quiz papers
        // start loading here, before the player exists.
        fragmentVideoViewModel.isVideoVisible.value = courseEntity.isFree
        fragmentVideoViewModel.isReplay.value = CourseTypeUtils.isPoint(courseEntity)
        quizzViewModel.loadHomeworkPapers(courseEntity.courseId.toString(), courseEntity.quizzesGroupId)
        control = MelsanorControlProxy()
    }

    /**
     * Turns a 0..1 ratio into a player position: ratio 0.25 with duration 120000 gives 30000, and
     * 30000 / 1000 = 30 is passed to findVideoAtTime. When a short video covers that time it
     * becomes current before the seek; when none does, the current one is kept and the seek still
     * happens.
     */
    private fun seekTo(ratio: Double, duration: Int) {
        val seekTo = (duration * ratio).toInt()
        val videoAtTime = fragmentVideoViewModel.findVideoAtTime(seekTo / 1000)
        videoAtTime?.let {
            fragmentVideoViewModel.currentShortVideo.value = it
        }
        control.seekTo(seekTo)
    }

    /**
     * Publishes the mode to pipModeLive. On leaving the small window, a lifecycle still at CREATED
     * (stopped) is handled by finishing the activity; otherwise the page is in front again and the
     * full control group, hidden by enterPip, is shown.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val lifeCycle = this.lifecycle
        control.liveEvents().pipModeLive().value = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            if (lifeCycle.currentState == Lifecycle.State.CREATED) {
                finish()
                StatisticsManager.trackEvent("floating_video_close", "livepage")
            } else {
                findViewById<Group>(R.id.video_full_control_group).visibility = View.VISIBLE
                StatisticsManager.trackEvent("floating_video_enter", "livepage")
            }
        }
    }

    /**
     * Progress is reported only when isReplayData is true, and both the report and the study
     * dialog run before control.release, because reportPlayProgress reads the player's position
     * and duration. The barrage and gift managers are released even when no course was loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::control.isInitialized) {
            if (fragmentVideoViewModel.isReplayData.value == true) {//点播才上报
                reportPlayProgress()
            }
            chooseStudyIfNeeded()
            control.release()
        }
        BarrageManager.release()
        GiftManager.release()
        if (::courseEntity.isInitialized) {
            val event = Properties()
            event.setProperty("id", courseEntity.courseId.toString())
            StatService.trackCustomEndKVEvent(this, "onplay_duration", event);
        }

    }


    override fun onResume() {
        super.onResume()
        // The screen stays on while the page is resumed, and onStop clears the flag;
        // autoLandIfNeeded runs on every resume.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        autoLandIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stores whether the new configuration is landscape in isFirstLoad and rebuilds the layout to
     * match; setLandOrPort only requests the orientation, and the layout change happens here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLand = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
        fragmentVideoViewModel.isFirstLoad.value = isLand
        applyOrientationLayout(isLand)
    }

    /**
     * Only the first knowledge node of the current short video counts; nothing opens when there is
     * no current video, no node, a node id of 0 or below, or a missing or non-positive course id.
     */
    private fun chooseStudyIfNeeded() {
        val knowledgeNodeId =
            fragmentVideoViewModel.currentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId
        if (knowledgeNodeId != null && knowledgeNodeId > 0) {
            if ((courseEntity.courseId ?: 0) > 0) {
                ChooseStudyDialog.start(
                    this,
                    courseEntity.courseId,
                    knowledgeNodeId
                )
            }
        }
    }

    /**
     * Stores the watched share of a replay as a study record; a missing or non-positive course id
     * stores nothing.
     */
    private fun reportPlayProgress() {
        val courseId = courseEntity.courseId ?: 0
        if (courseId <= 0) {
            return
        }

        val format = DecimalFormat("0.00")
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        format.decimalFormatSymbols = decimalFormatSymbols

        // Example: position 45000 of 60000 formats as "0.75" and stores 0.75; a ratio that rounds
        // to 0.00 or is above 1 is dropped, and any exception while formatting, parsing or
        // inserting ends the report silently.
        if (control.currentPosition > 0 && control.duration > 0) {
            var progress: Double
            try {
                progress =
                    format.format(control.currentPosition.toDouble() / control.duration).toDouble()
                if (progress > 1 || progress <= 0) return

                fragmentVideoViewModel.insertStudyRecord(progress, courseEntity.courseId ?: 0)
            } catch (e: Exception) {
                return
            }
        }
    }

    /**
     * Lets autoLandIfNeeded and subclasses check whether onCreate found a cached course before
     * they touch courseEntity.
     */
    protected fun isCourseLoaded(): Boolean {
        return ::courseEntity.isInitialized
    }

    /**
     * When firstLoad is true and isReplayData is exactly false, back only requests portrait. Any
     * other state, including an unset isReplayData, closes the activity.
     */
    override fun onBackPressed() {
        if (fragmentVideoViewModel.firstLoad.value == true && fragmentVideoViewModel.isReplayData.value == false) {
            setLandOrPort(false)
        } else {
            closeActivity()
        }
    }

    /**
     * Hiding also pauses and clears BarrageManager, so messages queued while hidden are dropped
     * instead of appearing later; the delayed barrage posts in initVideoObservers check isPaused
     * for the same reason.
     */
    fun setBarrageVisible(show: Boolean) {
        if (show) {
            findViewById<BarrageView>(R.id.barrageView).visibility = View.VISIBLE
            BarrageManager.resume()
        } else {
            findViewById<BarrageView>(R.id.barrageView).visibility = View.GONE
            BarrageManager.pause()
            BarrageManager.clear()
        }
    }

    /**
     * Applies the full-screen window state, resizes the gift animation view, shows the barrage
     * only in landscape, and moves the gift container, main video height and small window to match
     * the orientation.
     */
    private fun applyOrientationLayout(fullLand: Boolean) {
        PipUtils.setFullScreen(window, fullLand)
        updateLottieLayout(fullLand)
        setBarrageVisible(fullLand)
        // Landscape: the bottom info and portrait gift row are hidden, and GiftManager is attached
        // to the landscape container and restarted.
        if (fullLand) {
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).setCanDrag(true)
            findViewById<FrameLayout>(R.id.fragvideo_bottom_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_gift_portrait_container).visibility = View.GONE
            val landContainer = findViewById<LinearLayout>(R.id.ll_gift_land_container)
            landContainer.visibility = View.VISIBLE
            GiftManager.attach(this, findViewById(R.id.ll_gift_land_container))
            GiftManager.start()

            // The main video fills the parent height here; the portrait branch fixes it at 210 dp.
            val mainLayout = findViewById<RelativeLayout>(R.id.fragvideo_main_video)
            val mainLayoutParams = mainLayout.layoutParams as ConstraintLayout.LayoutParams
            mainLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            mainLayout.layoutParams = mainLayoutParams
            val winLayoutParams =
                findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).layoutParams as ConstraintLayout.LayoutParams
            // The window's portrait anchors are unset and parent end and bottom are set, so it
            // sits 10 dp in from the bottom-right corner at 97 by 73 dp; leaving the old
            // constraints set would pull it between both anchors.
            winLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            winLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            winLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            winLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            winLayoutParams.marginEnd = DisplayUtils.dip2px(this, 10f).toInt()
            winLayoutParams.bottomMargin = DisplayUtils.dip2px(this, 10f).toInt()
            winLayoutParams.height = DisplayUtils.dip2px(this, 73f).toInt()
            winLayoutParams.width = DisplayUtils.dip2px(this, 97f).toInt()
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).layoutParams =
                winLayoutParams
            // Translations are reset so a window dragged in the other orientation goes back to its
            // anchor.
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).translationX = 0f
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).translationY = 0f
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).setCanDrag(true)
            // The marquee notice is anchored to the top of the main video in landscape and to the
            // top of the bottom info in portrait.
            val notifyParam =
                findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).layoutParams as ConstraintLayout.LayoutParams
            notifyParam.topToTop = R.id.fragvideo_main_video
            findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).layoutParams = notifyParam

            // Landscape draws the layout behind a half-transparent status bar; portrait restores
            // visible system UI and a solid black bar.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.parseColor("#80000000")
        } else {
            // Portrait: the small window is shown and fixed in place, and gifts move to the
            // portrait container.
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).visibility = View.VISIBLE
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).setCanDrag(false)
            findViewById<FrameLayout>(R.id.fragvideo_bottom_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_gift_land_container).visibility = View.GONE
            val portraitLayout = findViewById<LinearLayout>(R.id.ll_gift_portrait_container)
            portraitLayout.visibility = View.VISIBLE
            GiftManager.attach(this, findViewById(R.id.ll_gift_portrait_container))
            GiftManager.start()

            val mainLayout = findViewById<RelativeLayout>(R.id.fragvideo_main_video)
            val mainLayoutParams = mainLayout.layoutParams as ConstraintLayout.LayoutParams
            mainLayoutParams.height = DisplayUtils.dip2px(this, 210f).toInt()
            mainLayout.layoutParams = mainLayoutParams
            val fm = supportFragmentManager
            // Looking up the tag first keeps repeated rotations from stacking copies of the bottom
            // fragment.
            if (fm.findFragmentByTag("bottom") == null) {
                fm.beginTransaction()
                    .add(R.id.fragvideo_bottom_info, portraitBottomFragment, "bottom").commit()
            }
            val winParams =
                findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).layoutParams as ConstraintLayout.LayoutParams
            // The window is anchored to the bottom info's top-left with 15 dp and 10 dp margins at
            // 120 by 90 dp; the end and bottom constraints from landscape are unset.
            winParams.startToStart = R.id.fragvideo_bottom_info
            winParams.topToTop = R.id.fragvideo_bottom_info
            winParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            winParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            winParams.marginStart = DisplayUtils.dip2px(this, 15f).toInt()
            winParams.topMargin = DisplayUtils.dip2px(this, 10f).toInt()
            winParams.height = DisplayUtils.dip2px(this, 90f).toInt()
            winParams.width = DisplayUtils.dip2px(this, 120f).toInt()
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).layoutParams =
                winParams
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).translationX = 0f
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).translationY = 0f
            findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).setCanDrag(false)
            val notifyParam =
                findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).layoutParams as ConstraintLayout.LayoutParams
            notifyParam.topToTop = R.id.fragvideo_bottom_info
            findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).layoutParams = notifyParam

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.statusBarColor = Color.parseColor("#000000")
        }
    }

    /**
     * A gift animation that is playing during a rotation is cancelled and hidden, and the next
     * pending gift starts at once. The view is then sized wrap by match in landscape and match by
     * wrap in portrait.
     */
    private fun updateLottieLayout(fullscreen: Boolean) {
        if (findViewById<LottieAnimationView>(R.id.lottie).isAnimating()) {
            findViewById<LottieAnimationView>(R.id.lottie).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
            if (GiftManager.pendingGifts().isNotEmpty()) {
                playLottie(GiftManager.pendingGifts().removeAt(0))
            }
        }
        val layoutParams = findViewById<LottieAnimationView>(R.id.lottie).layoutParams
        layoutParams.width = if (fullscreen) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<LottieAnimationView>(R.id.lottie).layoutParams = layoutParams
    }

    /**
     * Makes the view visible and loads the animation from the given URL; a failure is logged and
     * that gift is skipped. The animator listener added in initInputAndListeners plays the next
     * pending gift when this one ends.
     */
    private fun playLottie(zip: String?) {
        try {
            if (findViewById<LottieAnimationView>(R.id.lottie).visibility == View.GONE) {
                findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            }
            findViewById<LottieAnimationView>(R.id.lottie).setAnimationFromUrl(zip)
            findViewById<LottieAnimationView>(R.id.lottie).playAnimation()
        } catch (e: Exception) {
            Log.e("FragmentVideoLand", "全屏动效播放失败url:${zip}")
        }

    }


    /**
     * Point courses are always flagged as landscape and request it. Other courses keep their
     * current orientation and only record whether it is landscape.
     */
    open fun initOrientation() {
        if (CourseTypeUtils.isPoint(courseEntity)) {
            fragmentVideoViewModel.isFirstLoad.value = true
            setLandOrPort(true)
        } else {
            fragmentVideoViewModel.isFirstLoad.value =
                resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Sets up the view, the orientation, the data loads and all page-level observers; it runs once
     * from onCreate, after initControl has assigned control.
     */
    open fun initViewModels() {
        initOrientation()
        // The small window is clipped to the outline that VideoOutlineProvider gives it.
        findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).outlineProvider =
            VideoOutlineProvider()
        findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).clipToOutline =
            true
        // The notice hides itself once its marquee run finishes.
        findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).setOnFinishListener(object :
            MarqueeView.OnFinishListener {
            override fun onFinish() {
                findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).visibility =
                    View.GONE
            }
        })
        showBarrageDelayed()
        // The placeholder is chosen from the live status; the layout below follows the current
        // configuration, not the orientation just requested, because a requested change arrives
        // later through onConfigurationChanged.
        showPlaceholder(courseEntity.courseLiveStatus)
        applyOrientationLayout(resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (CourseTypeUtils.isPoint(courseEntity)) {
            // Picks the starting short video once. The cached short video is chosen when the list
            // holds an equal entity, otherwise the first item. Equality is decided by
            // FragShortVideoEntity.equals against an entity built from duration, end sequence,
            // start sequence, type "video" and video id.
            fragmentVideoViewModel.shortVideoList.observe(this, Observer<List<FragShortVideoEntity>> { t ->
                t?.let {
                    if (it.isNotEmpty()) {
                        if (courseEntity.shortVideoEntity == null) {
                            fragmentVideoViewModel.currentShortVideo.value = it[0]
                        } else {
                            val index = it.indexOf(
                                FragShortVideoEntity(
                                    courseEntity.shortVideoEntity.duration.toLong(),
                                    courseEntity.shortVideoEntity.endSequence.toLong(),
                                    null,
                                    courseEntity.shortVideoEntity.startSequence.toLong(),
                                    "video",
                                    courseEntity.shortVideoEntity.videoId
                                )
                            )
                            val fragShortVideoEntity = if (index != -1) it[index] else it[0]
                            fragmentVideoViewModel.currentShortVideo.value = fragShortVideoEntity
                        }
                        // After the first non-empty list, every observer this activity has on
                        // shortVideoList is removed, so later list updates do not reset the
                        // selection.
                        fragmentVideoViewModel.shortVideoList.removeObservers(this);
                    }
                }
            })

            // Seek to the saved study progress once the player knows its duration
            fragmentVideoViewModel.getStudyProgress().observe(this, Observer<Double> { progress ->
                if (progress != null) {
                    // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed while waitDuration is still polling.
                    lifecycleScope.launch {
                        seekTo(progress, waitDuration())
                    }
                }
            })
            fragmentVideoViewModel.currentShortVideo.observe(this, Observer<FragShortVideoEntity> { })
            // Fragment data is queried only when the course has a quizzes group id and a positive
            // course id; chapters need only the positive id.
            courseEntity.quizzesGroupId?.let {
                var longCourseId = courseEntity.courseId ?: 0
                if (longCourseId > 0)
                    fragmentVideoViewModel.queryFragData(
                        longCourseId,
                        AccountUtils.getIntUserId(this),
                        it
                    )
            }
            if ((courseEntity.courseId ?: 0) > 0)
                fragmentVideoViewModel.loadChapters(courseEntity.courseId ?: 0)

        }
        // The player is initialised once, after the first gold amount arrives, because
        // initVideoObservers reads that value as watchVideoDuration. removeObservers(this) then
        // drops every observer this activity holds on getGoldAmount().
        fragmentVideoViewModel.getGoldAmount().observe(this, Observer<Double> {

            initVideoObservers()
            fragmentVideoViewModel.getGoldAmount().removeObservers(this)
        })
        // This query feeds the gold-amount observer above, which starts the player; the gift list
        // loads independently.
        fragmentVideoViewModel.queryGoldAmount(AccountUtils.getUserId(this))
        fragmentVideoViewModel.getLiveGiftList()

        // replace rather than add, so layout_float holds only the control fragment tagged "float".
        supportFragmentManager.beginTransaction().replace(
            R.id.layout_float,
            controlFragment,
            "float"
        ).commit()
        // Each MOBILE emission shows a new warning dialog. Its negative button closes the
        // activity, and the positive label depends on whether the player is already playing.
        netStatusViewModel.netTypeLive().observe(this, Observer<NetType> {
            if (it == NetType.MOBILE) {
                val alertDialog = AlertDialogBuilder(this)
                alertDialog.setTitle("温馨提示")
                alertDialog.setMessage("您现在处于非Wifi网络环境中,开启视频会消耗您的流量并会影响视频的加载速度哦")
                alertDialog.setNegativeText("省点流量吧")
                alertDialog.setPositiveText(if (control.isPlaying()) "继续观看" else "任性开启")
                alertDialog.setNegativeListener {
                    closeActivity()
                }
                alertDialog.create()
                    .show()
            }
        })
        // With no live time, or a time of 0, the invitation dialog is requested through
        // dialogVisible. With a time above 0, the selected paper opens directly, and nothing opens
        // when no paper is selected.
        quizzViewModel.getUnfinishedFlag().observe(this, Observer {
            val alive = (control.liveEvents().timeLive().value ?: 0L) > 0
            if (!alive) {
                quizzViewModel.dialogVisible().value = true
            } else {
                openQuizzes(quizzViewModel.getSelectedPaper().value)
            }
        })
        // dialogVisible drives the invitation dialog both ways, and a "more" click opens the
        // quizzes dialog.
        quizzViewModel.dialogVisible().observe(this, Observer {
            showInvitationDialog(it)
        })
        quizzViewModel.moreClicked().observe(this, Observer {
            showQuizzesDialog()
        })
    }

    /**
     * Looks the dialog up by tag, so at most one invitation is shown. Hiding uses
     * dismissAllowingStateLoss, so it also works after state is saved. When the invitation is
     * dismissed, the quizzes dialog opens.
     */
    private fun showInvitationDialog(show: Boolean) {
        val instance: InvitationFinishTestDialog? =
            supportFragmentManager.findFragmentByTag("InvitationFinishTestDialog") as InvitationFinishTestDialog?
        if (show) {
            if (instance == null) {
                val test = InvitationFinishTestDialog()
                val data = Bundle()
                // The dialog's "isPoint" argument is true only when isReplayData is true.
                data.putBoolean("isPoint", fragmentVideoViewModel.isReplayData.value == true)
                test.arguments = data
                test.setDismissListener(object : InvitationFinishTestDialog.DismissListener {
                    override fun onDismiss() {
                        showQuizzesDialog()
                    }
                })
                test.show(
                    supportFragmentManager,
                    "InvitationFinishTestDialog"
                )
            }
        } else {
            instance?.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns early once the activity is finishing or destroyed, so no fragment dialog is shown on
     * a dying activity. A missing course or an empty quizzes group id shows a toast instead.
     */
    private fun showQuizzesDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (!::courseEntity.isInitialized) {
            ToastUtils.showText(this, "老师暂未配置随堂考")
            return
        }
        if (TextUtils.isEmpty(courseEntity.quizzesGroupId)) {
            ToastUtils.showText(this, "老师暂未配置随堂考")
            return
        }
        if (!StringUtils.isEmpty(courseEntity.quizzesGroupId)) {
            // The quiz page URL is built from the API host, course id, group id and user id, with
            // fixed system, channel and paper-type values.
            val url = ApiHost.getHost() + "/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1="+
                courseEntity.courseId+"&groupId="+courseEntity.quizzesGroupId+"&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber="+ AccountUtils.getUserId(this)
            // The html dialog is created once with the first URL; later calls show that same
            // instance again.
            if (quizzHtmlDialog == null) {
                quizzHtmlDialog = VideoQuizzNewHtmlDialog.newInstance(url) as VideoQuizzNewHtmlDialog
            }
            quizzHtmlDialog?.show(supportFragmentManager, "VideoQuizzNewHtmlDialog")
        } else {
            if (!quizzViewModel.getPapers().value.isNullOrEmpty()) {
                if (quizzDialog == null) {
                    quizzDialog =
                        VideoQuizzNewDialog.newInstance(
                            courseEntity.courseId ?: 0,
                            courseEntity.quizzesGroupId,
                            fragmentVideoViewModel.isReplayData.value == false,
                            quizzViewModel.getPapers().value,
                            true
                        ) as VideoQuizzNewDialog
                }
                try {
                    quizzDialog?.show(supportFragmentManager, "VideoQuizzNewDialog")
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initInputAndListeners() {
        // The first filter replaces a source that is exactly a newline with "", so Enter adds
        // nothing. The length filter caps the text at 30 characters, the same limit the counter
        // below counts down from.
        findViewById<ChatEditText>(R.id.et_send_message).filters =
            arrayOf(InputFilter { source, _, _, _, _, _ ->
                if (source.toString() == "\n") "" else null
            }, InputFilter.LengthFilter(30))
        // Trimmed-empty text shows a toast and leaves the input open. Replays never send to the
        // room: the text goes straight into the local barrage, together with the gold amount as an
        // Int. In a live room a muted user gets a toast and anyone else sends through control.
        // Every non-empty case then clears the field and hides the keyboard.
        findViewById<Button>(R.id.btn_send_message).setOnClickListener {
            val sendText = findViewById<ChatEditText>(R.id.et_send_message).chatText
            val message = sendText.trim().toString()
            if (message.isEmpty()) {
                ToastUtils.showRes(this, com.zenvetia.course.R.string.send_message_empty)
                return@setOnClickListener
            } else if (fragmentVideoViewModel.isReplayData.value == true) {
                val amount = fragmentVideoViewModel.getGoldAmount().value?.toInt() ?: 0
                BarrageManager.send(
                    BarrageMessage(
                        AccountUtils.getNickName(this),
                        "",
                        0,
                        0,
                        SpannableString(message),
                        amount,
                        0
                    )
                )
            } else if (control.liveEvents().mutedLive().value == true) {
                ToastUtils.showText(this, "您当前已被禁言")
            } else {
                control.sendChatMessage(message)
            }
            findViewById<ChatEditText>(R.id.et_send_message).text.clear()
            hideInputIfShown()
        }

        // The last argument is read once here from firstLoad, so later rotations do not change
        // what the listener was given.
        KeyboardUtils.listen(this, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardShown(heightPixels: Int) {
                // Showing the keyboard hides the invitation dialog and sets isSendingGift, which
                // RoomState reads for the input's style.
                quizzViewModel.dialogVisible().value = false
                fragmentVideoViewModel.isSendingGift.value = true
                if (isInputShown) {
                    // Places the bar just above the keyboard: screen height minus keyboard height
                    // minus 49 dp. Example: a 1920 px screen, an 800 px keyboard and 49 dp at
                    // density 3 (147 px) give y = 973.
                    val y = DisplayUtils.getScreenHeight(this@FragmentVideoLandActivity) - heightPixels -
                            DisplayUtils.dip2px(this@FragmentVideoLandActivity, 49f)
                    findViewById<RelativeLayout>(R.id.rl_send_message_layout).y = y.toFloat()
                }
            }

            // A hidden keyboard always ends input mode: it clears the flags and hides the bar,
            // whoever opened the keyboard.
            override fun onKeyboardHidden(heightPixels: Int) {
                fragmentVideoViewModel.isSendingGift.value = false
                isInputShown = false
                findViewById<RelativeLayout>(R.id.rl_send_message_layout).visibility = View.GONE
            }
        }, fragmentVideoViewModel.firstLoad.value == true)

        findViewById<ChatEditText>(R.id.et_send_message).addTextChangedListener(object :
            TextWatcher {
            // Shows the remaining characters out of 30, clamped so it never goes below 0. For
            // example, 27 typed characters leave 3, and any count of 5 or fewer switches to
            // color_value_ff7767.
            override fun afterTextChanged(s: Editable?) {
                var count: Int = s?.length ?: 0
                count = if (count > 30) 30 else count
                count = 30 - count
                findViewById<TextView>(R.id.tv_limit).setTextColor(
                    ContextCompat.getColor(
                        this@FragmentVideoLandActivity,
                        if (count <= 5) R.color.color_value_ff7767 else R.color.color_value_999999
                    )
                )
                findViewById<TextView>(R.id.tv_limit).text = count.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<LottieAnimationView>(R.id.lottie)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

                // Chains the gift queue: each finished animation starts the oldest pending gift,
                // if there is one.
                override fun onAnimationEnd(animation: Animator?) {
                    if (GiftManager.pendingGifts().isNotEmpty()) {
                        playLottie(GiftManager.pendingGifts().removeAt(0))
                    }
                }
            })
    }

    /**
     * Handler() is tied to the main looper here, so BarrageManager is set up on the main thread
     * 500 ms after this call.
     */
    private fun showBarrageDelayed() {
        Handler().postDelayed({
            BarrageManager.init(this, findViewById(R.id.barrageView), 5)
        }, 500)
    }

    /**
     * A null paper does nothing. Orientation is passed as 1 for landscape and 0 otherwise. An
     * empty recordId becomes 0, and a non-numeric one makes toInt throw NumberFormatException.
     */
    private fun openQuizzes(paper: QuizzesPaperEntity?) {
        if (paper == null) return
        val pass = ARouter.getInstance()
            .build("/course/NewVideoQuizzesDialog")
            .withInt("teachUnitId", courseEntity.courseId ?: 0)
            .withInt("from", 1)
            .withInt(
                "orientation", if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    1 else 0
            )
            .withInt("recordId", if (TextUtils.isEmpty(paper.recordId)) 0 else paper.recordId?.toInt() ?: 0)
            .withString("paperCode", paper.paperId)
            .withString("courseName", paper.paperName)
            .withString("relId",courseEntity.quizzesGroupId)
            .withBoolean("isOnlive", true)
            .withBoolean("isNewQuizzes",true)
        pass.navigation(this)
    }

    /**
     * Status 0 shows the not-started images with the spinner hidden; 1, 3 and 4 show the loading
     * images with the spinner; any other status leaves the layout's defaults.
     */
    private fun showPlaceholder(courseLiveStatus: Int) {
        when (courseLiveStatus) {
            0 -> {
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<ImageView>(R.id.activity_new_video_image)
                    .setImageResource(R.drawable.new_video_point_loading)
                findViewById<ImageView>(R.id.fragvideo_min_video_placeholder).setImageResource(R.drawable.new_video_point_teacher_ppt_loading)
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<TextView>(R.id.activity_new_immediately_text).text =
                    "课程尚未开始，先去预习吧"
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<ProgressBar>(R.id.activity_new_video_loading_image).visibility =
                    View.GONE
            }
            1, 3, 4 -> {
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<ImageView>(R.id.activity_new_video_image)
                    .setImageResource(R.drawable.new_video_onlive_loading)
                findViewById<ImageView>(R.id.fragvideo_min_video_placeholder).setImageResource(R.drawable.new_video_onlive_teacher_ppt_loading)
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<TextView>(R.id.activity_new_immediately_text).text =
                    "视频正在加载中，请稍等~"
                findViewById<View>(R.id.fragvideo_main_video_placeholder).findViewById<ProgressBar>(R.id.activity_new_video_loading_image).visibility =
                    View.VISIBLE

            }
            else -> {
            }
        }
    }

    /**
     * Builds the player request. Point courses use playWebcastId with isPoint true, others use
     * courseOnShowId. isFakeLive is true only for the exact string "newLive". watchVideoDuration
     * takes the gold amount truncated to Int, or -1 when none is set. After initPlayer, every
     * event observer is bound to this activity's lifecycle.
     */
    open fun initVideoObservers() {
        val requestData = NewVideoEntity()
        requestData.liveProvider = "melsanor"
        requestData.isFakeLive = "newLive" == courseEntity.isFakeLive
        if (CourseTypeUtils.isPoint(courseEntity)) {
            requestData.isPoint = true
            requestData.classNumber = courseEntity.playWebcastId
        } else {
            requestData.classNumber = courseEntity.courseOnShowId
            requestData.isPoint = false
        }
        requestData.pptView = findViewById(R.id.fragvideo_main_video)
        requestData.videoView = findViewById(R.id.fragvideo_min_video)
        requestData.watchVideoDuration = fragmentVideoViewModel.getGoldAmount().value?.toInt() ?: -1
        control.initPlayer(requestData)
        control.liveEvents().landReadyLive()
            .observe(this, Observer<Boolean> {
                // The placeholder goes away once the player reports it is ready; false or null
                // leaves it showing.
                if (it == true) {
                    findViewById<View>(R.id.fragvideo_main_video_placeholder).visibility = View.GONE
                }
            })

        // Being signed in elsewhere shows a toast and closes the page.
        control.liveEvents().kickedLive().observe(this, Observer<Boolean> {
            if (it == true) {
                ToastUtils.showText(
                    this,
                    "您的帐号已在其它设备登陆，若非本人操作，请及时修改密码"
                )
                closeActivity()
            }
        })
        control.liveEvents().receivedMessageLive()
            .observe(this, Observer<ImLiveReceiveMsgNotify.DataBean> {
                // In portrait (firstLoad false) every message reaches the view model; in
                // landscape only while canReceiveMessages is true.
                if (fragmentVideoViewModel.firstLoad.value == false || canReceiveMessages) {
                    fragmentVideoViewModel.onLiveGiftMessage(it)
                }
                // In landscape each message also becomes a barrage item 500 ms later; it is
                // skipped when conversion gives null, the barrage is paused, or the activity has
                // been destroyed by then.
                if (fragmentVideoViewModel.firstLoad.value == true) {
                    Handler().postDelayed({
                        val converted = fragmentVideoViewModel.toReceivedMessage(it)
                        if (converted != null && !BarrageManager.isPaused() && !isDestroyed) {
                            BarrageManager.addMessage(converted)
                        }
                    }, 500)
                }
            })
        control.liveEvents().sentMessageLive().observe(this,
            Observer<ImLiveSendMsgRes.DataBean> {
                // Messages this user sent go only to the barrage, and only when firstLoad is true;
                // they are not passed to the view model.
                if (fragmentVideoViewModel.firstLoad.value == true) {
                    Handler().postDelayed({
                        val converted = fragmentVideoViewModel.toSentMessage(it)
                        if (converted != null && !BarrageManager.isPaused() && !isDestroyed) {
                            BarrageManager.addMessage(converted)
                        }
                    }, 500)
                }
            })
        control.liveEvents().messageRecordsLive()
            .observe(this, Observer<List<PullVideoMsgRecord.MessageRecord>> {
                // History records follow the same gate as live messages, and the barrage copy
                // skips null or empty conversions.
                if (fragmentVideoViewModel.firstLoad.value == false || canReceiveMessages) {

                    fragmentVideoViewModel.onMessageRecords(it)
                }
                if (fragmentVideoViewModel.firstLoad.value == true) {
                    Handler().postDelayed({
                        val converted = fragmentVideoViewModel.toChatMessages(it)
                        if (converted != null && converted.isNotEmpty() && !BarrageManager.isPaused() && !isDestroyed) {
                            BarrageManager.addMessages(converted)
                        }
                    }, 500)
                }
            })
        // A second observer on the same LiveData; both receive every value, and this one shows
        // only msgType 2 messages as the marquee notice.
        control.liveEvents().receivedMessageLive()
            .observe(this, Observer<ImLiveReceiveMsgNotify.DataBean> {
                if (it != null && it.msgType == 2) {
                    findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).setContent(it.msgData)
                    findViewById<MarqueeView>(R.id.tv_notify_onlive_activity).visibility =
                        View.VISIBLE
                }
            })


        // Reload the quizzes of a live course whenever the live time updates
        control.liveEvents().timeLive().observe(this, Observer<Long> {
            runOnUiThread {
                // Replays skip the reload, and so does an unset isReplayData, because the check is
                // for exactly false.
                if (fragmentVideoViewModel.isReplayData.value == false) {
                    quizzViewModel.loadHomeworkPapers(
                        courseEntity.courseId.toString(),
                        courseEntity.quizzesGroupId
                    )
                }
            }
        })

        control.liveEvents().pipExitLive().observe(this, Observer {
            // Finishes only when the exit event is true, the SDK is at least N, and the activity
            // is still in picture-in-picture mode.
            if (it && ResourceUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
                if (isInPictureInPictureMode) {
                    finish()
                }
            }
        })
        control.liveEvents().noopLive().observe(this, Observer<Any?> { })
        // Subclass hooks run last, once the player and the base observers exist.
        observePromotes()
        observePayEvents()
    }

    /** The teacher's promotions pushed into the room; the free course page's sell side listens here. */
    open fun observePromotes() {
    }

    /** Pay results of the room's sales; the free course page listens here. */
    open fun observePayEvents() {
    }

    /**
     * Does nothing unless the player is playing and picture-in-picture is supported. Landscape
     * first requests portrait. Every child of the root view is then hidden, the invitation and
     * quiz dialogs are dismissed, and only the main video is shown. Finally the window opens at a
     * 360:210 aspect ratio, about 1.71. onPictureInPictureModeChanged restores the control group
     * if the user expands it.
     */
    fun enterPip() {
        if (!control.isPlaying()) {
            return
        }
        if (PipUtils.isPipSupported(this)) {
            if (fragmentVideoViewModel.firstLoad.value == true) {
                setLandOrPort(false)
            }
            val mainViewGroup: ViewGroup = findViewById(R.id.frag_video_main_rootview)
            for (i in 0 until mainViewGroup.childCount) {
                val child: View = mainViewGroup.getChildAt(i)
                child.visibility = View.GONE
            }
            val test: InvitationFinishTestDialog? =
                supportFragmentManager.findFragmentByTag("InvitationFinishTestDialog") as InvitationFinishTestDialog?
            test?.dismissAllowingStateLoss()
            quizzDialog?.dismissAllowingStateLoss()
            quizzHtmlDialog?.dismissAllowingStateLoss()

            // 显示默认View
            findViewById<RelativeLayout>(R.id.fragvideo_main_video).visibility = View.VISIBLE

            val params: PictureInPictureParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(360, 210))
                .build()
            enterPictureInPictureMode(params)
            StatisticsManager.trackEvent("floating_video_show", "livepage")
        }
    }

    /**
     * Runs on each resume: a point course showing portrait (firstLoad false) is sent back to
     * landscape; live courses and unloaded pages are left alone.
     */
    open fun autoLandIfNeeded() {
        if (!isCourseLoaded()) return
        val landModeAnnotation = CourseTypeUtils.isPoint(courseEntity)
        if (landModeAnnotation &&
            fragmentVideoViewModel.firstLoad.value == false
        ) {
            setLandOrPort(true)
        }
    }

    /**
     * Skips courses without a positive id. The room gets a JSON text with id, name, price and
     * count, for example count 3 for three gifts. The view model call gets the same class number
     * rule as initVideoObservers and an empty teacher email when none is set.
     */
    override fun sendGift(giftEntity: GiftMessageEntity, giftNum: Int, goodsCategory: Int) {
        if ((courseEntity.courseId ?: 0) <= 0) return
        val giftJson = JSONObject()
        giftJson.put("id", giftEntity.id)
        giftJson.put("name", giftEntity.name)
        giftJson.put("price", giftEntity.price)
        giftJson.put("count", giftNum)
        control.sendGiftMessage(giftJson.toString())
        fragmentVideoViewModel.sendGift(
            courseEntity.courseId ?: 0,
            if (CourseTypeUtils.isPoint(courseEntity)) courseEntity.playWebcastId else courseEntity.courseOnShowId,
            courseEntity.teacherEmail ?: "",
            giftEntity.id,
            giftNum,
            goodsCategory
        )
    }

    /**
     * While an animation plays, this user's own gift replaces it at once and other users' gifts
     * are queued in GiftManager; when no animation is playing, any gift plays immediately.
     */
    fun onGiftReceived(giftMessageEntity: GiftMessageEntity) {
        if (findViewById<LottieAnimationView>(R.id.lottie).isAnimating()) {
            if (giftMessageEntity.userId == AccountUtils.getUserId(this)) {
                playLottie(giftMessageEntity.giftLotteryZip)
            } else {
                GiftManager.enqueue(giftMessageEntity.giftLotteryZip)
            }
        } else {
            playLottie(giftMessageEntity.giftLotteryZip)
        }
    }


    /**
     * A new dialog is created and shown unless one is already visible. Its first argument is true
     * when isReplayData is true or unset, because the check is != false.
     */
    fun openGiftDialog() {
        val pageName =
            if (CourseTypeUtils.isPoint(courseEntity)) "short_replay_page" else "livepage"
        StatisticsManager.trackEventWithValue("click_gift", pageName, courseEntity.courseId)
        if (giftDialog?.isVisible != true) {
            giftDialog =
                VideoGiftDialog.newInstance(
                    this.fragmentVideoViewModel.isReplayData.value != false,
                    fragmentVideoViewModel.getClassTime().value ?: 0.0
                )
            giftDialog?.show(supportFragmentManager, "VideoGiftDialog")
        }
    }

    /**
     * Only sets the flag that the live message observers read; already delivered messages are
     * unaffected.
     */
    fun setCanReceiveMessages(canReceive: Boolean) {
        this.canReceiveMessages = canReceive
    }

    fun setWindowVisibility(visibility: Int) {
        findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).visibility = visibility
    }

    /**
     * isInputShown is set before the keyboard opens, so onKeyboardShown knows to place the bar
     * above it; focus is requested so the soft input attaches to the chat field.
     */
    fun showSendMessageInput() {
        isInputShown = true
        findViewById<RelativeLayout>(R.id.rl_send_message_layout).visibility = View.VISIBLE
        findViewById<ChatEditText>(R.id.et_send_message).isFocusable = true
        findViewById<ChatEditText>(R.id.et_send_message).isFocusableInTouchMode = true
        findViewById<ChatEditText>(R.id.et_send_message).requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.showSoftInput(findViewById(R.id.et_send_message), 0)
    }

    /**
     * Passes the two view model values to the dialog, each 0.0 when unset, under the keys
     * totalTime and totalGold.
     */
    fun openUserInfoDialog() {
        StatisticsManager.trackEventWithValue("click_user_level", "livepage", -1)
        val dia = UserInfoDialog()
        dia.arguments = bundleOf(
            "totalTime" to (fragmentVideoViewModel.getGoldAmount().value ?: 0.0),
            "totalGold" to (fragmentVideoViewModel.getClassTime().value ?: 0.0)
        )
        dia.show(supportFragmentManager, "UserInfoDialog")
    }

    /**
     * Polls control.duration every 100 ms on the IO dispatcher and returns it as Int once
     * positive; if no duration ever arrives it keeps polling until the coroutine is cancelled.
     */
    suspend fun waitDuration(): Int {
        return withContext(Dispatchers.IO) {
            while (control.duration <= 0) {
                delay(100)
            }
            control.duration.toInt()
        }
    }

    fun onPlayTick(progress: Long) {
    }


    /**
     * Only requests an orientation; the layout follows when onConfigurationChanged is delivered.
     */
    fun setLandOrPort(isLand: Boolean) {
        requestedOrientation = if (!isLand) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Reads the small window's visibility, which setWindowVisibility and the portrait layout set.
     */
    fun getWindowVisibility(): Int {
        return findViewById<GenseeVideoLayout>(R.id.activity_new_video_rl_window_layout).visibility
    }

    /**
     * Closes the keyboard only when it was opened through showSendMessageInput; onKeyboardHidden
     * then clears the flag and hides the bar.
     */
    fun hideInputIfShown() {
        if (isInputShown) {
            DisplayUtils.hideKeyboard(this, findViewById<ChatEditText>(R.id.et_send_message))
        }
    }
}

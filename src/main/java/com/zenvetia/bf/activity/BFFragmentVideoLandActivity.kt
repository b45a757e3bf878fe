/*
 * Runs the video lesson page. It takes a CourseEntity left in DataHolder under
 * "BFFragmentVideoLandActivity.courseEntity" and plays it as a recorded point video or as a live
 * class through the lazily built BFPlayerControl. Around the player it handles landscape and
 * portrait layouts, picture-in-picture, chat or notes input, gift animations, quizzes and a
 * teacher-evaluation entrance. onCreate sets courseEntity, then initData starts the view-model
 * loads, initView wires orientation, layout and observers, observeLiveData registers receivers and
 * input listeners, and initEvaluateDialog starts counting watched seconds. The player is built by
 * initVideo only after vm.watchedDuration first emits, and from then on the page reacts to the
 * LiveData on control.getPlayerState(). onDestroy unregisters the receivers, reports progress for
 * point videos and releases the player and GiftOverlay.
 */
package com.zenvetia.bf.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import barrage.BarrageItem
import bfres.StringIds
import app.resources2.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.gensee.chat.gif.SpanResource
import com.zenvetia.bf.databinding.BfActivityFragVideoMainBinding
import com.zenvetia.bf.fragment.BFVideoControlFragment
import com.zenvetia.bf.fragment.BFVideoPortraitBottomFragment
import com.zenvetia.bf.fragment.SharePosterDialog
import com.zenvetia.bf.utils.BfVideoUtils
import com.zenvetia.bf.view.BFLeranClockInDialog
import com.zenvetia.bf.view.BFViewAllFreeCourseDialogFragment
import com.zenvetia.bf.view.BfEvaluationTeacherDialoggFragment
import com.zenvetia.bf.view.BfEvaluationTeacherDialoggLandFragment
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.nodestudy.ChooseStudyDialog
import com.zenvetia.core.ui.CommonDialogFragment
import com.zenvetia.core.ui.customView.MarqueeView
import com.zenvetia.core.utils.NetStatusViewModel
import com.zenvetia.course.entity.NewVideoEntity
import com.zenvetia.course.entity.QuizzesPaperEntity
import com.zenvetia.course.ui.video.VideoQuizzViewModel
import com.zenvetia.course.ui.video.fragvideo.VideoBaseActivity
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import com.zenvetia.course.ui.video.fragvideo.gift.VideoGiftDialog
import com.zenvetia.course.ui.video.newVideo.dialog.InvitationFinishTestDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoQuizzNewHtmlDialog
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.TextureRenderView
import commonres.CommonStringIds
import app.resources3.AppRouter
import app.resources3.ColorIds
import app.resources3.DrawableRes2
import app.resources3.LearnStringRes
import coreutils.AppConfig
import app.common.AppInfoUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonAlertDialog
import app.common.DensityUtils
import com.zenvetia.core.utils.NetType as NetworkType
import coreutils.QuizGroupUtils
import app.common.StatisticsHelper
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.UserUtils
import coreutils.ViewShotUtils
import coreutils.WindowUtils
import coreutils.isEvaluationHidden
import coreutils.isPointVideo
import coreutils.showAllowingLoss
import coreutils.showSafely
import app.course.res.StringIds as CourseStringIds
import app.course.res.DrawableIds
import com.zenvetia.course.ui.video.fragvideo.gift.VideoGiftDialog.OnSendGiftListener as VideoGiftCallback
import store.DataStore as DataHolder
import download.DownloadHelper
import events.VideoPageEvent
import gift.overlay.GiftOverlay
import keyboard.AppChannelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import outline.RoundOutlineProvider
import org.greenrobot.eventbus.EventBus
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import videoaction.VideoActionCallback
import viewbinding.ActivityViewBindingDelegate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashMap

/**
 * Opened by this route path. The lesson is not passed in the intent but through DataHolder, which
 * onCreate reads. The class answers VideoActionCallback (share, clock-in, gifts received, course
 * entity) and the gift dialog's send callback.
 */
@Route(path = "/bf/BFFragmentVideoLandActivity")
open class BFFragmentVideoLandActivity : VideoBaseActivity(),
    VideoActionCallback, VideoGiftCallback {

    /**
     * Set once in onCreate from DataHolder and read without a check by most members. Reading it
     * before that throws, so code that can run earlier should use isCourseEntityInitialized or
     * getCourseEntityOrNull.
     */
    lateinit var courseEntity: CourseEntity
    /**
     * Stamped with SystemClock.elapsedRealtime() the first time the player reports it has loaded.
     * It stays 0 until then, and only this class can write it.
     */
    var startTime: Long = 0
        private set
    /**
     * showGiftDialog builds a new dialog on each call unless the one held here is still visible.
     */
    private var giftDialog: VideoGiftDialog? = null
    /**
     * True from showChatInput until the keyboard listener reports the keyboard hidden.
     * hideSoftKeyBoard and the repositioning of the input bar both depend on it.
     */
    private var chatInputShown = false
    /**
     * Built on the first request for a web quiz and reused after that, so it keeps the URL it was
     * first given.
     */
    private var htmlQuizzDialog: VideoQuizzNewHtmlDialog? = null
    /**
     * Built on the first request for a native quiz and reused, keeping the papers it was first
     * given.
     */
    private var quizzDialog: VideoQuizzNewDialog? = null
    /**
     * Held so that showLogin does nothing while a login prompt is already on screen.
     */
    private var loginDialogShow: CommonAlertDialog? = null
    /**
     * Screen width minus the 167 dp side window. For example, a 1080 px screen at density 3 gives
     * 1080 - 501 = 579.
     */
    private var landWidth = 0f
    private var loginReceiver: LoginSuccessReceiver? = null
    /**
     * Whether the landscape side window is shown. It starts false, so landscape opens with that
     * window hidden until handleCollapse toggles it.
     */
    private var isExpanded = false
    /**
     * Stamped with the wall-clock time on every emission of the player's isLoaded value, including
     * false ones.
     */
    private var lastPlayTime = 0L
    /**
     * Set from the server check in initEvaluateDialog or by a confirmed evaluation. While true,
     * the play-tick counter stops counting and the entrance is not shown again.
     */
    var isEvaluated: Boolean = false

    /** Seconds watched, counted towards the evaluation entrance */
    private var watchDuration: Long = 0

    /** Seconds that must be watched before the evaluation entrance shows */
    private var timeLimit: Int = -1

    /**
     * The JvmName keeps this getter from clashing with the getPlayerControl() function below,
     * which would otherwise compile to the same JVM signature.
     */
    @get:JvmName("playerControlOf")
    val playerControl by lazy { BFPlayerControl() }
    /**
     * control and controlProxy are further names for the single playerControl instance, which is
     * created the first time any of them is read.
     */
    val control: VideoControl by lazy { playerControl }
    val controlProxy: VideoControl get() = control

    /** The page's model under the names its parts read it by. */
    @get:JvmName("viewModelOf")
    val viewModel: BFFragmentVideoViewModel get() = vm
    /**
     * viewModel, videoViewModel and getViewModel() all return the same vm instance.
     */
    val videoViewModel: BFFragmentVideoViewModel get() = vm
    /**
     * viewBinding is another name for mViewBinding.
     */
    val viewBinding: BfActivityFragVideoMainBinding get() = mViewBinding

    fun getViewModel(): BFFragmentVideoViewModel = vm

    fun getPlayerControl(): BFPlayerControl = playerControl

    /**
     * The page name used as the statistics page key. It throws if courseEntity is not set yet.
     */
    fun getPageName(): String = pageName()

    /**
     * Despite the set- prefix, setPublicPageName only returns a name; this getter just forwards to
     * it.
     */
    fun getPublicPageName(): String = setPublicPageName()
    private var isFirstEnter = true
    /**
     * Chosen on each showChatInput call. It decides whether the send button posts a chat message
     * or a note, and which input filters apply.
     */
    private var isChatMode = true
    /**
     * Scoped to this activity through ViewModelProvider, so every lookup of vm and its aliases
     * reaches one instance.
     */
    val vm: BFFragmentVideoViewModel by lazy {
        ViewModelProvider(this).get(BFFragmentVideoViewModel::class.java)
    }
    val quizzViewModel: VideoQuizzViewModel by lazy {
        ViewModelProvider(this).get(VideoQuizzViewModel::class.java)
    }
    /**
     * One instance, placed into layout_float under the tag "float" by initView. Barrages, notes
     * and the expanded state are all pushed to it.
     */
    private val controlFragment: BFVideoControlFragment by lazy { BFVideoControlFragment() }
    /**
     * Shown once when the player reports an invalid token; isAdded stops it from being shown
     * twice.
     */
    private val loginDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.newInstance(
            this.getString(StringIds.bf_tips),
            this.getString(StringIds.bf_tips_content),
            this.getString(StringIds.bf_tips_login_again)
        )
    }
    /**
     * Added under the tag "bottom" the first time the portrait layout is applied.
     */
    private val bottomFragment: BFVideoPortraitBottomFragment by lazy { BFVideoPortraitBottomFragment() }
    val netStatusViewModel: NetStatusViewModel by lazy {
        ViewModelProvider(this).get(NetStatusViewModel::class.java)
    }
    /**
     * The delegate builds the binding for this activity; onCreate touches it early so the views
     * exist before anything else reads them.
     */
    val mViewBinding: BfActivityFragVideoMainBinding by ActivityViewBindingDelegate(
        BfActivityFragVideoMainBinding::class.java,
        this
    )
    /**
     * Registered in onCreate for the FINISH_NEW_PIP_ACTION broadcast and unregistered in
     * onDestroy.
     */
    private val pipBroadcast = PipBroadcast()

    /**
     * Implemented in observeLiveData so that a login-success broadcast finishes the page.
     */
    interface LoginCallback {
        fun onLoginSuccess()
    }

    /** What the all-free-lessons dialog calls once the learner has signed up. */
    interface ViewAllFreeCourseCallback {
        fun onAction()
    }

    /** The page's listener for that dialog: a sign-up closes it like its close button. */
    interface FreeCourseDialogListener : ViewAllFreeCourseCallback {
        fun onClose()

        override fun onAction() = onClose()
    }

    /** The lesson the page plays, under the names the sell dialogs ask for it. */
    fun getCourseInfo(): CourseEntity = courseEntity

    /**
     * The JvmName avoids a clash with the getter the JVM generates for the courseEntity property,
     * which has the same name and signature.
     */
    @JvmName("courseEntityOf")
    fun getCourseEntity(): CourseEntity = courseEntity

    /**
     * Picks the public page key by lesson kind: point (recorded) videos get "public_recordpage",
     * all others "public_livepage".
     */
    fun setPublicPageName(): String {
        return if (courseEntity.isPointVideo()) "public_recordpage" else "public_livepage"
    }

    /**
     * Only acts while the chat input is open, so calling it at other times leaves the keyboard
     * alone.
     */
    fun hideSoftKeyBoard() {
        if (chatInputShown) {
            DensityUtils.hideSoftInput(this, mViewBinding.etSendMessage)
        }
    }

    /**
     * Opens the all-free-lessons dialog in the current orientation. The icon argument is not read
     * here.
     */
    fun showViewAllFreeCourseDialog(icon: View) {
        BFViewAllFreeCourseDialogFragment(vm.isLandscape.value, courseEntity, object : FreeCourseDialogListener {
            override fun onClose() {
                // Closing the dialog clears the flag in the view model that records it as shown.
                val data = vm.freeCourseDialogShown
                data.value = false
                // Unless playback has completed, restores the play status saved as paused. A null
                // completion value counts as not false, so the status is then left as it is.
                if (control.getPlayerState().isPlayCompleted.value == false) {
                    control.getPlayerState().playStatus.value = control.getPlayerState().pausedPlayStatus.value
                }
            }
        }).show(supportFragmentManager, "ViewAllFreeCourseDialogFragment")
    }

    /** Watermark: nickname (at most 2 chars, then "...") followed by the user id */
    private fun updateTitleText() {
        // For example, nickname "Alexander" with id "1024" gives "Al...1024", while "Bo" gives
        // "Bo1024".
        val nickName = UserManager.nickName().get()
        val userId = UserManager.userId().get()
        buildString {
            // takeIf yields null for names of two characters or fewer, so the elvis branch appends
            // the whole name. For longer names, let returns the builder, so the elvis branch is
            // skipped.
            nickName.takeIf { it.length > 2 }?.let {
                append(it.subSequence(0, 2))
                append("...")
            } ?: append(nickName)
            append(userId)
        }.also { mViewBinding.tvWatermark.text = it }
    }

    /**
     * Opens the bottom input bar. chatMode true sends chat (30-character limit with the emoji
     * filter, counter shown); false submits a note (100 characters, counter hidden, hint shown).
     */
    fun showChatInput(chatMode: Boolean = true) {
        chatInputShown = true
        isChatMode = chatMode
        mViewBinding.layoutInput.visibility = View.VISIBLE
        // The old text is cleared before the filters are swapped, so leftover text is never
        // checked against the other mode's limits.
        mViewBinding.etSendMessage.text.clear()
        updateInputFilters()
        if (chatMode) {
            mViewBinding.btnSend.text = getString(CommonStringIds.btn_text_send)
            mViewBinding.etSendMessage.hint = ""
            mViewBinding.tvTextCount.visibility = View.VISIBLE
        } else {
            mViewBinding.btnSend.text = getString(StringIds.notes_submit_text)
            mViewBinding.etSendMessage.hint = getString(StringIds.notes_input_hint)
            mViewBinding.etSendMessage.setHintTextColor(Color.parseColor("#C3C3CA"))
            mViewBinding.tvTextCount.visibility = View.GONE
        }
        // The field is made focusable and focused before showSoftInput is asked. If the
        // input-method service cannot be cast, the keyboard is just not requested. The keyboard
        // listener in observeLiveData then moves the bar above it.
        mViewBinding.etSendMessage.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            (this@BFFragmentVideoLandActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(this, 0)
        }
    }

    /**
     * Shows or hides the small window that holds the second video view.
     */
    override fun setAnimVisible(visibility: Int) {
        mViewBinding.activityNewVideoRlWindowLayout.visibility = visibility
    }

    override fun getSmallWindowVisibility(): Int {
        return mViewBinding.activityNewVideoRlWindowLayout.visibility
    }

    /**
     * Rebuilds constraints for the orientation. Landscape: the video fills the screen with 6 dp
     * margins and a 37 dp top, has rounded corners and ends where the 167x125 dp side window at
     * the top end begins. Portrait: the video is 210 dp tall and full width, and a 120x90 dp
     * window sits under it on the bottom info area. Full screen and the gift layout are updated
     * before the PiP check, so in PiP only those two change.
     */
    private fun updateLandscapeLayout(isLand: Boolean) {
        WindowUtils.setFullScreen(window, isLand)
        updateGiftAnimLayout(isLand)
        // In picture-in-picture the layout that enterPip set up is kept as it is.
        if (control.getPlayerState().isPipMode.value == true) return
        if (isLand) {
            mViewBinding.activityNewVideoRlWindowLayout.outlineProvider = RoundOutlineProvider(0)
            mViewBinding.activityNewVideoRlWindowLayout.clipToOutline = true
            // In landscape the side window follows isExpanded, so rotating keeps the user's
            // choice.
            mViewBinding.activityNewVideoRlWindowLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
            mViewBinding.videoLayout.outlineProvider =
                RoundOutlineProvider(DensityUtils.dip2px(AppConfig.getInstance().getContext(), 10f).toInt())
            mViewBinding.videoLayout.clipToOutline = true
            mViewBinding.layoutTopBar.visibility = View.GONE
            mViewBinding.portGiftLayout.visibility = View.GONE
            mViewBinding.landGiftLayout.visibility = View.VISIBLE
            // Gift overlays are attached to the layout of the current orientation and resumed
            // after each switch.
            GiftOverlay.attach(this, mViewBinding.landGiftLayout)
            GiftOverlay.resume()
            mViewBinding.viewLandBg.visibility = View.VISIBLE
            mViewBinding.tvCollapsed.visibility = View.VISIBLE
            mViewBinding.tvLandTitle.text = AppInfoUtils.getTitleText(this)
            landWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 167f)
            (mViewBinding.layoutFloat.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            mViewBinding.layoutTopBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 6f).toInt()
            }
            mViewBinding.videoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                marginEnd = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 6f).toInt()
                marginStart = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 6f).toInt()
                topMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 37f).toInt()
                bottomMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 6f).toInt()
                // Ending the video at the side window's start keeps the two from overlapping.
                endToStart = ViewIds.activity_new_video_rl_window_layout
            }
            mViewBinding.activityNewVideoRlWindowLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Unsetting start and bottom leaves the window tied only to the parent's top and
                // end.
                startToStart = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                marginEnd = 0
                topMargin = 0
                height = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 125f).toInt()
                width = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 167f).toInt()
            }
            // Translation is reset and dragging turned off, so an offset from an earlier drag does
            // not survive the switch.
            mViewBinding.activityNewVideoRlWindowLayout.translationX = 0f
            mViewBinding.activityNewVideoRlWindowLayout.translationY = 0f
            mViewBinding.activityNewVideoRlWindowLayout.setCanDrag(false)

            // The notice marquee is tied to the top of the video in landscape and to the bottom
            // info area in portrait.
            mViewBinding.noticeView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ViewIds.video_layout
            }

            // The evaluation entrance sits 40 dp from the top-left in landscape, and 180 dp below
            // the small window's top in portrait.
            mViewBinding.layoutEvaluationTeacher.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 40f).toInt()
            }
        } else {
            mViewBinding.layoutEvaluationTeacher.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ViewIds.activity_new_video_rl_window_layout
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 180f).toInt()
            }
            mViewBinding.activityNewVideoRlWindowLayout.outlineProvider = RoundOutlineProvider(10)
            mViewBinding.activityNewVideoRlWindowLayout.clipToOutline = true
            mViewBinding.activityNewVideoRlWindowLayout.visibility = View.VISIBLE
            mViewBinding.videoLayout.outlineProvider = RoundOutlineProvider(0)
            mViewBinding.videoLayout.clipToOutline = true
            landWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 167f)
            mViewBinding.layoutTopBar.visibility = View.VISIBLE
            mViewBinding.landGiftLayout.visibility = View.GONE
            mViewBinding.portGiftLayout.visibility = View.VISIBLE
            mViewBinding.layoutTopBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 0
            }
            GiftOverlay.attach(this, mViewBinding.portGiftLayout)
            GiftOverlay.resume()

            mViewBinding.viewLandBg.visibility = View.GONE
            mViewBinding.tvCollapsed.visibility = View.GONE
            (mViewBinding.layoutFloat.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ViewIds.video_layout
                topToTop = ViewIds.video_layout
            }
            mViewBinding.videoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 210f).toInt()
                marginEnd = 0
                marginStart = 0
                topMargin = 0
                bottomMargin = 0
                endToStart = ConstraintLayout.LayoutParams.UNSET
            }

            // The tag lookup keeps each rotation back to portrait from adding a second bottom
            // fragment.
            if (supportFragmentManager.findFragmentByTag("bottom") == null) {
                supportFragmentManager
                    .beginTransaction()
                    .add(ViewIds.fragvideo_bottom_info, bottomFragment, "bottom")
                    .commit()
            }
            val fragvideoBottomInfo = ViewIds.fragvideo_bottom_info
            // In portrait the small window is always visible, tied to the bottom info area's
            // top-start with 15 dp and 10 dp margins.
            mViewBinding.activityNewVideoRlWindowLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = fragvideoBottomInfo
                topToTop = fragvideoBottomInfo
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                marginStart = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 15f).toInt()
                topMargin = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 10f).toInt()
                height = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 90f).toInt()
                width = DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 120f).toInt()
            }
            mViewBinding.activityNewVideoRlWindowLayout.translationX = 0f
            mViewBinding.activityNewVideoRlWindowLayout.translationY = 0f
            mViewBinding.activityNewVideoRlWindowLayout.setCanDrag(false)

            mViewBinding.noticeView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = fragvideoBottomInfo
            }
        }
    }

    /**
     * Stops a running gift animation (playing the next queued one) and resizes the animation view
     */
    private fun updateGiftAnimLayout(isLand: Boolean) {
        // Cancelling first means a rotation drops the gift that is playing but not the waiting
        // ones. The queue is read from the front, so gifts play in arrival order.
        if (mViewBinding.lottieGift.isAnimating) {
            mViewBinding.lottieGift.cancelAnimation()
            mViewBinding.lottieGift.visibility = View.GONE
            if (GiftOverlay.getGiftQueue().isNotEmpty()) {
                showGiftAnimation(GiftOverlay.getGiftQueue().removeAt(0))
            }
        }
        val layoutParams = mViewBinding.lottieGift.layoutParams
        // Landscape wraps the width and fills the height; portrait fills the width and wraps the
        // height.
        layoutParams.width = if (isLand) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = if (isLand) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        mViewBinding.lottieGift.layoutParams = layoutParams
    }

    /**
     * Status 0 gets the point-video loading images and the first tip with the hint hidden. 1, 3
     * and 4 get the live images, the second tip and the hint. Any other value, such as 2, leaves
     * the loading views as they are.
     */
    private fun updateCourseTips(status: Int) {
        if (status == 0) {
            mViewBinding.layoutLoading.ivLoading.setImageResource(DrawableRes2.new_video_point_loading)
            mViewBinding.ivTeacherLoading.setImageResource(DrawableIds.new_video_point_teacher_ppt_loading)
            mViewBinding.layoutLoading.tvLoadingTips.text = getString(StringIds.bf_course_tips_1)
            mViewBinding.layoutLoading.tvLoadingHint.visibility = View.GONE
        } else if (status == 1 || status == 3 || status == 4) {
            mViewBinding.layoutLoading.ivLoading.setImageResource(DrawableIds.new_video_onlive_loading)
            mViewBinding.ivTeacherLoading.setImageResource(DrawableIds.new_video_onlive_teacher_ppt_loading)
            mViewBinding.layoutLoading.tvLoadingTips.text = getString(StringIds.bf_course_tips_2)
            mViewBinding.layoutLoading.tvLoadingHint.visibility = View.VISIBLE
        }
    }

    /**
     * A banned viewer gets a toast instead of the clock-in message.
     */
    fun sendClockInMessage() {
        if (control.getPlayerState().isBanned.value == true) {
            ToastUtils.showToast(this, getString(StringIds.bf_banned))
            return
        }
        control.sendClockIn()
    }

    /**
     * Open so subclasses can change it. The same ban check runs before control.sendShare.
     */
    open fun sendShareMessage() {
        if (control.getPlayerState().isBanned.value == true) {
            ToastUtils.showToast(this, getString(StringIds.bf_banned))
            return
        }
        control.sendShare()
    }

    /**
     * The statistics key is chosen before the toggle, so it names the action being taken. For
     * example, a collapsed replay page reports "click_zhankai_replay" and then becomes expanded.
     */
    private fun handleCollapse() {
        StatisticsHelper.reportAction(
            if (courseEntity.isPointVideo()) {
                if (isExpanded) {
                    "click_shouqi_replay"
                } else {
                    "click_zhankai_replay"
                }
            } else {
                if (isExpanded) {
                    "click_shouqi_live"
                } else {
                    "click_zhankai_live"
                }
            },
            if (courseEntity.isPointVideo()) {
                "replay_page"
            } else {
                "liveplay_page"
            }
        )
        isExpanded = !isExpanded
        // After the toggle, the label shows the action the next tap will take, and controlFragment
        // is told the new state.
        mViewBinding.tvCollapsed.text = if (isExpanded) {
            getString(StringIds.bf_land_collapsed)
        } else {
            getString(StringIds.bf_land_expanded)
        }
        mViewBinding.activityNewVideoRlWindowLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
        controlFragment.setExpanded(isExpanded)
    }

    /**
     * Used as both action and page key in statistics and in the clock-in report.
     */
    fun pageName(): String {
        return if (courseEntity.isPointVideo()) {
            "replay_page"
        } else {
            "liveplay_page"
        }
    }

    /**
     * Called after the clock-in dialog's share completes. It is open so subclasses can add to it,
     * and by default it posts the clock-in message.
     */
    open fun onClockInFinished() {
        sendClockInMessage()
    }

    /**
     * Does nothing while a prompt from this method is still showing. The positive button opens the
     * login route; the negative button only closes the dialog.
     */
    fun showLogin(title: String) {
        if (loginDialogShow?.isShowing == true) {
            return
        }
        loginDialogShow = CommonAlertDialog.Builder(this)
            .setContent(title)
            .setNegativeText(getString(StringIds.bf_cancel))
            .setPositiveText(getString(StringIds.bf_login))
            .setPositiveListener { AppRouter.launchLogin(this@BFFragmentVideoLandActivity) }
            .create()
        loginDialogShow?.show()
    }

    fun buildReportParams(): LinkedHashMap<String, String> = getReportParams()

    fun captureBitmap(): Bitmap? = getScreenshot()

    /**
     * A LinkedHashMap keeps the keys in insertion order, classid then videoid. Both values come
     * from courseEntity, which must be set.
     */
    fun getReportParams(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["classid"] = courseEntity.classId
        map["videoid"] = courseEntity.videoId.toString()
        return map
    }

    /**
     * Chooses the commodity-list page key by lesson kind, in the same way as setPublicPageName.
     */
    fun getCommodityListPage(): String {
        return if (courseEntity.isPointVideo()) "recordpage_commodity_list" else "livepage_commodity_list"
    }

    /**
     * The open panel is made visible before the post, so by the time the runnable runs it has been
     * measured. It then slides in from minus its own width to 0 over 400 ms.
     */
    fun slideOpenLayout() {
        mViewBinding.layoutEvaluationTeacher.closeLayout.visibility = View.GONE
        mViewBinding.layoutEvaluationTeacher.openLayout.visibility = View.VISIBLE
        mViewBinding.layoutEvaluationTeacher.openLayout.post {
            val animator = ObjectAnimator.ofFloat(
                mViewBinding.layoutEvaluationTeacher.openLayout,
                "translationX",
                -mViewBinding.layoutEvaluationTeacher.openLayout.width.toFloat(),
                0f
            )
            animator.duration = 400L
            animator.start()
        }
    }

    /**
     * Slides the open panel out to minus its width over 300 ms. The visibility swap is posted with
     * the same 300 ms, so the collapsed tab appears when the slide ends.
     */
    fun slideCloseLayout() {
        val animator = ObjectAnimator.ofFloat(
            mViewBinding.layoutEvaluationTeacher.openLayout,
            "translationX",
            0f,
            -mViewBinding.layoutEvaluationTeacher.openLayout.width.toFloat()
        )
        animator.duration = 300L
        animator.start()
        Handler().postDelayed({
            mViewBinding.layoutEvaluationTeacher.closeLayout.visibility = View.VISIBLE
            mViewBinding.layoutEvaluationTeacher.openLayout.visibility = View.GONE
        }, 300L)
    }

    private fun showQuizzPaper(paper: QuizzesPaperEntity?) {
    }

    /**
     * Leaving PiP while the lifecycle is only CREATED (the activity is stopped) finishes the page.
     * Otherwise the page is back in full screen and pipCover is shown over it. Both cases are
     * reported.
     */
    override fun updatePipState(isInPip: Boolean) {
        super.updatePipState(isInPip)
        control.getPlayerState().isPipMode.value = isInPip
        if (!isInPip) {
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                finish()
                StatisticsReporter.instance.reportAction("floating_video_close", "livepage")
            } else {
                mViewBinding.pipCover.visibility = View.VISIBLE
                StatisticsReporter.instance.reportAction("floating_video_enter", "livepage")
            }
        }
    }

    /**
     * Does nothing unless the video is playing and the device allows PiP. A landscape page is
     * first asked to turn portrait.
     */
    fun enterPip() {
        if (!control.isPlaying()) {
            return
        }
        if (WindowUtils.canEnterPip(this)) {
            if (vm.isLandscape.value == true) {
                initLandOrPortView(false)
            }
            // After a 1000 ms delay, following the orientation request above, every child of the
            // root is hidden. Then only the video layout is shown, at full height, and the
            // activity enters PiP at a 360:210 aspect ratio (about 1.71). Open quiz dialogs are
            // dismissed first so they do not stay behind the PiP window.
            Handler().postDelayed({
                val root = mViewBinding.clRoot as ViewGroup
                for (index in 0 until root.childCount) {
                    root.getChildAt(index).visibility = View.GONE
                }
                quizzDialog?.dismissAllowingStateLoss()
                htmlQuizzDialog?.dismissAllowingStateLoss()
                mViewBinding.videoLayout.visibility = View.VISIBLE
                val params = mViewBinding.videoLayout.layoutParams as ConstraintLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                mViewBinding.videoLayout.layoutParams = params
                enterPictureInPictureMode(
                    PictureInPictureParams.Builder().setAspectRatio(Rational(360, 210)).build()
                )
                StatisticsReporter.instance.reportAction("floating_video_show", "livepage")
            }, 1000L)
        }
    }

    /**
     * Moves the watermark to the video's top-right in landscape and to its bottom-left in
     * portrait. Only onConfigurationChanged calls it.
     */
    private fun updateLayoutForOrientation(isLand: Boolean) {
        (mViewBinding.tvWatermark.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            if (isLand) {
                layoutParams.topToTop = mViewBinding.videoLayout.id
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                layoutParams.rightToRight = mViewBinding.videoLayout.id
            } else {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = mViewBinding.videoLayout.id
                layoutParams.leftToLeft = mViewBinding.videoLayout.id
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
            }
            mViewBinding.tvWatermark.layoutParams = layoutParams
        }
    }

    /**
     * Stops on a finishing or destroyed page and shows a toast when there is no lesson or quiz
     * group. Non-native groups open the web quiz; native groups open the paper dialog, but only
     * once papers have loaded.
     */
    private fun showQuizzDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (!::courseEntity.isInitialized) {
            ToastUtils.showToast(this, getString(StringIds.bf_not_test))
            return
        }
        if (TextUtils.isEmpty(courseEntity.quizzesGroupId)) {
            ToastUtils.showToast(this, getString(StringIds.bf_not_test))
            return
        }
        if (!QuizGroupUtils.isNativeQuizzesGroup(courseEntity.quizzesGroupId)) {
            val domain = NetConfig.getDomain()
            // The web quiz URL carries the course id, the group id and the user id on the
            // configured domain.
            val aiTestUrl = "$domain/tiku-war-ws/quizzesInterface/" +
                    "readyQuizzes.action?field1=${courseEntity.courseId}" +
                    "&groupId=${courseEntity.quizzesGroupId}" +
                    "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID&paperTypeCode=QUIZZES&userNumber=" +
                    UserUtils.getUserId(this)
            if (htmlQuizzDialog == null) {
                htmlQuizzDialog = VideoQuizzNewHtmlDialog.newInstance(aiTestUrl) as VideoQuizzNewHtmlDialog
            }
            htmlQuizzDialog?.show(supportFragmentManager, "VideoQuizzNewHtmlDialog")
            return
        }
        if (!quizzViewModel.quizzesPapers.value.isNullOrEmpty()) {
            if (quizzDialog == null) {
                // The third argument is true only when isPointVideo is known and false, that is, a
                // live lesson. The dialog keeps these arguments for all later openings.
                quizzDialog = VideoQuizzNewDialog.newInstance(
                    courseEntity.courseId,
                    courseEntity.quizzesGroupId,
                    vm.isPointVideo.value != null && vm.isPointVideo.value != true,
                    quizzViewModel.quizzesPapers.value,
                    true
                ) as VideoQuizzNewDialog
            }
            // Any exception from show is swallowed, such as the IllegalStateException
            // DialogFragment raises after the state is saved.
            try {
                quizzDialog?.show(supportFragmentManager, "VideoQuizzNewDialog")
            } catch (ignore: Exception) {
            }
        }
    }

    private fun seekToProgress(progress: Double, duration: Int) {
        // Progress is a fraction of the duration in milliseconds. For example, 600000 × 0.25 =
        // 150000, so the short video covering second 150 becomes current.
        val pt = (duration * progress).toInt()
        val entity = vm.findShortVideo(pt / 1000)
        if (entity != null) {
            vm.currentShortVideo.value = entity
        }
        val courseProgress = courseEntity.progress
        // A saved course progress between 1 and the duration wins over the computed point. For
        // example, a saved 90000 seeks to 90000 even though the short video was chosen at 150000.
        if (1 <= courseProgress && courseProgress <= duration) {
            control.seekTo(courseEntity.progress)
        } else {
            control.seekTo(pt)
        }
    }

    /**
     * Sets the point-video flag and starts the class and live-info loads. Then it picks one more
     * load by class type: 0 loads the task detail, 1 the short videos, anything else the course
     * info.
     */
    private fun initData() {
        vm.pointVideoState.value = courseEntity.isPointVideo()
        vm.loadClassInfo(courseEntity.classId)
        vm.loadLiveInfo(
            courseEntity.classId,
            courseEntity.courseOnShowId
        )
        when (courseEntity.classType) {
            0 -> vm.loadTaskDetail(courseEntity.taskDetailId)
            1 -> vm.loadShortVideos(courseEntity)
            else -> vm.loadCourseInfo(courseEntity)
        }
    }

    /**
     * Open for subclasses. It must run after courseEntity is set and before observeLiveData.
     */
    open fun initView() {
        // The cutout mode is applied only on API 30 (R) and above, so landscape video can extend
        // into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the window draw into the display cutout, so landscape video is not letterboxed
            // by it.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
        // The orientation state is fixed first because the layout and the observers below read
        // vm.isLandscape.
        initOrientationState()

        mViewBinding.noticeView.setOnFinishListener(object : MarqueeView.OnFinishListener {
            override fun onFinish() { mViewBinding.noticeView.visibility = View.GONE }
        })
        // The layout is chosen from the actual configuration, not from the requested orientation.
        updateCourseTips(courseEntity.courseLiveStatus)
        updateLandscapeLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        if (courseEntity.isPointVideo()) {
            vm.shortVideoList.observe(this) { list ->
                if (list.isNullOrEmpty()) {
                    // Returning early keeps the observer attached, so a later non-empty list is
                    // still used.
                    return@observe
                }
                if (courseEntity.shortVideoEntity == null) {
                    vm.currentShortVideo.value = list[0]
                } else {
                    val shortVideoEntity = courseEntity.shortVideoEntity
                    // indexOf relies on FragShortVideoEntity equality with a copy built from the
                    // entity's short video. With no match it falls back to the first item.
                    val index = list.indexOf(
                        FragShortVideoEntity(
                            shortVideoEntity.duration.toLong(),
                            shortVideoEntity.endSequence.toLong(),
                            null,
                            shortVideoEntity.startSequence.toLong(),
                            "video",
                            shortVideoEntity.videoId
                        )
                    )
                    val entity = list[if (index != -1) index else 0]
                    vm.currentShortVideo.value = entity
                }
                // After the first non-empty list, every observer this activity placed on the list
                // is removed, so later lists never change the current short video.
                vm.shortVideoList.removeObservers(this)
            }
            // Progress below 0.001 is ignored. Otherwise the coroutine suspends until the player
            // knows its duration and then seeks.
            vm.seekProgress.observe(this) { progress ->
                if (progress < 0.001) return@observe
                lifecycleScope.launch {
                    seekToProgress(progress, waitDuration())
                }
            }
            // Each change to a short video of type "video" reports the id of its first knowledge
            // node.
            vm.currentShortVideo.observe(this) { shortVideoEntity ->
                if (shortVideoEntity?.type == "video") {
                    StatisticsReporter.instance.reportWithExtras(
                        "short_viedo_start",
                        "short_replay_page",
                        "id",
                        "${shortVideoEntity.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId}"
                    )
                }
            }
            // Quizzes load only when the lesson has a group id and a positive course id.
            courseEntity.quizzesGroupId?.let { groupId ->
                if (courseEntity.courseId > 0) {
                    vm.loadQuizzes(
                        courseEntity.courseId,
                        UserUtils.getUserIntId(this),
                        groupId
                    )
                }
            }
            if (courseEntity.courseId > 0) {
                vm.loadCourseDetail(courseEntity.courseId)
            }
        }

        // The player is built on the first emission of the watched duration, and the observer is
        // then removed, so initVideo runs once per page.
        vm.watchedDuration.observe(this) {
            initVideo()
            vm.watchedDuration.removeObservers(this)
        }

        vm.setUserId(UserUtils.getUserId(this))
        vm.loadConfig()
        // replace with the tag "float" puts the control overlay into layout_float.
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.layout_float, controlFragment, "float")
            .commit()

        // Each change of network type looks up the lesson's download record, using the same id
        // choice as initVideo.
        netStatusViewModel.netType.observe(this) { netType ->
            val entity = DownloadHelper(AppConfig.getInstance().getContext())
                .findByClassNumber(
                    if (courseEntity.isPointVideo())
                        courseEntity.playWebcastId
                    else
                        courseEntity.courseOnShowId
                )
            if (netType == NetworkType.MOBILE) {
                // A download record with nStatus 4 skips the mobile-data warning.
                if (entity?.nStatus == 4) {
                    return@observe
                }
                // Warns about mobile data. The negative button closes the page, and the positive
                // label depends on whether playback is running.
                CommonAlertDialog.Builder(this)
                    .setTitle(getString(LearnStringRes.core_warm_prompt))
                    .setContent(getString(StringIds.bf_wifi_tips))
                    .setNegativeText(getString(StringIds.bf_save_traffic))
                    .setPositiveText(
                        getString(
                            if (control.isPlaying()) StringIds.bf_continue_watch else StringIds.bf_continue_open
                        )
                    )
                    .setNegativeListener { closeActivity() }
                    .create()
                    .show()
            }
        }

        quizzViewModel.quizzesRefresh.observe(this) {
            // A missing countdown counts as 0. A countdown of 0 or less shows the finish-test
            // invitation instead of the paper.
            val countdown = control.getPlayerState().quizCountdown.value ?: 0L
            if (countdown <= 0L) {
                quizzViewModel.showFinishTest.value = true
            } else {
                showQuizzPaper(quizzViewModel.currentPaper.value)
            }
        }
        // true shows the invitation once, and false dismisses it. The keyboard listener sends
        // false.
        quizzViewModel.showFinishTest.observe(this) {
            showFinishTestDialog(it)
        }
        quizzViewModel.moreQuizzClick.observe(this) {
            showQuizzDialog()
        }
    }

    /**
     * Finishes the page on FINISH_NEW_PIP_ACTION, but only while it is in picture-in-picture mode.
     */
    inner class PipBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.zenvetia.course.FINISH_NEW_PIP_ACTION" &&
                control.getPlayerState().isPipMode.value == true
            ) {
                finish()
            }
        }
    }

    /**
     * Calls the optional callback only for the login-success action named by AuthBroadcastActions.
     */
    class LoginSuccessReceiver(private var callback: LoginCallback? = null) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AuthBroadcastActions.instance.getLoginSuccessAction()) {
                callback?.onLoginSuccess()
            }
        }
    }

    /**
     * Open for subclasses. A successful login elsewhere finishes this page. The receiver is
     * unregistered in onDestroy.
     */
    open fun observeLiveData() {
        loginReceiver = LoginSuccessReceiver(object : LoginCallback {
            override fun onLoginSuccess() {
                finish()
            }
        })
        val intentFilter = IntentFilter()
        intentFilter.addAction(AuthBroadcastActions.instance.getLoginSuccessAction())
        registerReceiver(loginReceiver, intentFilter)
        // The trimmed text goes to chat or notes according to the mode chosen in showChatInput.
        // The field is then cleared and the keyboard hidden.
        mViewBinding.btnSend.setOnClickListener {
            val textMessage = mViewBinding.etSendMessage.chatText.trim()
            if (isChatMode) {
                sendIMMessage(textMessage)
            } else {
                sendNotesMessage(textMessage)
            }
            mViewBinding.etSendMessage.text.clear()
            hideSoftKeyBoard()
        }
        // The last argument is read once, so the listener keeps the orientation in effect when it
        // was registered.
        AppChannelUtils.registerKeyboardListener(this, object : AppChannelUtils.Callback {
            override fun onKeyboardHide(keyboardHeight: Int) {
                vm.keyboardShown.value = false
                // Hiding the keyboard closes the input bar and ends chat-input mode.
                chatInputShown = false
                mViewBinding.layoutInput.visibility = View.GONE
            }

            override fun onKeyboardShow(keyboardHeight: Int) {
                // Opening the keyboard dismisses a finish-test invitation so the two do not
                // overlap.
                quizzViewModel.showFinishTest.value = false
                vm.keyboardShown.value = true
                if (chatInputShown) {
                    // Puts the bar 49 dp above the keyboard. For example, a 2340 px screen with a
                    // 900 px keyboard at density 3 gives y = 2340 - 900 - 147 = 1293.
                    mViewBinding.layoutInput.y = DensityUtils.getScreenHeight(this@BFFragmentVideoLandActivity) -
                            keyboardHeight -
                            DensityUtils.dip2px(this@BFFragmentVideoLandActivity, 49f)
                }
            }
        }, vm.isLandscape.value == true)
        mViewBinding.etSendMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Characters left out of 30, never below 0. For example, 27 characters leave 3,
                // which is 5 or fewer, so the counter turns to the warning color.
                val count = 30 - (if ((p0?.length ?: 0) > 30) 30 else p0?.length ?: 0)
                mViewBinding.tvTextCount.setTextColor(
                    ContextCompat.getColor(
                        this@BFFragmentVideoLandActivity,
                        if (count <= 5) ColorIds.color_value_ff7767 else ColorIds.color_value_999999
                    )
                )
                mViewBinding.tvTextCount.text = count.toString()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        }
        )

        // When a gift animation ends, the oldest queued gift URL is removed and played, so the
        // queue drains one by one.
        mViewBinding.lottieGift.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (GiftOverlay.getGiftQueue().isEmpty()) {
                    return
                }
                val lotteryZip = GiftOverlay.getGiftQueue().removeAt(0)
                showGiftAnimation(lotteryZip)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        mViewBinding.tvCollapsed.setOnClickListener {
            handleCollapse()
        }
    }

    /** Rejects input once the emoji count passes 20 or the text length passes 512 */
    private fun filterEmoji(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Index 0 of the result is taken as the emoji count and index 1 as the characters those
        // emoji occupy, so each emoji weighs one unit of length. For example, "ab" plus two emoji
        // spelled in 8 characters gives 10 - 8 + 2 = 4.
        // The range being replaced (dstart to dend) no longer counts.
        val kept = dest.toString().removeRange(dstart, dend)
        // The emoji count is checked on the text that remains after the replacement, plus the
        // emoji in the insertion.
        val existingEmojiCount: IntArray = SpanResource.getAvatarCount(kept)
        val existingLength: Int = kept.length - existingEmojiCount[1] + existingEmojiCount[0]
        val newEmojiCount: IntArray = SpanResource.getAvatarCount(source.toString())
        val newNonEmojiCount: Int = source.toString().length - newEmojiCount[1]
        if (existingEmojiCount[0] + newEmojiCount[0] > 20
            || existingLength + (newNonEmojiCount + newEmojiCount[0]) > 512
        ) {
            // Returning an empty string drops the whole insertion. The 30-character LengthFilter
            // after this one in updateInputFilters still applies to raw characters.
            return ""
        }
        return source
    }

    /**
     * Makes the animation view visible and plays the URL. A failure is only logged with that URL.
     */
    private fun showGiftAnimation(url: String) {
        try {
            if (mViewBinding.lottieGift.visibility == View.GONE) {
                mViewBinding.lottieGift.visibility = View.VISIBLE
            }
            mViewBinding.lottieGift.setAnimationFromUrl(url)
            mViewBinding.lottieGift.playAnimation()
        } catch (e: Exception) {
            Log.e("FragmentVideoLand", "全屏动效播放失败url:$url")
        }
    }

    /**
     * Only requests the orientation. The layout itself switches in onConfigurationChanged once the
     * rotation arrives.
     */
    fun initLandOrPortView(isLand: Boolean) {
        requestedOrientation = if (!isLand) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Ignores rapid repeat taps. The server check suspends, and a null or false answer opens the
     * dialog matching the orientation. Exceptions are only printed.
     */
    suspend fun evaluationDialogShow(actionId: String) {
        if (DensityUtils.isFastClick()) {
            return
        }
        try {
            val evaluated = vm.checkEvaluated(
                courseEntity.taskDetailId,
                courseEntity.classType
            )
            if (evaluated != true) {
                if (vm.isLandscape.value == true) {
                    showLandEvaluateDialog(actionId)
                } else {
                    showEvaluateDialog(actionId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The server check runs in a coroutine while the tick observer below is registered at once.
     * Until the limit loads, timeLimit stays -1, so ticks add to watchDuration without showing the
     * entrance.
     */
    private fun initEvaluateDialog() {
        lifecycleScope.launch {
            val evaluated = vm.checkEvaluated(courseEntity.taskDetailId, courseEntity.classType)
            isEvaluated = evaluated ?: false
            if (!isEvaluated) {
                // The stored duration is in milliseconds and overwrites any ticks counted so far.
                // For example, 125400 ms becomes 125 seconds.
                watchDuration = UserUtils.getWatchDuration(
                    this@BFFragmentVideoLandActivity,
                    if (!courseEntity.isPointVideo()) courseEntity.courseOnShowId else courseEntity.playWebcastId
                ) / 1000
                vm.loadEvaluateLimit()
                // A null limit becomes 0, which shows the entrance on the next tick.
                vm.evaluateLimit.observe(this@BFFragmentVideoLandActivity) { limit ->
                    timeLimit = limit ?: 0
                }
            } else {
                mViewBinding.layoutEvaluationTeacher.root.visibility = View.GONE
            }
            // Both panel states open the evaluation dialog, and the close icon only slides the
            // panel away.
            mViewBinding.layoutEvaluationTeacher.closeLayout.setOnClickListener {
                lifecycleScope.launch { evaluationDialogShow("") }
            }
            mViewBinding.layoutEvaluationTeacher.openLayout.setOnClickListener {
                lifecycleScope.launch { evaluationDialogShow("") }
            }
            mViewBinding.layoutEvaluationTeacher.ivCloseEvaluation.setOnClickListener {
                slideCloseLayout()
            }
        }
        // Counts watched seconds and shows the evaluation entrance once the limit is passed
        control.getPlayerState().playTick.observe(this) {
            // Counts one second per tick while the lesson allows evaluation, the entrance is
            // hidden and no evaluation has been made.
            if (!courseEntity.isEvaluationHidden()) {
                if (mViewBinding.layoutEvaluationTeacher.root.visibility != View.VISIBLE && !isEvaluated) {
                    watchDuration += 1L
                    // Because of the strict comparison, a limit of 300 shows the entrance on the
                    // tick that brings watchDuration to 301.
                    if (timeLimit >= 0 && timeLimit < watchDuration) {
                        mViewBinding.layoutEvaluationTeacher.root.visibility = View.VISIBLE
                        StatisticsHelper.reportAction("course_entrance_show", "liveplay_page")
                        slideOpenLayout()
                    }
                }
            }
        }
    }

    private fun reportWatchProgress() {
        val df = DecimalFormat("0.00")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols
        if (control.getCurrentPosition() > 0 && control.getDuration() > 0) {
            try {
                // For example, position 123456 of 600000 gives 0.20576, formatted as "0.21", which
                // becomes 0.21.
                val progress = df.format(
                    control.getCurrentPosition().toDouble() / control.getDuration().toDouble()
                ).toDouble()
                // Only values above 0 and at most 1 are reported, so a position that rounds to
                // 0.00 is skipped. Any parsing exception is swallowed.
                if (!(progress > 1.0) && !(progress <= 0.0)) {
                    vm.reportProgress(progress, courseEntity.videoId)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun sendIMMessage(chatMessage: String) {
        if (chatMessage.isEmpty()) {
            ToastUtils.showResToast(this, CourseStringIds.send_message_empty)
            return
        }
        // For point videos the message is shown only as a local barrage, stamped with the watched
        // duration as its screen time. Live lessons send it through the player unless the viewer
        // is banned.
        if (vm.isPointVideo.value == true) {
            val screenTime = (vm.watchedDuration.value ?: 0.0).toInt()
            controlFragment.addBarrage(
                BarrageItem(
                    UserUtils.getNickName(this),
                    "",
                    0L,
                    0,
                    SpannableString(chatMessage),
                    screenTime,
                    0
                )
            )
        } else if (control.getPlayerState().isBanned.value == true) {
            ToastUtils.showToast(this, getString(StringIds.bf_banned))
        } else {
            control.sendMessage(chatMessage)
        }
        // The click is reported for every non-empty message, banned ones included.
        StatisticsHelper.reportMulti("click_send_IM_btn", "liveplay_page", arrayOf(courseEntity.classId))
    }

    /**
     * Notes go to the control overlay, which handles them.
     */
    fun sendNotesMessage(message: String) {
        controlFragment.sendNote(message)
    }

    private fun updateInputFilters() {
        // The filter array is replaced on each call. Chat gets the emoji filter followed by a
        // 30-character limit; notes get only a 100-character limit.
        val inputFilters: Array<InputFilter> = if (isChatMode) {
            arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    return@InputFilter filterEmoji(
                        source,
                        start,
                        end,
                        dest,
                        dstart,
                        dend
                    )
                },
                InputFilter.LengthFilter(30)
            )
        } else {
            arrayOf(InputFilter.LengthFilter(100))
        }
        mViewBinding.etSendMessage.filters = inputFilters
    }

    fun showGiftDialog() {
        // The click is reported even when the dialog is already visible and nothing else happens.
        StatisticsReporter.instance.reportActionValue(
            "click_gift",
            if (courseEntity.isPointVideo()) "short_replay_page" else "livepage", courseEntity.courseId
        )
        if (giftDialog?.isVisible == true) return
        // Before the view model has values, the dialog falls back to point-video mode and a
        // balance of 0.0.
        giftDialog = VideoGiftDialog.newInstance(
            vm.isPointVideo.value ?: true,
            vm.userBalance.value ?: 0.0
        )
        giftDialog?.show(supportFragmentManager, "VideoGiftDialog")
    }

    fun getAddWechatPage(): String {
        return if (courseEntity.isPointVideo()) "public_recordpage_addwechat" else "public_livepage_addwechat"
    }

    /**
     * A confirmed evaluation hides the entrance and sets isEvaluated, which stops the tick
     * counter.
     */
    fun showEvaluateDialog(actionId: String) {
        val fragment = BfEvaluationTeacherDialoggFragment.newInstance(courseEntity, actionId)
        fragment.setConfirmListener({
            ToastUtils.showToast(this@BFFragmentVideoLandActivity, "评价成功")
            mViewBinding.layoutEvaluationTeacher.root.visibility = View.GONE
            isEvaluated = true
        })
        fragment.showSafely(supportFragmentManager, "")
    }

    /**
     * The landscape version of showEvaluateDialog, with the same confirm handling.
     */
    fun showLandEvaluateDialog(actionId: String) {
        val fragment = BfEvaluationTeacherDialoggLandFragment.newInstance(courseEntity, actionId)
        fragment.setConfirmListener({
            ToastUtils.showToast(this@BFFragmentVideoLandActivity, "评价成功")
            mViewBinding.layoutEvaluationTeacher.root.visibility = View.GONE
            isEvaluated = true
        })
        fragment.showSafely(supportFragmentManager, "")
    }

    private fun showFinishTestDialog(show: Boolean) {
        val dialogTag = "InvitationFinishTestDialog"

        // The tag lookup keeps a second invitation from stacking on the first.
        val existingDialog = supportFragmentManager.findFragmentByTag(dialogTag) as InvitationFinishTestDialog?

        if (show) {
            if (existingDialog == null) {
                val newInstance = InvitationFinishTestDialog()
                val bundle = Bundle()
                bundle.putBoolean("isPoint", vm.isPointVideo.value == true)
                newInstance.arguments = bundle
                // Dismissing the invitation goes straight on to the quiz dialog.
                newInstance.setDismissListener(object : InvitationFinishTestDialog.DismissListener {
                    override fun onDismiss() {
                        showQuizzDialog()
                    }
                })
                newInstance.show(supportFragmentManager, dialogTag)
            }
        } else {
            existingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Open for subclasses.
     */
    open fun initOrientationState() {
        if (courseEntity.isPointVideo()) {
            // Point videos are always landscape; onResume forces this again through
            // autoLandscapeForPoint.
            vm.landscapeState.value = true
            initLandOrPortView(true)
        } else {
            // Live lessons take their starting orientation from the current configuration.
            vm.landscapeState.value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Open for subclasses. It fills a NewVideoEntity with the class number of the lesson kind and
     * the two container views, then calls initPlayer. A missing watched duration is sent as -1.
     */
    open fun initVideo() {
        val entity = NewVideoEntity()
        entity.setLiveProvider("melsanor")
        entity.setFakeLive("newLive" == courseEntity.isFakeLive)
        if (courseEntity.isPointVideo()) {
            entity.setPoint(true)
            entity.setClassNumber(courseEntity.playWebcastId)
        } else {
            entity.setPoint(false)
            entity.setClassNumber(courseEntity.courseOnShowId)
        }
        entity.setPptView(mViewBinding.pptContainer)
        entity.setVideoView(mViewBinding.teacherContainer)
        val watched = vm.watchedDuration.value
        entity.setWatchVideoDuration(watched?.toInt() ?: -1)
        control.initPlayer(entity)

        control.getPlayerState().isLoaded.observe(this) { loaded ->
            lastPlayTime = System.currentTimeMillis()
            if (loaded) {
                mViewBinding.layoutLoading.root.visibility = View.GONE
                mViewBinding.ivTeacherLoading.visibility = View.GONE
                startTime = SystemClock.elapsedRealtime()
                if (courseEntity.isPointVideo()) {
                    vm.loadVideoProgress(courseEntity.videoId)
                    vm.currentShortVideo.value?.let {
                        // The start is in seconds and truncated before it becomes milliseconds.
                        // For example, 75.6 s becomes 75000 ms.
                        val seekTo = vm.getStartSeconds(it)
                        control.seekTo(seekTo.toInt() * 1000)
                    }
                    lifecycleScope.launch {
                        waitDuration()
                    }
                    // Study is reported with 2 for point videos and 1 for live lessons.
                    vm.reportStudy(courseEntity.courseId, 2)
                } else {
                    vm.reportStudy(courseEntity.courseId, 1)
                }
                // Class type 3 hides the small window and switches the player to audio mode.
                if (courseEntity.classType == 3) {
                    setAnimVisible(View.INVISIBLE)
                    control.enterAudioMode()
                }
                control.getPlayerState().isLoaded.removeObservers(this)
            }
        }

        // A repeat login elsewhere shows a toast and closes the page.
        control.getPlayerState().isRepeatLogin.observe(this) {
            if (it == true) {
                ToastUtils.showToast(this, getString(StringIds.bf_repeat_login))
                closeActivity()
            }
        }
        // Any non-empty tip text opens the login prompt.
        control.getPlayerState().loginTips.observe(this) {
            if (!it.isNullOrEmpty()) {
                showLogin(it)
            }
        }
        // Messages are turned into barrages after a 500 ms delay. The isDestroyed check drops
        // those that arrive after the page is gone.
        control.getPlayerState().receiveMsg.observe(this) { bean ->
            Handler().postDelayed({
                val item = vm.convertReceiveMsg(bean)
                if (item != null && !isDestroyed) {
                    controlFragment.addBarrage(item)
                }
            }, 500L)
        }
        control.getPlayerState().sendMsgRes.observe(this) { bean ->
            Handler().postDelayed({
                val item = vm.convertSendMsg(bean)
                if (item != null && !isDestroyed) {
                    controlFragment.addBarrage(item)
                }
            }, 500L)
        }
        // History replaces the whole barrage list, and an empty or null conversion leaves the list
        // as it is.
        control.getPlayerState().historyMsgs.observe(this) { list ->
            Handler().postDelayed({
                val items = vm.convertHistoryMsgs(list)
                if (!items.isNullOrEmpty() && !isDestroyed) {
                    controlFragment.setBarrageList(items)
                }
            }, 500L)
        }
        // A second observer on the same messages: type 2 messages also appear in the notice
        // marquee.
        control.getPlayerState().receiveMsg.observe(this) { bean ->
            if (bean != null && bean.msgType == 2) {
                mViewBinding.noticeView.setContent(bean.msgData)
                mViewBinding.noticeView.visibility = View.VISIBLE
            }
        }
        control.getPlayerState().quizCountdown.observe(this) {
        }
        // A completed point video in landscape returns to portrait. In PiP on API 24 or later,
        // completion finishes the page.
        control.getPlayerState().isPlayCompleted.observe(this) { completed ->
            if (completed && vm.isLandscape.value == true && courseEntity.isPointVideo()) {
                lifecycleScope.launch {
                    initLandOrPortView(false)
                }
            }
            if (completed && AppInfoUtils.isSdkAtLeast(24) && isInPictureInPictureMode) {
                finish()
            }
        }
        control.getPlayerState().refreshEvent.observe(this) {
        }

        // An invalid token shows the login dialog once. Confirming opens login, and the other
        // choice closes the page.
        control.getPlayerState().isTokenInvalid.observe(this) { invalid ->
            if (invalid && !loginDialog.isAdded) {
                loginDialog.showAllowingLoss(supportFragmentManager)
                loginDialog.setCallbacks({
                    AppRouter.launchLogin(this)
                }, {
                    closeActivity()
                })
            }
        }
    }

    /**
     * Back turns a landscape live lesson to portrait. Point videos, portrait pages and an unknown
     * state close the page.
     */
    override fun onBackPressed() {
        if (vm.isLandscape.value == true && vm.isPointVideo.value == false) {
            initLandOrPortView(false)
        } else {
            closeActivity()
        }
    }

    /**
     * Keeps the view-model state, the layout and the watermark in step with the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        vm.landscapeState.value = isLand
        updateLandscapeLayout(isLand)
        updateLayoutForOrientation(isLand)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks screenshots and screen recording when the preference asks for it.
        if (AppPreferences.secureWindow().get()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Reading the binding here makes its delegate build it before any other step reads a view.
        mViewBinding
        EventBus.getDefault().post(VideoPageEvent(true))
        // Without an entity the page finishes and returns before any receiver is registered; the
        // isInitialized check in onDestroy matches this.
        val entity = DataHolder.getInstance().get("BFFragmentVideoLandActivity.courseEntity") as CourseEntity?
        if (entity == null) {
            finish()
            return
        }
        courseEntity = entity
        if (::courseEntity.isInitialized) {
            initData()
        }
        initView()
        // observeLiveData runs after initView, which sets the orientation state; the keyboard
        // listener reads vm.isLandscape once at registration.
        observeLiveData()
        // The same side-window width computation as in updateLandscapeLayout.
        landWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 167f)
        registerReceiver(pipBroadcast, IntentFilter("com.zenvetia.course.FINISH_NEW_PIP_ACTION"))
        // Starts the evaluation check and the tick counter, which reads the player state.
        initEvaluateDialog()
        updateTitleText()
    }

    override fun onDestroy() {
        super.onDestroy()
        BfVideoUtils.release()
        // The receivers were registered only when courseEntity was set, so they are unregistered
        // under the same condition.
        if (::courseEntity.isInitialized) {
            unregisterReceiver(loginReceiver)
            unregisterReceiver(pipBroadcast)
        }
        // Only point videos report their final watch progress.
        if (vm.isPointVideo.value == true) {
            reportWatchProgress()
        }
        // Offers the study-choice dialog for the current short video's knowledge node before the
        // player is released.
        showChooseStudyDialog()
        control.release()
        GiftOverlay.release()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on while the page is in the foreground; onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Point videos are turned to landscape again on each resume.
        autoLandscapeForPoint()
        StatisticsHelper.reportAction(pageName(), pageName())
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Acts only when the state is known to be portrait, and a null state is left alone.
     */
    open fun autoLandscapeForPoint() {
        if (courseEntity.isPointVideo() && vm.isLandscape.value == false) {
            initLandOrPortView(true)
        }
    }

    protected fun isCourseEntityInitialized(): Boolean {
        return ::courseEntity.isInitialized
    }

    fun getCourseEntityOrNull(): CourseEntity? {
        return if (::courseEntity.isInitialized) courseEntity else null
    }

    /**
     * Depth-first search. A view is tested for IjkVideoView only inside the ViewGroup branch, so a
     * plain view returns false.
     */
    private fun containsIjkVideoView(view: View): Boolean {
        if (view is ViewGroup) {
            if (view is IjkVideoView) {
                return true
            }
            for (index in 0 until view.childCount) {
                if (containsIjkVideoView(view.getChildAt(index))) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * When the slide container holds an IjkVideoView, the frame is taken from the player's render
     * view. It is null unless that view is a TextureRenderView. Other content is captured through
     * ViewShotUtils.
     */
    fun getScreenshot(): Bitmap? {
        return if (containsIjkVideoView(mViewBinding.pptContainer)) {
            val renderView = control.getRenderView()
            if (renderView is TextureRenderView) renderView.bitmap else null
        } else {
            ViewShotUtils.capture(mViewBinding.pptContainer)
        }
    }

    override fun provideCourseEntity(): CourseEntity {
        return courseEntity
    }

    /**
     * Does nothing until the share settings load. A guest is sent to login, and shareEnable 1
     * posts the share message and opens the poster dialog. The click is reported in every case.
     */
    override fun onShareClick() {
        val value = vm.shareSwitchInfo.value
        if (value != null) {
            if (!UserUtils.isLogin(this)) {
                AppRouter.startLogin(this)
            } else if (value.shareEnable == 1) {
                sendShareMessage()
                SharePosterDialog.newInstance(value, courseEntity.isPointVideo())
                    .show(supportFragmentManager, "SharePosterDialog")
            }
        }
        StatisticsHelper.reportAction(
            if (courseEntity.isPointVideo()) "app24" else "app17",
            if (courseEntity.isPointVideo()) "replay_page" else "liveplay_page"
        )
    }

    /**
     * The clock-in dialog gets the current screenshot. Sharing from it calls onClockInFinished,
     * and only a type of 1 reports the click.
     */
    override fun onClockInClick(type: Int?) {
        val dialog = BFLeranClockInDialog(1, courseEntity, getScreenshot())
        dialog.show(supportFragmentManager, "LeranClockInDialog")
        dialog.bindShareCallBack {
            onClockInFinished()
        }
        if (type != null && type == 1) {
            StatisticsHelper.reportMulti("click_clockin_btn", pageName(), arrayOf(courseEntity.classId))
        }
    }

    override fun onGiftReceived(entity: GiftMessageEntity) {
        // While an animation plays, the viewer's own gift interrupts it at once, and other
        // viewers' gifts wait in the queue.
        if (mViewBinding.lottieGift.isAnimating) {
            if (entity.userId == UserUtils.getUserId(this)) {
                showGiftAnimation(entity.giftLotteryZip.orEmpty())
            } else {
                GiftOverlay.addGift(entity.giftLotteryZip)
            }
        } else {
            showGiftAnimation(entity.giftLotteryZip.orEmpty())
        }
    }

    /**
     * Lessons without a positive course id cannot send gifts. The JSON holds id, name, price and
     * count and goes through the player, and the gift is also reported with the id of the lesson
     * kind.
     */
    override fun sendGift(giftEntity: GiftMessageEntity, count: Int, scene: Int) {
        if (courseEntity.courseId <= 0) {
            return
        }
        val reqJson = JSONObject()
        reqJson.put("id", giftEntity.id)
        reqJson.put("name", giftEntity.name)
        reqJson.put("price", giftEntity.price)
        reqJson.put("count", count)
        control.sendGift(reqJson.toString())
        vm.reportGift(
            courseEntity.courseId,
            if (courseEntity.isPointVideo()) courseEntity.playWebcastId else courseEntity.courseOnShowId,
            courseEntity.teacherEmail ?: "",
            giftEntity.id,
            count,
            scene
        )
    }

    /**
     * Polls every 100 ms on the IO dispatcher until the player reports a positive duration, which
     * it returns in milliseconds. There is no timeout, but lifecycleScope cancels the wait when
     * the page is destroyed.
     */
    private suspend fun waitDuration(): Int = withContext(Dispatchers.IO) {
        while (control.getDuration() <= 0) {
            delay(100L)
        }
        control.getDuration().toInt()
    }

    private fun showChooseStudyDialog() {
        val value = vm.currentShortVideo.value
        // Needs a positive knowledge-node id from the current short video and a positive course
        // id; otherwise nothing is shown.
        val knodeId: Int? = vm.currentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId
        if (knodeId != null && knodeId > 0 && courseEntity.courseId > 0) {
            ChooseStudyDialog.show(this@BFFragmentVideoLandActivity, courseEntity.courseId, knodeId)
        }
    }

}

/*
 * Drives the overlay controls of the landscape video player: touch gestures that seek or change
 * volume, a clamped seek bar, a horizontal card list of short videos, a screenshot-and-tag flow,
 * and buttons that open the speed, more, feedback and chapter dialogs. onCreateView takes the
 * player control and the shared view model from the hosting FragmentVideoLandActivity and builds
 * VideoControlViewModel, so onViewCreated runs later and can wire observers, callbacks and the
 * card adapter against them. Nearly every user action also calls viewModel.scheduleHide(). The
 * card panel's scroll listener, shrinkCard and expandCard share shrunkIndex, expandedIndex and
 * scrollSettled to track which card was last resized. The screenshot flow runs from takeScreenshot
 * to a tag button, which calls finishScreenshot to report and reset the view.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.PipUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.ViewBitmapUtil
import com.zenvetia.course.R
import com.zenvetia.course.databinding.FragmentVideoControlBinding
import com.zenvetia.course.ui.video.VideoQuizzViewModel
import com.zenvetia.course.ui.video.fragvideo.barrage.BarrageManager
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl as PlayerControl
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.gesture.VideoGestureHandler
import com.zenvetia.course.ui.video.fragvideo.gesture.VideoGestureListener
import com.zenvetia.course.ui.video.fragvideo.view.CenterLayoutManager
import com.zenvetia.course.ui.video.fragvideo.view.FragVideoCardAdapter
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositionContact
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositionDialog
import com.zenvetia.course.ui.video.newVideo.dialog.BModeVideoMoreDialog
import com.zenvetia.course.ui.video.newVideo.dialog.SpeedChangeListener
import com.zenvetia.course.ui.video.newVideo.dialog.VideoFeedbackNewDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoSpeedPlayNewDialog
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.TextureRenderView
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.ScreenUtils
import kotlin.math.pow
import kotlin.math.roundToInt

class VideoControlFragment: BaseFragment() {

    /**
     * Inflated in onCreateView; as a lateinit, any access before that throws.
     */
    lateinit var binding: FragmentVideoControlBinding
    private lateinit var activityViewModel: FragmentVideoViewModel
    private lateinit var viewModel: VideoControlViewModel
    /**
     * Set in onCreateView by casting the activity's control to MelsanorControlProxy; a host with
     * another control type throws ClassCastException there.
     */
    private lateinit var control: PlayerControl
    /**
     * Created in onViewCreated; touchListener feeds it events only while playing in replay mode.
     */
    var gestureDetector: GestureDetector? = null
        private set
    private var touchTime = 0L
    /**
     * Position of the last ACTION_DOWN; the origin for the slop test and for both progress calls.
     */
    var touchX = 0f
    var touchY = 0f
    /**
     * Filled from ViewConfiguration in onViewCreated; while it is still 0, any movement counts as
     * a drag.
     */
    private var touchSlop = 0
    /**
     * Y of the previous volume step, so each adjustVolume call receives only the movement since
     * the last one; reset to 0 on ACTION_UP and ACTION_CANCEL.
     */
    private var volumeBase = 0f

    lateinit var cardAdapter: FragVideoCardAdapter
    lateinit var layoutManager: CenterLayoutManager
    /**
     * Float copy of playIndex, used in the center arithmetic of the card scroll listener.
     */
    var playIndexF = 0f
        private set
    var playIndex = 0
        private set
    /**
     * 90dp in pixels, used as the slide distance for showing and hiding the card panel; it stays 0
     * if dpToPx gives a non-positive value.
     */
    var cardHeight = 0f//取大于0 用的话就用这个高度
        private set
    /*
    第一个显示item的索引
     */
    var firstVisible = 0f
    /*
    最后一个显示
     */
    var lastVisible = 0f
    /*
    后面剩余卡片数 真正的卡片  不是上下漏出的
     */
    var remainingCount = 0f

    /**
     * Half the span of visible positions, e.g. positions 2..6 give 2.
     */
    var centerOffset =0f

    /**
     * Card position treated as centered; -1 until the first handled scroll, and rounded before
     * use.
     */
    var curIndex = -1f

    /**
     * Scratch references reused by shrinkCard and expandCard for whichever card they touched last.
     */
    private var currentCardView: View? = null
    //paramas
    private var containerParams: ViewGroup.LayoutParams? = null
    // 占位
    private var placeholderView: View? = null
    //中区域
    private var containerView: View? = null
    /**
     * Last captured frame; passed to saveScreenshot when a tag is chosen. If the render view is
     * not a TextureRenderView, it keeps its previous value.
     */
    var screenshot: Bitmap? = null
        private set
    /**
     * Reset to 0 by the screenshot button and raised by each tag tap; finishScreenshot reports
     * only while it is at most 1, and on a value above 1 it resets it to 0 instead.
     */
    var markCount = 0
    private var moreDialog: BModeVideoMoreDialog? = null
    //反馈弹框
    private var feedbackDialog: VideoFeedbackNewDialog? = null
    //选择看点弹框
    private var pointDialog: PointVideoPositionDialog? = null
    //倍速播放Dialog
    private var speedDialog: VideoSpeedPlayNewDialog? = null

    /**
     * Scoped to the activity, so it is the same instance that other holders of that activity get;
     * the first access needs the host to be FragmentVideoLandActivity.
     */
    val quizzViewModel by lazy {
        ViewModelProvider((activity as FragmentVideoLandActivity)).get(VideoQuizzViewModel::class.java)
    }

    /**
     * Returns early if the panel is already shown. Otherwise it swaps the bottom bar for the panel
     * and slides the panel up from cardHeight to 0 over 400 ms; initCardList runs at once, not
     * after the slide.
     */
    private fun showCardPanel() {
        if (binding.fvCardView.visibility == View.VISIBLE)
            return
        binding.fvCardView.visibility = View.VISIBLE
        binding.includeBottom.bottomControlBar.visibility = View.GONE

        val panelAnim = ObjectAnimator.ofFloat(binding.fvCardView, "translationY", cardHeight, 0f)
        panelAnim.duration = 400
        panelAnim.start()
        initCardList()
    }

    /**
     * Skips when the activity is gone, finishing or destroyed, or when the dialog is already
     * added. The dialog gets the course id, replay flag, quiz group id, prepared flag and current
     * speed index.
     */
    private fun openMoreDialog() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        if (moreDialog?.isAdded == true) {
            return
        }
        moreDialog = BModeVideoMoreDialog.newInstance(
            (activity as FragmentVideoLandActivity).courseEntity.courseId.toLong(),
            activityViewModel.isReplay.value == true, false, false,
            (activity as FragmentVideoLandActivity).courseEntity.quizzesGroupId,
                control.playerState.prepared.value == true, viewModel.speedIndex.get()
        )
        moreDialog!!.setListener(dialogListener)
        moreDialog!!.show(childFragmentManager, "VideoMoreDialog")
    }

    /**
     * A visible speed dialog blocks a second one; otherwise a new one opens at the current speed
     * index and reports through the shared dialogListener.
     */
    private fun openSpeedDialog() {
        if (speedDialog != null && speedDialog!!.isVisible) {
            return
        }
        speedDialog = VideoSpeedPlayNewDialog.newInstance(viewModel.speedIndex.get())
        speedDialog!!.setListener(dialogListener)
        speedDialog!!.show(childFragmentManager, "VideoSpeedPlayNewDialog")
    }

    /**
     * Sizes for the thumbnail the captured frame shrinks to at the end of the fade-in.
     */
    private fun takeScreenshot() {
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        val shotHeight = DisplayUtils.dpToPx(context, 121f)
        val shotMarginLeft = DisplayUtils.dpToPx(context, 60f).toInt()
        val shotMarginBottom = DisplayUtils.dpToPx(context, 150.5f).toInt()

        binding.screenshotsview.container.visibility = View.VISIBLE
        // When an IjkVideoView sits anywhere under the main video container, the frame comes from
        // its texture render view; otherwise the container itself is drawn to a bitmap, and the !!
        // throws if the container is not found.
        if (containsPlayer(activity?.findViewById<RelativeLayout>(R.id.fragvideo_main_video))) {
            val renderView = control.getRenderView()
            if (renderView is TextureRenderView) {
                screenshot = renderView.bitmap
            }
        } else {
            val videoView = activity?.findViewById<RelativeLayout>(R.id.fragvideo_main_video)
            screenshot = ViewBitmapUtil.viewToBitmap(videoView!!)
        }

        // Fades the capture in over 550 ms, setting the bitmap at the start, then shrinks it to a
        // thumbnail and shows the two tag buttons at the end.
        val animator = ObjectAnimator.ofFloat(binding.screenshotsview.screenshotsImg, "alpha", 0f, 1f)

        animator.apply {
            duration = 550
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.screenshotsview.screenshotsImg.setImageBitmap(screenshot)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 缩成小图并显示标记按钮
                    val layoutParams = binding.screenshotsview.screenshotsImg.layoutParams
                    val rootHeight = binding.root.height
                    layoutParams.height = shotHeight.toInt()
                    // Keeps the screen's aspect ratio. For example, shotHeight 363 px, screen
                    // width 2400 and root height 1080 give 363*2400/1080 = 806 px; a root not yet
                    // measured falls back to WRAP_CONTENT.
                    layoutParams.width = if (rootHeight > 0) {
                        (shotHeight * screenWidth / rootHeight).toInt()
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    binding.screenshotsview.screenshotsImg.layoutParams = layoutParams
                    // Moves the thumbnail 60dp from the left and 150.5dp up from the bottom;
                    // finishScreenshot sets the padding back to zero.
                    binding.screenshotsview.container.setPadding(shotMarginLeft, 0, 0, shotMarginBottom)
                    binding.screenshotsview.btnImportant.visibility = View.VISIBLE
                    binding.screenshotsview.btnHaveQuestion.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Kept so that each opening of the panel removes the previous scroll listener before adding a
     * new one; without this, listeners would pile up and each scroll would resize cards several
     * times.
     */
    private var cardScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Starts from the index the activity view model reports as playing. After layout, it marks the
     * panel settled, resizes every card around that index and scrolls it toward the center.
     */
    private fun initCardList() {
        val initIndex = viewModel.actVmodel.getCurrentPlayVideoIndex()
        playIndex = initIndex

        playIndexF = playIndex.toFloat()

        cardAdapter.setPlayIndex(initIndex)
        val cn = "currentPlayIndex = $playIndex"
        binding.fvCardView.post(object: Runnable {
            override fun run() {
                // While scrollSettled is true, onScrolled ignores events and the repeat guards in
                // shrinkCard and expandCard are off, so the programmatic scroll and the full
                // refresh apply without interference.
                scrollSettled = true
                refreshCardStates()
                layoutManager.smoothScrollToPosition(binding.fvCardView, RecyclerView.State(), playIndex)
            }
        })

        cardScrollListener?.let { binding.fvCardView.removeOnScrollListener(it) }
        binding.fvCardView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once any scroll comes to rest, later scrolls are handled by onScrolled below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollSettled = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (scrollSettled) {
                    return
                }

                // Shrinks the previously centered card before choosing a new one; the initial -1
                // is skipped by the guard.
                shrinkCard(curIndex.roundToInt())
                firstVisible = layoutManager.findFirstVisibleItemPosition().toFloat()
                lastVisible = layoutManager.findLastVisibleItemPosition().toFloat()
                remainingCount = (cardAdapter.getItemCount() - playIndexF)
                //和真正中心点差多少
                centerOffset = (lastVisible - firstVisible) / 2
                // Picks the centered card in three cases. With visible positions 2..6 (offset 2)
                // and 20 items: playIndexF 1 gives 2+1 = 3; playIndexF 19 leaves 1 remaining and
                // gives 6-1+1 = 6; playIndexF 10 gives 2+2 = 4.
                if (playIndexF < centerOffset) {
                    curIndex = firstVisible + playIndexF
                } else if (remainingCount < centerOffset) {
                    curIndex = lastVisible - remainingCount + 1
                } else {
                    curIndex = firstVisible + centerOffset
                }
                val curIndexC = "curIndex = $curIndex"
                expandCard(curIndex.roundToInt())
                // Keeps the overlay from hiding while the user scrolls the cards.
                viewModel.scheduleHide()
            }
        }.also { cardScrollListener = it })
    }

    /**
     * Last position shrunk and last expanded; -1 means none. Each method clears the other's record
     * when both name the same card.
     */
    private var shrunkIndex = -1//被缩小了
    private var expandedIndex = -1//放大了
    /**
     * True from the start of initCardList until a scroll comes to rest.
     */
    var scrollSettled = true

    /**
     * Outside the settled phase, -1 and a repeat of the last shrunk position are skipped. A
     * position whose view is not laid out is still recorded, and the safe calls then do nothing. A
     * view whose tag holds a different value is left as it is.
     */
    fun shrinkCard(idx: Int) {
        if (!scrollSettled && (idx == -1 || idx == shrunkIndex)) {
            return
        }

        if (idx == expandedIndex) {
            expandedIndex = -1
        }

        currentCardView = layoutManager.findViewByPosition(idx)
        if (currentCardView?.tag == null || currentCardView?.tag == idx) {
            shrunkIndex = idx
            containerView = currentCardView?.findViewById(R.id.container)
            containerParams = containerView?.layoutParams

            // Shrunk size is 94x59 dp, and the placeholder overlay is shown.
            containerParams?.height = DisplayUtils.dpToPx(context, 59f).toInt()
            containerParams?.width = DisplayUtils.dpToPx(context, 94f).toInt()
            containerView?.layoutParams = containerParams

            placeholderView = currentCardView?.findViewById(R.id.placeholder)
            placeholderView?.visibility = View.VISIBLE

            val cn = "缩小   ====》 $idx"
        }
    }

    /**
     * Mirror of shrinkCard with the same guard and tag check; it enlarges the card to 115x69 dp,
     * hides the placeholder and tells the adapter which card is selected.
     */
    fun expandCard(idx: Int) {
        if (!scrollSettled && (idx == -1 || expandedIndex == idx)) {
            return
        }

        if (idx == shrunkIndex) {
            shrunkIndex = -1
        }

        currentCardView = layoutManager.findViewByPosition(idx)
        if (currentCardView?.tag == null || currentCardView?.tag == idx) {
            expandedIndex = idx
            containerView = currentCardView?.findViewById(R.id.container)
            containerParams = containerView?.layoutParams
            containerParams?.height = DisplayUtils.dpToPx(context, 69f).toInt()
            containerParams?.width = DisplayUtils.dpToPx(context, 115f).toInt()
            containerView?.layoutParams = containerParams

            placeholderView = currentCardView?.findViewById(R.id.placeholder)
            placeholderView?.visibility = View.GONE

            cardAdapter.setSelectedIndex(idx)
            val bb = "放大   ====》 $idx"
        }
    }

    /**
     * Expands the playing position and shrinks every other one. Positions not laid out are only
     * recorded, so cards that scroll into view later keep whatever size their view already had.
     */
    fun refreshCardStates() {
        val playIndex = playIndex
        for (i in 0 until cardAdapter.getItemCount()) {
            if (i == playIndex) {
                expandCard(i)
            } else {
                shrinkCard(i)
            }
        }
    }

    /**
     * The panel stays visible while it slides down by cardHeight over 400 ms; only when the
     * animation ends does it turn GONE and the bottom bar return. An already gone panel is
     * ignored.
     */
    private fun hideCardPanel() {
        if (binding.fvCardView.visibility == View.GONE)
            return
        binding.fvCardView.post {
            val panelAnim = ObjectAnimator.ofFloat(binding.fvCardView, "translationY", 0f, cardHeight)
            panelAnim.duration = 400
            panelAnim.start()
            panelAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.fvCardView.visibility = View.GONE
                    binding.includeBottom.bottomControlBar.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }
    }

    /**
     * The layout manager is horizontal. Empty or null short-video lists are ignored, so the
     * adapter keeps its last data.
     */
    private fun initCardAdapter() {
        layoutManager = CenterLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.fvCardView.layoutManager = layoutManager
        if (context != null) {
            cardAdapter = FragVideoCardAdapter(requireContext())
        }
        binding.fvCardView.adapter = cardAdapter
        viewModel.actVmodel.shortVideoList.observe(viewLifecycleOwner, Observer<List<FragShortVideoEntity>> { list ->
            if (!list.isNullOrEmpty()) {
                cardAdapter.setData(viewModel.actVmodel.shortVideoList.value)
            }
        })
        cardAdapter.setOnCardClickListener(object : FragVideoCardAdapter.OnCardClickListener {
            // Clears barrage, closes the panel, makes the tapped video current, seeks to its start
            // (times 1000 to get the player's units) and resumes playback.
            override fun onCardClick(position: Int) {
                BarrageManager.instance.clear()
                hideCardPanel()
                viewModel.actVmodel.currentShortVideo.value = cardAdapter.getItem(position)
                control.seekTo(activityViewModel.getVideoStartTime(cardAdapter.getItem(position)).toInt() * 1000)
                viewModel.cardPaused.set(false)
                control.play()
                viewModel.scheduleHide()
                TrackUtils.onEvent(
                    "click_short_viedo", "short_replay_page",
                    cardAdapter.getItem(position).knowledgeNodeList?.firstOrNull()?.knowledgeNodeId.toString()
                )
            }

            // The resume and pause taps record the card-paused flag before toggling playback, so
            // the view model sees the new flag when it toggles.
            override fun onResumeClick() {
                viewModel.cardPaused.set(false)
                viewModel.togglePlay()
            }

            override fun onCurrentCardClick() {
                hideCardPanel()
                TrackUtils.onEvent(
                    "click_short_viedo", "short_replay_page",
                    cardAdapter.getItem(playIndex).knowledgeNodeList?.firstOrNull()?.knowledgeNodeId.toString()
                )
            }

            override fun onPauseClick() {
                viewModel.cardPaused.set(true)
                viewModel.togglePlay()
            }
        })
        // The card panel closes whenever the side bar flag turns false.
        viewModel.sideBarVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (!viewModel.sideBarVisible.get()) {
                    hideCardPanel()
                }
            }
        })
    }

    /**
     * Registers only when replay mode is already set at view creation; a later switch to replay
     * adds nothing. Progress is shown when a quiz dialog closes during playback, or when the
     * player becomes prepared with no quiz dialog open.
     */
    private fun observeViewModels() {
        if (activityViewModel.isReplay.value == true) {
            quizzViewModel.dialogVisible().observe(viewLifecycleOwner, Observer<Boolean> { hasAnswerQuestion: Boolean? ->
                if (hasAnswerQuestion == false && control.isPlaying()) {
                    viewModel.showProgress()
                }
            })
            control.playerState.prepared.observe(viewLifecycleOwner, Observer<Boolean> { prepared: Boolean? ->
                if (prepared == true && quizzViewModel.dialogVisible().value != true) {
                    viewModel.showProgress()
                }
            })
            control.playerState.progress.observe(viewLifecycleOwner, Observer<Long> { progress ->
                viewModel.onPlayProgress(progress)
            })
            activityViewModel.currentShortVideo.observe(viewLifecycleOwner, Observer<FragShortVideoEntity> {
                it?.run {
                    viewModel.bindVideo(this)
                }
            })
        }
    }

    /**
     * Every touch on the root reschedules hiding. A drag first becomes a seek (replay only) or a
     * volume gesture, then updates that gesture until UP or CANCEL. The return value is true only
     * while a gesture is active.
     */
    private val touchListener = View.OnTouchListener { _, touchEvent ->
        if (control.isPlaying() && activityViewModel.isReplay.value == true) {
            gestureDetector?.onTouchEvent(touchEvent)
        }
        viewModel.scheduleHide()
        val x = touchEvent.x
        val y = touchEvent.y
        when (touchEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = touchEvent.x
                touchY = touchEvent.y
                volumeBase = touchY
                viewModel.progressDirection.set(null)
            }
            // Until a direction is chosen, the squared distance is compared with the squared slop.
            // With slop 24, a move of (20,10) gives 500 < 576 and nothing happens; a move of
            // (30,10) gives 1000, and because 900 > 100 and x grew, it becomes ProgressRight.
            // Vertical moves and exact diagonals go to Volume. Outside replay, horizontal moves
            // leave the direction null, so the test repeats on the next move.
            MotionEvent.ACTION_MOVE -> if (viewModel.progressDirection.get() == null) {
                val dx2 = (x - touchX).toDouble().pow(2.0).toFloat()
                val dy2 = (y - touchY).toDouble().pow(2.0).toFloat()
                if (dx2 + dy2 > touchSlop * touchSlop) {//判断是否滑动
                    //滑动
                    if (dx2 > dy2 && x > touchX) {
                        //快进
                        if (activityViewModel.isReplay.value == true) {
                            viewModel.progressDirection.set(ProgressDirection.ProgressRight)
                        }
                    } else if (dx2 > dy2 && x <= touchX) {
                        //快退
                        if (activityViewModel.isReplay.value == true) {
                            viewModel.progressDirection.set(ProgressDirection.ProgressLeft)
                        }
                    } else {
                        //判断亮度和音量
                        viewModel.progressDirection.set(ProgressDirection.Volume)
                    }
                }
            } else if (viewModel.progressDirection.get() === ProgressDirection.Volume) {
                // Passes the previous and current y, then advances the base, so each call sees
                // only the latest step.
                viewModel.adjustVolume(volumeBase, y)
                volumeBase = y
            } else {
                // Progress is measured from the touch-down x, not from the previous move, so the
                // offset is cumulative.
                viewModel.updateProgress(touchX, x)
            }
            MotionEvent.ACTION_UP -> {
                touchTime = System.currentTimeMillis()
                // Only horizontal gestures seek on release; a volume gesture just ends.
                if (viewModel.progressDirection.get() === ProgressDirection.ProgressLeft ||
                        viewModel.progressDirection.get() === ProgressDirection.ProgressRight) {
                    BarrageManager.instance.clear()
                    viewModel.seekBy(touchX, x)
                    TrackUtils.onEvent(
                        "click_backward",
                        "short_replay_page",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                }
                viewModel.progressDirection.set(null)
                volumeBase = 0f
            }
            MotionEvent.ACTION_CANCEL -> {
                viewModel.progressDirection.set(null)
                volumeBase = 0f
            }
            else -> {
            }
        }

        viewModel.progressDirection.get() != null
    }

    /**
     * Expects the host to be FragmentVideoLandActivity with its control and fragmentVideoViewModel
     * ready. The factory runs only when this fragment has no VideoControlViewModel yet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoControlBinding.inflate(inflater, container, false)
        this.control = (activity as FragmentVideoLandActivity).control as MelsanorControlProxy
        this.activityViewModel = (activity as FragmentVideoLandActivity).fragmentVideoViewModel

        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VideoControlViewModel(context!!, activityViewModel,
                        (activity as FragmentVideoLandActivity).control as MelsanorControlProxy,
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt()
                ) as T
            }
        }).get(VideoControlViewModel::class.java)
        // A non-positive conversion leaves cardHeight at 0, so the panel would appear and vanish
        // without sliding.
        if (DisplayUtils.dpToPx(activity, 90f) > 0) {
            cardHeight = DisplayUtils.dpToPx(activity, 90f).toFloat()
        }
        viewModel.title.set((activity as FragmentVideoLandActivity).courseEntity.courseName)
        binding.setVmodel(viewModel)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs viewModel and activityViewModel, which onCreateView has already set.
        observeViewModels()
        gestureDetector = GestureDetector(activity, VideoGestureListener(VideoGestureHandler(viewModel)))
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop

        viewModel.backRequest.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (viewModel.backRequest.get()) {
                    activity?.onBackPressed()
                    // Resetting the flag to false means the next true is a change again and fires
                    // this callback again.
                    viewModel.backRequest.set(false)
                }
            }
        })

        viewModel.barrageEnabled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Turning barrage on plays the tip animation and shows the barrage layer; turning
                // it off only makes the layer invisible. Either way the activity is told, and an
                // enable or close event is tracked.
                if (viewModel.barrageEnabled.get()) {
                    val animation = AnimationUtils.loadAnimation(
                        activity,
                        R.anim.barrage_tips_anim
                    )
                    binding.tvSendBarrageTips.startAnimation(animation)
                    BarrageManager.instance.setVisibility(View.VISIBLE)
                } else {
                    BarrageManager.instance.setVisibility(View.INVISIBLE)
                }
                (activity as? FragmentVideoLandActivity)?.setBarrageVisible(viewModel.barrageEnabled.get())
                val tn =
                    if (viewModel.barrageEnabled.get()) "click_enable_comments" else "click_close_comments"
                TrackUtils.onEventWithId(tn, "short_replay_page", (activity as FragmentVideoLandActivity).courseEntity.courseId)
            }
        })

        viewModel.showCards.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Requests are ignored while there are no cards. The flag is reset after showing,
                // so the next request fires again.
                if (cardAdapter.itemCount <= 0) {
                    return
                }
                if (viewModel.showCards.get()) {
                    showCardPanel()
                    viewModel.showCards.set(false)
                }
            }
        })

        initCardAdapter()
        binding.root.setOnTouchListener(touchListener)


        // 进度
        binding.includeBottom.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // User drags below 15 snap back to 15; for example, dragging to 7 leaves 15.
                // Programmatic changes are not clamped.
                if (b && i < 15) {
                    seekBar!!.progress = 15
                }
                viewModel.scheduleHide()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.scheduleHide()
                TrackUtils.onEvent(
                    "click_backward",
                    "short_replay_page",
                    (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.scheduleHide()
                // Only an explicit false skips the seek; a null prepared value still seeks.
                if (control.playerState.prepared.value == false) {
                    return
                }
                viewModel.seekToProgress(seekBar?.progress ?: 0, seekBar?.max ?: 0)
                TrackUtils.onEvent(
                    "click_backward",
                    "short_replay_page",
                    (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                )
            }
        })

        binding.tvSendBarrageTips.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as FragmentVideoLandActivity).showSendMessageInput()
                TrackUtils.onEventWithId(
                    "click_Input_chat",
                    "short_replay_page",
                    (activity as FragmentVideoLandActivity).courseEntity.courseId
                )
            }
        })
        binding.includeUp.ivChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                control.switchMode()
                viewModel.scheduleHide()
            }
        })
        binding.includeUp.tvSpeed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.scheduleHide()
                // The speed dialog opens only while the fragment is attached to a fragment
                // manager.
                if (fragmentManager != null) {
                    TrackUtils.onEvent(
                        "click_beisu",
                        "short_replay_page",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                    openSpeedDialog()
                }
            }
        })

        binding.includeUp.ivMore.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                openMoreDialog()
                viewModel.scheduleHide()
            }
        })

        binding.includeUp.tvChapter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.scheduleHide()
                // Any open chapter dialog is closed before a new one is built from the current
                // chapters, or from an empty list.
                if (pointDialog != null && pointDialog!!.isShowing) {
                    pointDialog!!.dismiss()
                }
                pointDialog = PointVideoPositionDialog(
                    requireContext(), R.style.TransparentDialogTheme,
                    activityViewModel.getChapters().value ?: emptyList(),
                    3,
                    object : PointVideoPositionContact {
                        override fun onPositionSelected(position: String) {
                            if (pointDialog != null && pointDialog!!.isShowing) {
                                pointDialog!!.dismiss()
                            }
                            // The position string is parsed as a Double and truncated to whole
                            // units; a non-numeric string throws NumberFormatException. The
                            // matching short video becomes current if found, and the player seeks
                            // either way.
                            val navigation = activityViewModel.findVideoAtTime(position.toDouble().toInt())
                            if (navigation != null) {
                                activityViewModel.currentShortVideo.value = navigation
                            }
                            control.seekTo(position.toDouble().toInt() * 1000)
                        }

                        override fun isLandscape(): Boolean {
                            return true
                        }

                        override fun onShow() {

                        }

                        override fun onDismiss() {

                        }

                    },
                    activityViewModel.getChapters().value?.indexOf(activityViewModel.getCurrentChapter().value) ?: 0,
                    control.getCurrentPosition()
                )
                pointDialog!!.show()
            }
        })

        // Any change to showControls restarts the hide timer.
        activityViewModel.showControls.addOnPropertyChangedCallback(bModeChangedCallback)



        // Both bottom side views share the activity's view model.
        binding.includeBottom.fragLeft.actVmodel = (
                (activity as FragmentVideoLandActivity).fragmentVideoViewModel)
        binding.includeBottom.fragRight.actVmodel = (
                (activity as FragmentVideoLandActivity).fragmentVideoViewModel)

        binding.screenshotsIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) { //截图
                // Capture works only during playback. markCount is zeroed so the first tag of this
                // capture is reported. The tracked page name depends on replay mode.
                if (control.isPlaying()) {
                    markCount = 0
                    takeScreenshot()
                    viewModel.scheduleHide()
                    if (activityViewModel.isReplay.value == true) {
                        TrackUtils.onEvent(
                            "click_screenshot",
                            "short_replay_page",
                            (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                        )
                    } else {
                        TrackUtils.onEvent(
                            "click_screenshot",
                            "livepage",
                            (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                        )
                    }
                }
            }
        })
        // Both tag buttons count the tap before finishing, so finishScreenshot reports the first
        // tap and resets on a second one.
        binding.screenshotsview.btnHaveQuestion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.scheduleHide()
                markCount++
                finishScreenshot("DOUBT")
                if (activityViewModel.isReplay.value == true) {
                    TrackUtils.onEvent(
                        "sign_doubt",
                        "short_replay_page",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                } else {
                    TrackUtils.onEvent(
                        "sign_doubt",
                        "livepage",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                }
            }
        })
        binding.screenshotsview.btnImportant.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.scheduleHide()
                markCount++
                finishScreenshot("IMPORTANT")
                if (activityViewModel.isReplay.value == true) {
                    TrackUtils.onEvent(
                        "sign_important",
                        "short_replay_page",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                } else {
                    TrackUtils.onEvent(
                        "sign_important",
                        "livepage",
                        (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt().toString()
                    )
                }
            }
        })
        // setLandOrPort(true) is called only when the host is FragmentVideoLandActivity.
        binding.includeBottom.videoFullScreen.setOnClickListener {
            val orientationLog = "binding.includeBottom.videoFullScreen requestedOrientation " + requireActivity().requestedOrientation
            (requireActivity() as? FragmentVideoLandActivity)?.setLandOrPort(true)
        }
        // On devices without picture-in-picture support, the button is hidden instead of wired.
        if (PipUtils.isPipSupported(requireContext())) {
            binding.includeUp.videoPictureInPicture.setOnClickListener {
                (requireActivity() as? FragmentVideoLandActivity)?.enterPip()
            }
        }else{
            binding.includeUp.videoPictureInPicture.visibility = View.GONE
        }
    }

    /**
     * Shared by the speed dialog and the more dialog.
     */
    private val dialogListener: SpeedChangeListener = object : SpeedChangeListener() {

        // Levels map 0→1x, 1→1.25x, 2→1.5x, 3→2x; any other level plays at 1x but is still stored
        // as given.
        override fun onSpeedChanged(level: Int) {
            viewModel.speedIndex.set(level)
            control.setSpeed(
                when (level) {
                    0 -> 1f
                    1 -> 1.25f
                    2 -> 1.5f
                    3 -> 2f
                    else -> 1f
                }
            )
        }

        override fun onQuizzClick() {
            quizzViewModel.moreClicked().value = true
        }

        // Quality changes are not handled here.
        override fun onQualityChanged(level: Int) {
        }

        // A visible more dialog is dismissed and dropped, and any previous feedback dialog
        // reference is replaced by a new dialog.
        override fun onFeedbackClick() {
            moreDialog?.let {
                if (it.isVisible) {
                    it.dismiss()
                    moreDialog = null
                }
            }
            feedbackDialog?.let {
                feedbackDialog = null
            }
            feedbackDialog = VideoFeedbackNewDialog.newInstance((activity as FragmentVideoLandActivity).courseEntity.courseId.toInt()
                    , false, false)
            feedbackDialog?.show(childFragmentManager, "VideoFeedbackNewDialog")
        }
    }

    private val bModeChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            viewModel.scheduleHide()
        }
    }


    /**
     * Depth-first search of the view tree. IjkVideoView is recognized only as a ViewGroup, and
     * null or a plain View gives false.
     */
    private fun containsPlayer(view: View?): Boolean {
        if (view is ViewGroup) {
            if (view is IjkVideoView) {
                return true
            }
            val viewGroup = view
            for (i in 0 until viewGroup.childCount) {
                if (containsPlayer(viewGroup.getChildAt(i))) {
                    return true
                }
            }
        }
        return false
    }

    /** Marks the screenshot under a tag that may be unset (ScreenshotAnimationListener passes the fragment's tag). */
    fun finishScreenshotFor(tag: String?) {
        finishScreenshot(tag ?: return)
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it reports the tag, hides the overlay
     * and restores the full-size, unpadded, blank image view for the next capture.
     */
    private fun finishScreenshot(tag: String) {
        if (!isAdded) {
            return
        }
        if (markCount > 1) {
            markCount = 0
            return
        }
        reportPlayEvent(tag)

        binding.screenshotsview.container.visibility = View.GONE
        binding.screenshotsview.btnImportant.visibility = View.GONE
        binding.screenshotsview.btnHaveQuestion.visibility = View.GONE
        val layoutParams = binding.screenshotsview.screenshotsImg.layoutParams

        // -1 is MATCH_PARENT, undoing the thumbnail size set when the fade ended.
        layoutParams.width = -1
        layoutParams.height = -1
        binding.screenshotsview.screenshotsImg.layoutParams = layoutParams
        binding.screenshotsview.container.setPadding(0, 0, 0, 0)
        binding.screenshotsview.screenshotsImg.setImageBitmap(null)
        binding.screenshotsview.screenshotsImg.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Sends the captured frame with student, order, subject, course, tag, course name and the
     * current position divided by 1000; nothing is sent unless the host is
     * FragmentVideoLandActivity.
     */
    private fun reportPlayEvent(tag: String) {
        if (activity is FragmentVideoLandActivity) {
            val jsonObject = JsonObject().apply {
                addProperty("stuId", AccountUtils.getUserId(context))
                addProperty("ordDetailId", (activity as FragmentVideoLandActivity).courseEntity.ordDetailId)
                addProperty("subjectId", (activity as FragmentVideoLandActivity).courseEntity.subjectId)
                addProperty("teachUnitId", (activity as FragmentVideoLandActivity).courseEntity.courseId.toInt())
                addProperty("tag", tag)
                addProperty("teachUnitName", (activity as FragmentVideoLandActivity).courseEntity.courseName)
                addProperty("time", (control.getCurrentPosition()/1000))
            }
            viewModel.saveScreenshot(screenshot, jsonObject)
        }

    }
}

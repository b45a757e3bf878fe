/*
 * Lays the player controls over the video. It wires the seek bars, top-bar buttons, note buttons
 * and a touch handler to BFVideoControlViewModel and to the host activity's control proxy, and
 * copies player LiveData into that view model. A horizontal strip of short-video cards slides up
 * on request. While the strip scrolls, the card at a computed centre index is enlarged and the
 * previous one is shrunk, using fields shared by the scroll listener, shrinkCard and enlargeCard.
 * As a FreeVideoView, it hands the landscape deposit, quota and goods views to
 * DepositEntranceController. onCreateView must run first, because it sets the lateinit binding and
 * models that every later method reads.
 */
package com.zenvetia.bf.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import barrage.BarrageManager
import barrage.CourseBarrage
import baseres.Colors
import baseres.Styles
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.adapter.BFBarrageLandAdapter
import com.zenvetia.bf.databinding.BfFragmentVideoControlBinding
import com.zenvetia.bf.entity.CourseFieldEntity
import com.zenvetia.bf.utils.BFGestureListener
import com.zenvetia.bf.utils.BFTouchHelper
import com.zenvetia.bf.utils.DepositEntranceController
import com.zenvetia.bf.utils.VideoTimerManager
import com.zenvetia.bf.view.BFCourseGoodsCardView
import com.zenvetia.bf.view.ClassRoomNotesEditDialog
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.BFFreeVideoViewModel
import com.zenvetia.bf.vm.BFVideoControlViewModel
import com.zenvetia.bf.vm.DragMode
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendNotesBean
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.course.entity.PromoteEntity
import com.zenvetia.course.entity.TkChapterEntity
import com.zenvetia.course.ui.video.VideoQuizzViewModel
import com.zenvetia.course.ui.video.fragvideo.VideoPortraitBottomViewModel
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.view.CenterLayoutManager
import com.zenvetia.course.ui.video.fragvideo.view.FragVideoCardAdapter
import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositionDialog
import com.zenvetia.course.ui.video.newVideo.dialog.BModeVideoMoreDialog
import com.zenvetia.course.ui.video.newVideo.dialog.SpeedChangeListener
import com.zenvetia.course.ui.video.newVideo.dialog.VideoSpeedPlayNewDialog
import courseres.Ids
import freevideo.FreeVideoView
import image.ImageSaver
import app.userinfo.AppPreferences
import res.Drawables
import res.Strings
import app.common.DensityUtils
import app.common.PipHelper
import app.common.StatisticsHelper
import app.common.StatisticsReporter
import app.common.ToastUtils

import kotlin.math.roundToInt

/**
 * The host is cast to BFFragmentVideoLandActivity in some methods and to BFFreeCourseVideoActivity
 * in others. The fragment therefore needs a host that passes both casts; any other host throws
 * ClassCastException at the first such call.
 */
class BFVideoControlFragment : BaseFragment(), FreeVideoView {

    /**
     * Player position captured by openNoteDialog for point videos, or 0 otherwise. It travels to
     * the note dialog, and to sendNote as liveTime.
     */
    private var playPosition = 0
    /**
     * Either 1 or 2, depending on which note button was tapped. openNoteDialog stores it, and the
     * dialog and the submitted SendNotesBean both carry it.
     */
    private var noteType = 1

    /**
     * Built in onViewCreated. handleTouch feeds it events only while the player is playing a point
     * video, so it stays idle for other videos.
     */
    private var gestureDetector: GestureDetector? = null
    private lateinit var binding: BfFragmentVideoControlBinding
    /**
     * The activity's controlProxy, cast to MelsanorControlProxy. The fragment, the view model
     * factory and the card listeners all drive playback through this one object.
     */
    internal lateinit var videoControl: VideoControl
    internal lateinit var actViewModel: BFFragmentVideoViewModel

    private lateinit var barrageAdapter: BFBarrageLandAdapter
    /**
     * Starts true so the barrage list begins visible. Only onBarrageToggle flips it.
     */
    private var barrageEnabled = true
    /**
     * Created in observeViewModels with the host activity as owner. Any other caller that asks the
     * same activity for this class gets the same instance.
     */
    private var videoPortraitBottomViewModel: VideoPortraitBottomViewModel? = null
    private lateinit var videoControlViewModel: BFVideoControlViewModel

    /**
     * Frame captured when a note starts, and possibly null. showScreenshot displays it, the note
     * dialog receives it, and sendNote saves it to a file.
     */
    private var screenshotBitmap: Bitmap? = null


    /**
     * Scoped to the host activity, so setting the completed flag from the more dialog reaches
     * anything else observing the activity's quiz model.
     */
    val quizzViewModel by lazy { ViewModelProvider(hostActivity() as BFFragmentVideoLandActivity)[VideoQuizzViewModel::class.java] }
    private val sendPostViewModel: SendPostViewModel by viewModels()

    /**
     * Activity-scoped so the deposit, goods and status values are shared with the host, and with
     * the goods list observed in onViewCreated.
     */
    val freeViewModel by lazy { ViewModelProvider(requireActivity())[BFFreeVideoViewModel::class.java] }
    /**
     * Receives this fragment as its FreeVideoView. It fills the landscape deposit and goods views
     * through the getter overrides further down.
     */
    private val cardHelper = DepositEntranceController(this)

    /**
     * One listener serves both the more dialog and the speed dialog, so a speed picked in either
     * place goes through onSpeedSelected.
     */
    private val dialogListener = object : SpeedChangeListener() {

        override fun onQuizzClick() {
            quizzViewModel.getCompletedFlag().value = true
        }

        // Stores the index before applying it so both dialogs reopen with it preselected. For
        // example, index 2 maps to 1.5f. Index 0 and any value other than 1, 2 or 3 fall back to
        // 1.0f.
        override fun onSpeedSelected(index: Int) {
            videoControlViewModel.speedIndex.set(index)
            val speed = when (index) {
                1 -> 1.25f
                2 -> 1.5f
                3 -> 2f
                else -> 1.0f
            }
            videoControl.setSpeed(speed)
        }
    }

    private var moreDialog: BModeVideoMoreDialog? = null
    internal var pointDialog: PointVideoPositionDialog? = null
    private var speedDialog: VideoSpeedPlayNewDialog? = null

    /**
     * The factory only runs when no BFVideoControlViewModel exists yet in this fragment's store.
     * Later lookups return the existing instance with its original constructor arguments. The
     * factory reads context, which resolves through the getContext override below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BfFragmentVideoControlBinding.inflate(inflater, container, false)
        val activity = hostActivity() as BFFragmentVideoLandActivity
        videoControl = activity.controlProxy as MelsanorControlProxy
        actViewModel = activity.videoViewModel
        videoControlViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BFVideoControlViewModel(
                    context!!,
                    actViewModel,
                    (hostActivity() as BFFragmentVideoLandActivity).controlProxy as MelsanorControlProxy,
                    (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId
                ) as T
            }
        })[BFVideoControlViewModel::class.java]
        // cardTranslation is how far below its resting place the card strip sits when hidden. It
        // stays 0 if the conversion of 90 dp does not yield a positive value.
        if (DensityUtils.dp2px(hostActivity(), 90f) > 0f) {
            cardTranslation = DensityUtils.dp2px(hostActivity(), 90f)
        }
        videoControlViewModel.courseName.set((hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseName)
        binding.setViewModel(videoControlViewModel)
        binding.setLifecycleOwner(this)
        // The quick tip disappears 10000 ms after the view is created, whatever the user does in
        // the meantime.
        binding.tvQuickTip.postDelayed({ hideQuickTip() }, 10000)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers here bind to viewLifecycleOwner, which only exists once the view has been
        // created.
        observeViewModels()

        // The listener reaches the view model only through BFTouchHelper. handleTouch decides
        // which events the detector sees.
        gestureDetector = GestureDetector(hostActivity(), BFGestureListener(BFTouchHelper(videoControlViewModel)))

        // handleTouch compares the squared finger travel against the square of this value before
        // it picks a drag mode.
        touchSlop = ViewConfiguration.get(context ?: requireContext()).scaledTouchSlop


        // backPressed works as a one-shot flag. A true value forwards back to the activity and is
        // then reset to false, so the next true notifies again. The reset also triggers this
        // callback, but get() is false then, so nothing happens.
        videoControlViewModel.backPressed.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (videoControlViewModel.backPressed.get()) {
                    hostActivity()?.onBackPressed()
                    videoControlViewModel.backPressed.set(false)
                }
            }
        })

        // Observed with the host activity as lifecycle owner (context is cast). This observer
        // therefore follows the activity's lifecycle rather than the fragment view's.
        freeViewModel.goodsList.observe(context as LifecycleOwner) {
            onCardGoodsLoaded(it)
        }

        // Ignored while the adapter has no cards. Otherwise it slides the strip in and resets the
        // flag so that a later true fires again.
        videoControlViewModel.showCards.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observed: Observable?, id: Int) {
                if (cardAdapter.itemCount <= 0) {
                    return
                }
                if (videoControlViewModel.showCards.get()) {
                    showBottomCards()
                    videoControlViewModel.showCards.set(false)
                }
            }
        })

        // Every orientation change moves the side menu and swaps the landscape container through
        // onLandscapeStateChanged.
        videoControlViewModel.isLandscape.observe(viewLifecycleOwner) {
            onLandscapeStateChanged(it)
        }

        initCardList()

        // The root touch listener turns drags into volume or progress changes; see handleTouch.
        binding.root.setOnTouchListener(touchListener)
        // The portrait and landscape seek bars share identical handlers. fromUser is not checked,
        // so any progress change postpones hiding the controls.
        binding.includeBottom.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                videoControlViewModel.resetHideDelay()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                videoControlViewModel.resetHideDelay()
                StatisticsReporter.reportActionId("click_backward", "short_replay_page", (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toString())
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                videoControlViewModel.resetHideDelay()
                // Only an explicit false skips the seek. A null prepared value still seeks.
                if (videoControl.playerState.isPrepared.value == false) {
                    return
                }
                // A null seek bar passes progress 0 and max 0 to seekTo.
                videoControlViewModel.seekTo(seekBar?.progress ?: 0, seekBar?.max ?: 0)
                StatisticsReporter.reportActionId("click_backward", "short_replay_page", (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toString())
            }
        })

        // Same behaviour as the portrait bar above, for the seek bar inside the landscape layout.
        binding.includeLand.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                videoControlViewModel.resetHideDelay()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                videoControlViewModel.resetHideDelay()
                StatisticsReporter.reportActionId("click_backward", "short_replay_page", (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toString())
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                videoControlViewModel.resetHideDelay()
                if (videoControl.playerState.isPrepared.value == false) {
                    return
                }
                videoControlViewModel.seekTo(seekBar?.progress ?: 0, seekBar?.max ?: 0)
                StatisticsReporter.reportActionId("click_backward", "short_replay_page", (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toString())
            }
        })
        binding.includeTop.ivReplay.setOnClickListener { onReplayClick(it) }
        binding.includeLand.tvSpeed.setOnClickListener { onQuickPlayClick(it) }
        binding.includeTop.ivMore.setOnClickListener { onMoreClick(it) }
        binding.includeTop.ivPoint.setOnClickListener { showPointVideoDialog(it) }

        actViewModel.viewState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
            }
        })
        // Both arrow views get the activity's video view model directly, outside of data binding.
        binding.includeLand.prevView.actVmodel = (hostActivity() as BFFragmentVideoLandActivity).videoViewModel
        binding.includeLand.afterView.actVmodel = (hostActivity() as BFFragmentVideoLandActivity).videoViewModel
        binding.ivNote.setOnClickListener { onNoteButtonClick(it) }
        binding.ivNoteSecond.setOnClickListener { onNoteSecondClick(it) }
        binding.includeBottom.videoFullScreen.setOnClickListener { onFullscreenButton(it) }
        // Without picture-in-picture support, the button is removed from the layout. Otherwise a
        // tap asks the activity to enter PiP.
        if (PipHelper.isPipSupported(requireContext())) {
            binding.includeTop.ivPip.setOnClickListener { onBackButtonClick(it) }
        } else {
            binding.includeTop.ivPip.visibility = View.GONE
        }
        // The barrage list is set up last, after the listeners, so setBarrageList and addBarrage
        // depend on onViewCreated having run.
        initBarrageList()
    }

    /**
     * Returns when the host is gone or finishing, and when a previous more dialog is still added,
     * so repeated taps do not stack dialogs. The new dialog receives the course id, the point
     * flag, the quiz group, the prepared state and the current speed index.
     */
    private fun showVideoMoreDialog() {
        if (hostActivity() == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        if (moreDialog?.isAdded == true) {
            return
        }
        moreDialog = BModeVideoMoreDialog.newInstance(
            (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toLong(),
            actViewModel.isPoint.value == true,
            false,
            false,
            (hostActivity() as BFFragmentVideoLandActivity).courseEntity.quizzesGroupId,
            videoControl.playerState.isPrepared.value == true,
            videoControlViewModel.speedIndex.get())
        moreDialog!!.setListener(dialogListener)
        moreDialog!!.show(childFragmentManager, "VideoMoreDialog")
    }

    /**
     * Any dialog already showing is dismissed before a new one is built. The current chapter index
     * comes from indexOf, so an unknown chapter gives -1 and a null list gives 0. A null chapter
     * list becomes an empty list.
     */
    private fun showPointVideoDialog(view: View?) {
        videoControlViewModel.resetHideDelay()
        if (pointDialog != null && pointDialog!!.isShowing) {
            pointDialog!!.dismiss()
        }
        pointDialog = PointVideoPositionDialog(
            requireContext(),
            Styles.TransparentDialogTheme,
            actViewModel.chapterList.value as List<TkChapterEntity>? ?: emptyList(),
            3,
            PositionSelectListener(this),
            actViewModel.chapterList.value?.indexOf(actViewModel.currentChapter.value) ?: 0,
            videoControlViewModel.currentPosition
        )
        pointDialog!!.show()
    }
    /**
     * Note type 1; see openNoteDialog.
     */
    private fun onNoteButtonClick(view: View?) {
        openNoteDialog(1)
    }
    /**
     * Note type 2; see openNoteDialog.
     */
    private fun onNoteSecondClick(view: View?) {
        openNoteDialog(2)
    }
    /**
     * Both edge rules are removed first, because RelativeLayout keeps rules added earlier. The
     * menu then anchors to the start edge in landscape and to the end edge in portrait.
     */
    private fun updateFullscreenLayout(isLandscape: Boolean) {
        val params = binding.llSideMenu.layoutParams as RelativeLayout.LayoutParams
        params.removeRule(RelativeLayout.ALIGN_PARENT_START)
        params.removeRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(if (!isLandscape) RelativeLayout.ALIGN_PARENT_END else RelativeLayout.ALIGN_PARENT_START)
        binding.llSideMenu.layoutParams = params
        if (isLandscape) {
            binding.tvScreenshotTip.visibility = View.GONE
            binding.ivScreenshotTipArrow.visibility = View.GONE
        } else if (AppPreferences.getVideoScreenShotTips().getValue(true)) {
            AppPreferences.getVideoScreenShotTips().setValue(false)
            TransitionManager.beginDelayedTransition(binding.llSideMenu)
            binding.tvScreenshotTip.visibility = View.VISIBLE
            binding.ivScreenshotTipArrow.visibility = View.VISIBLE
            binding.llSideMenu.postDelayed({
                // The delayed hide runs only when isViewAlive() reports true, because the view may
                // have been destroyed during the 5000 ms.
                if (isViewAlive()) {
                    TransitionManager.beginDelayedTransition(binding.llSideMenu)
                    binding.tvScreenshotTip.visibility = View.GONE
                    binding.ivScreenshotTipArrow.visibility = View.GONE
                }
            }, 5000)
        } else {
            binding.tvScreenshotTip.visibility = View.GONE
            binding.ivScreenshotTipArrow.visibility = View.GONE
        }
    }

    /**
     * Returns while the screenshot preview is visible, so a second tap cannot replace the bitmap
     * that is still waiting to be sent. In landscape, the note goes through the preview and sends
     * itself. In portrait, it opens the edit dialog.
     */
    private fun openNoteDialog(note: Int) {
        noteType = note
        if (binding.clScreenshot.visibility == View.VISIBLE) {
            return
        }
        // The safe cast yields null for another host type, which leaves screenshotBitmap null;
        // showScreenshot then shows the error toast.
        screenshotBitmap = (hostActivity() as? BFFragmentVideoLandActivity)?.getScreenshot()
        playPosition = if (actViewModel.isPoint.value == true) {
            videoControl.getCurrentPosition().toInt()
        } else {
            0
        }
        if (videoControlViewModel.isLandscape.value == true) {
            showScreenshot()
            //埋点。
            StatisticsHelper.reportClick("bofang_note_click", "bofang")
            return
        }
        // showNow commits the dialog synchronously, so the submit callback attached right after it
        // applies to the dialog already on screen.
        val dialog: ClassRoomNotesEditDialog = ClassRoomNotesEditDialog.create(screenshotBitmap, note, playPosition.toLong())
        dialog.showNow(childFragmentManager, "classRoomNotesEditDialog")
        dialog.setSubmitCallback {
            actViewModel.noteSubmitted.value = true
        }
    }
    /**
     * After 5000 ms dismissScreenshot sends the note if the preview is still visible. The close
     * button hides the preview first, so the delayed call then finds it GONE and sends nothing.
     */
    private fun showScreenshot() {
        if (screenshotBitmap != null) {
            binding.ivScreenshotClose.setOnClickListener { hideScreenshotOnClick(it) }
            TransitionManager.beginDelayedTransition(binding.rootLayout)
            binding.clScreenshot.visibility = View.VISIBLE
            binding.ivScreenshot.setImageBitmap(screenshotBitmap)
            binding.clScreenshot.postDelayed({
                dismissScreenshot()
            }, 5000)
        } else {
            ToastUtils.showShort(requireContext(), getString(Strings.bf_screenshots_error))
        }
    }
    /**
     * The note goes out only if the view is still alive and the preview is still visible, so
     * closing it by hand cancels the send.
     */
    private fun dismissScreenshot() {
        if (isViewAlive()) {
            if (binding.clScreenshot.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.rootLayout)
                binding.clScreenshot.visibility = View.GONE
                sendNote()
            }
        }
    }
    /**
     * Returns before the loading indicator appears when courseField has no value. The indicator is
     * cleared by either the task-id or the submit-fail observer in observeViewModels. The preview
     * path calls this with the default content.
     */
    fun sendNote(content: String = "") {
        val courseEntity = actViewModel.courseField.value as CourseFieldEntity? ?: return
        showLoading()
        // The bitmap is written to storage through ImageSaver, and the note carries the returned
        // path as its only image.
        val path = ImageSaver.saveBitmap(requireContext(), screenshotBitmap)
        val imageList = arrayListOf<ImageBean>()
        imageList.add(ImageBean(filePath = path))
        sendPostViewModel.submitNote(SendNotesBean(
            content = content,
            imgList = imageList,
            skuType = courseEntity.skuId.toString(),
            mouldName = courseEntity.brandId.toString(),
            courseName = courseEntity.courseName,
            noteType = noteType,
            liveId = courseEntity.liveId,
            liveTime = playPosition.toLong(),
            classId = courseEntity.classId,
            courseId = courseEntity.courseId,
            classType = courseEntity.classType
        ))
        //埋点。
        StatisticsHelper.reportClick("bofang_finish_click", "bofang")
    }
    /**
     * Hides the preview without sending, which makes the pending dismissScreenshot a no-op, and
     * reopens the activity's chat input.
     */
    private fun hideScreenshotOnClick(view: View?) {
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.clScreenshot.visibility = View.GONE
        (hostActivity() as? BFFragmentVideoLandActivity)?.showChatInput(false)
    }
    /**
     * The send button shows when isPoint is false, or when it is true and isBF() is false. A null
     * isPoint falls through to GONE.
     */
    private fun initBarrageList() {
        if (actViewModel.isPoint.value == false || actViewModel.isPoint.value == true && !videoControlViewModel.isBF()) {
            binding.ivSendBarrage.visibility = View.VISIBLE
        } else {
            binding.ivSendBarrage.visibility = View.GONE
        }

        barrageAdapter = BFBarrageLandAdapter()
        binding.rvBarrage.layoutManager = LinearLayoutManager(hostActivity())
        binding.rvBarrage.adapter = barrageAdapter

        // Tapping the send button opens the activity's chat input through onLandBackClick.
        binding.ivSendBarrage.setOnClickListener { onLandBackClick(it) }
        binding.ivBarrageSwitch.setOnClickListener { onBarrageToggle(it) }

    }

    /**
     * Skips while a speed dialog is visible. Each new instance starts from the stored speedIndex.
     */
    private fun showSpeedDialog() {
        if (speedDialog?.isVisible == true) {
            return
        }
        speedDialog = VideoSpeedPlayNewDialog.newInstance(videoControlViewModel.speedIndex.get())
        speedDialog!!.setListener(dialogListener)
        speedDialog!!.show(childFragmentManager, "VideoSpeedPlayNewDialog")
    }

    private fun onLandBackClick(it: View) {
        val activity = hostActivity() as BFFragmentVideoLandActivity
        activity.showChatInput()
    }
    private fun showSaveNotesTips() {
        // The snackbar is moved to the top by rewriting its layout params, which are cast to
        // FrameLayout.LayoutParams. The text view comes from the material library's snackbar_text
        // id.
        val snackbar = Snackbar.make(binding.rootLayout, getString(Strings.save_notes_success_tips), Snackbar.LENGTH_LONG)
        val view = snackbar.view
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        view.layoutParams = layoutParams
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), Colors.white))
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        textView.compoundDrawablePadding = DensityUtils.dp2pxInt(requireContext(), 10)
        textView.setCompoundDrawablesWithIntrinsicBounds(Drawables.video_notes_save_success_icon, 0, 0, 0)
        textView.setTextColor(ContextCompat.getColor(requireContext(), Colors.color_value_333333))
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER_VERTICAL
        snackbar.show()
    }
    /**
     * Flips the flag, then shows or hides the barrage list and swaps the switch icon to match. The
     * adapter keeps receiving items while the list is hidden.
     */
    private fun onBarrageToggle(it: View?) {
        barrageEnabled = !barrageEnabled
        if (barrageEnabled) {
            binding.ivBarrageSwitch.setImageResource(Drawables.bf_shielding_barrage_send_icon_off)
            binding.rvBarrage.visibility = View.VISIBLE
        } else {
            binding.ivBarrageSwitch.setImageResource(Drawables.bf_shielding_barrage_send_icon_on)
            binding.rvBarrage.visibility = View.GONE
        }

    }

    /**
     * The adapter for the short-video card strip. initCardList assigns it, and the showCards
     * callback, the scroll listener and the resize methods all read it.
     */
    lateinit var cardAdapter: FragVideoCardAdapter
    lateinit var layoutManager: CenterLayoutManager
    /**
     * Index of the card being played, copied from cardData.currentIndex each time the strip is
     * shown.
     */
    private var playIndex = 0
    /**
     * The play index as a Float. It is set only in initCardScroll, so it stays fixed while the
     * user scrolls.
     */
    private var lastPlayIndex = 0f
    /**
     * Centre card computed by the scroll listener, initially -1. The listener rounds it to choose
     * which card to shrink and which to enlarge.
     */
    private var cardIndex = -1f
    private var firstVisible = 0f
    private var lastVisible = 0f
    /**
     * Number of cards from lastPlayIndex to the end of the adapter, recomputed on each scroll
     * event.
     */
    private var tailCount = 0f
    /**
     * Half the span between the first and last visible positions, recomputed on each scroll event.
     */
    private var centerOffset = 0f
    /**
     * Scratch references reused by shrinkCard and enlargeCard. They hold whatever view was resized
     * last.
     */
    private var selectedView: View? = null
    private var cardLayoutParams: ViewGroup.LayoutParams? = null
    private var placeholderView: View? = null
    private var cardContainerView: View? = null
    /**
     * Pixel distance for the slide animations, set in onCreateView.
     */
    private var cardTranslation = 0f
    /**
     * While true, shrinkCard and enlargeCard resize unconditionally and onScrolled does nothing.
     * scrollToCurrentCard sets it true; the scroll listener sets it false.
     */
    private var scrollIdle = true
    /**
     * Last enlarged index, or -1 for none. During user scrolling, enlargeCard skips a repeat of
     * this index.
     */
    private var selectedIndex = -1
    /**
     * Last shrunk index, or -1 for none. During user scrolling, shrinkCard skips a repeat of this
     * index.
     */
    private var shrunkIndex = -1
    /**
     * Kept so initCardScroll can remove the previous listener before adding a new one. Without
     * this, each showing of the strip would stack another listener.
     */
    private var cardScrollListener: RecyclerView.OnScrollListener? = null


    /**
     * Sets up the strip as a horizontal list and registers the card clicks. The strip stays hidden
     * until showBottomCards.
     */
    private fun initCardList() {
        layoutManager = CenterLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.fvCardView.layoutManager = layoutManager
        if (context != null) {
            cardAdapter = FragVideoCardAdapter(requireContext())
        }
        binding.fvCardView.adapter = cardAdapter
        videoControlViewModel.cardData.cardList.observe(viewLifecycleOwner) {
            onCardListChanged(it)
        }
        cardAdapter.setOnCardClickListener(object : FragVideoCardAdapter.OnCardClickListener {

            override fun onResumeClick() {
                videoControlViewModel.pauseState.set(false)
                videoControlViewModel.togglePlay()
            }

            override fun onCurrentCardClick() {
                hideBottomCards()
                // A card without knowledge nodes reports the string "null", because toString on a
                // null value gives that text.
                val knowledgeNodeId = cardAdapter.getItem(getPlayIndex()).knowledgeNodeList?.firstOrNull()?.knowledgeNodeId
                StatisticsReporter.reportActionId("click_short_viedo", "short_replay_page", knowledgeNodeId.toString())
            }

            override fun onPauseClick() {
                videoControlViewModel.pauseState.set(true)
                videoControlViewModel.togglePlay()
            }

            // Cancels the barrage timer, hides the strip, marks the clicked card as current, seeks
            // to its start time times 1000 and plays. For example, a start time of 12 seeks to
            // 12000.
            override fun onCardClick(i: Int) {
                BarrageManager.cancelTimer()
                hideBottomCards()
                videoControlViewModel.cardData.currentCard.value = cardAdapter.getItem(i)
                videoControl.seekTo(actViewModel.getStartTime(cardAdapter.getItem(i)).toInt() * 1000)
                videoControlViewModel.pauseState.set(false)
                videoControl.play()
                videoControlViewModel.resetHideDelay()
                val knowledgeNodeId = cardAdapter.getItem(i).knowledgeNodeList?.firstOrNull()?.knowledgeNodeId
                StatisticsReporter.reportActionId("click_short_viedo", "short_replay_page", knowledgeNodeId.toString())
            }
        })
        // Only a change to false acts here. Showing the strip goes through showCards instead.
        videoControlViewModel.cardsVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (!videoControlViewModel.cardsVisible.get()) {
                    hideBottomCards()
                }
            }
        })
    }

    /**
     * A null or empty list leaves the adapter's previous cards in place.
     */
    private fun onCardListChanged(it: List<*>?) {
        if (it != null && !it.isEmpty()) {
            cardAdapter.setData(videoControlViewModel.cardData.cardList.value)
        }
    }

    /**
     * Runs each time the strip slides in. The scroll to the current card is posted so it happens
     * after the strip has been laid out.
     */
    private fun initCardScroll() {
        playIndex = videoControlViewModel.cardData.currentIndex
        lastPlayIndex = playIndex.toFloat()
        cardAdapter.setPlayIndex(playIndex)
        binding.fvCardView.post(object : Runnable {
            override fun run() {
                scrollToCurrentCard()
            }
        })
        cardScrollListener?.let { binding.fvCardView.removeOnScrollListener(it) }
        binding.fvCardView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // once a scroll settles, later scroll events resize the cards again
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setScrollIdle(false)
                }
            }

            // Shrinks the previous centre card, then computes a new one. Example: with cards 3 to
            // 7 visible, 20 cards and lastPlayIndex 5, tail is 15 and offset is 2, so card 5
            // becomes the centre. With lastPlayIndex 1 and cards 0 to 4 visible, 1 < 2, so card
            // 0+1 is chosen. With 10 cards, lastPlayIndex 9 and cards 5 to 9 visible, tail 1 < 2,
            // so card 9-1+1 = 9 is chosen.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isScrollIdle()) {
                    return
                }
                // On the first user scroll cardIndex is still -1, and shrinkCard returns early for
                // -1 while not idle.
                shrinkCard(getCardIndex().roundToInt())
                setFirstVisible(
                    layoutManager.findFirstVisibleItemPosition().toFloat())
                setLastVisible(
                    layoutManager.findLastVisibleItemPosition().toFloat())
                setTailCount(
                    cardAdapter.itemCount -
                            getLastPlayIndex())
                setCenterOffset((getLastVisible() - getFirstVisible()) / 2)
                if (getLastPlayIndex() < getCenterOffset()) {
                    setCardIndex(getFirstVisible() + getLastPlayIndex())
                } else if (getTailCount() < getCenterOffset()) {
                    setCardIndex(getLastVisible() - getTailCount() + 1)
                } else {
                    setCardIndex(getFirstVisible() + getCenterOffset())
                }
                enlargeCard(getCardIndex().roundToInt())
                videoControlViewModel.resetHideDelay()
            }
        }.also { cardScrollListener = it }) // 滑动
    }

    /**
     * The first four observers exist only when isPoint is already true at this moment; a later
     * change to isPoint does not add them. The remaining observers cover goods, promotion, the
     * view-all button and note submission.
     */
    private fun observeViewModels() {
        if (actViewModel.isPoint.value == true) {
            actViewModel.isPaused.observe(viewLifecycleOwner) {
                onPlayingChanged(it)
            }

            videoControl.playerState.isPrepared.observe(viewLifecycleOwner) {
                onPointStateChanged(it)
            }

            videoControl.playerState.progress.observe(viewLifecycleOwner) {
                onPlayTimeChanged(it)
            }

            actViewModel.shortVideo.observe(viewLifecycleOwner) {
                onShortVideoLoaded(it)
            }
        }


        (hostActivity() as BFFreeCourseVideoActivity).freeCourseViewModel.courseList.observe(viewLifecycleOwner, Observer {
            onCourseListChanged(it)
        })

        (hostActivity() as BFFreeCourseVideoActivity).let {
            // A false goodsVisible hides every goods and deposit view in both orientations and
            // cancels the VideoTimerManager timer. A true value only updates the activity's entry
            // state.
            it.freeCourseViewModel.goodsVisible.observe(viewLifecycleOwner, Observer { visible ->
                it.setGoodsEntryVisible(visible)
                if (!visible) {
                    if (it.videoViewModel.isPoint.value == true) {
                        binding.ivCourseGoodsPoint.visibility = View.GONE
                    } else {
                        binding.courseGoodsEntry.visibility = View.GONE
                    }
                    binding.clDepositLand.visibility = View.GONE
                    binding.clBuyDepositLand.visibility = View.GONE
                    binding.cardViewLand.visibility = View.GONE
                    VideoTimerManager.cancelTimer()
                    binding.tvQuotaLand.visibility = View.GONE
                }
            })

            // Completion hides the same goods and deposit views. Inside this branch
            // setGoodsEntryVisible always receives false. pauseState mirrors completion only while
            // pauseSyncEnabled is true.
            videoControl.playerState.isCompleted.observe(viewLifecycleOwner, Observer { isCompleted ->
                if (isCompleted) {
                    it.setGoodsEntryVisible(!isCompleted)
                    if (it.videoViewModel.isPoint.value == true) {
                        binding.ivCourseGoodsPoint.visibility = View.GONE
                    } else {
                        binding.courseGoodsEntry.visibility = View.GONE
                    }
                    binding.clDepositLand.visibility = View.GONE
                    binding.clBuyDepositLand.visibility = View.GONE
                    binding.cardViewLand.visibility = View.GONE
                    VideoTimerManager.cancelTimer()
                    binding.tvQuotaLand.visibility = View.GONE
                }
                if (videoControlViewModel.pauseSyncEnabled.value == true) {
                    videoControlViewModel.pauseState.set(isCompleted)
                }
            })

            binding.ivCourseGoodsPoint.setOnClickListener { _ -> it.showCourseAndCouponDialog(1) }
            binding.courseGoodsEntry.setOnClickListener { _ -> it.showCourseAndCouponDialog(1) }
        }

        // Activity-scoped, with the application and the shared videoControl as arguments. The
        // factory runs only if the activity has no instance yet.
        videoPortraitBottomViewModel = ViewModelProvider(hostActivity() as BFFreeCourseVideoActivity, object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return VideoPortraitBottomViewModel((requireActivity().application as Application), videoControl) as T
            }
        })[VideoPortraitBottomViewModel::class.java]
        videoPortraitBottomViewModel!!.getTopPromote().observe(viewLifecycleOwner, Observer {
            onPromoteChanged(it)
        })

        binding.ivViewAllCourse.setOnClickListener {
            onViewAllClick(it)
        }

        actViewModel.showViewAll.observe(viewLifecycleOwner, Observer {
            onViewAllVisibility(it)
        })

        // A task id means the note was saved: the loading indicator goes away and the top snackbar
        // appears.
        sendPostViewModel.getTaskIdLiveData().observe(viewLifecycleOwner, Observer {
            onNoteSaved(it)
        })

        // A failed submit only clears the loading indicator.
        sendPostViewModel.getSubmitFailLiveData().observe(viewLifecycleOwner, Observer {
            onNoteChanged(it)
        })
    }

    /**
     * Sets scrollIdle first. That way refreshCardStates resizes every card without the repeat
     * checks, and onScrolled ignores this programmatic scroll until it settles.
     */
    private fun scrollToCurrentCard() {
        scrollIdle = true
        refreshCardStates()
        layoutManager.smoothScrollToPosition(binding.fvCardView, RecyclerView.State(), playIndex)
    }

    /**
     * A null value is ignored. Only false combined with an actually playing player brings the
     * controls back.
     */
    private fun onPlayingChanged(it: Boolean?) {
        if (it == false) {
            if (videoControl.isPlaying()) {
                videoControlViewModel.showControls()
            }
        }
    }

    /**
     * Shows the controls once the player is prepared, unless the video is marked paused.
     */
    private fun onPointStateChanged(it: Boolean?) {
        if (it == true) {
            if (actViewModel.isPaused.value != true) {
                videoControlViewModel.showControls()
            }
        }
    }

    private fun onPlayTimeChanged(it: Long) {
        videoControlViewModel.updatePlayTime(it)
    }

    private fun onShortVideoLoaded(it: FragShortVideoEntity?) {
        if (it != null) {
            videoControlViewModel.updateShortVideo(it)
        }
    }

    /**
     * The orientation decides the second argument that is passed to cardHelper.
     */
    private fun onCourseListChanged(it: List<CourseGoodsEntity>?) {
        if (videoControlViewModel.isLandscape.value == true) {
            notesAdapterUpdate(it, true)
        } else {
            notesAdapterUpdate(it, false)
        }
    }

    private fun notesAdapterUpdate(it: List<CourseGoodsEntity>?, shortLink: Boolean) {
        cardHelper.handleGoodsList(it, shortLink)
    }

    /**
     * When AppConfig.isGxApp() is true and the course carries a gxVideoBean, promotions are
     * ignored entirely. Otherwise they go to cardHelper with the landscape flag.
     */
    private fun onPromoteChanged(it: PromoteEntity?) {
        if (AppConfig.isGxApp()) {
            val courseEntity: CourseEntity? = getCourseEntity()
            if (courseEntity?.gxVideoBean != null) {
                return
            }
        }
        if (videoControlViewModel.isLandscape.value == true) {
            cardHelper.handlePromoteEntity(it, true)
        } else {
            cardHelper.handlePromoteEntity(it, false)
        }
    }

    /**
     * Goods from the activity-scoped model always go through with false as the second argument.
     */
    private fun onCardGoodsLoaded(it: List<CourseGoodsEntity>?) {
        cardHelper.handleGoodsList(it, false)
    }

    private fun onViewAllClick(it: View) {
        val activity = hostActivity() as BFFreeCourseVideoActivity
        activity.showViewAllFreeCourseDialog(binding.ivViewAllCourse)
    }

    /**
     * A null value counts as hidden.
     */
    private fun onViewAllVisibility(it: Boolean?) {
        if (it == true) {
            binding.ivViewAllCourse.visibility = View.VISIBLE
        } else {
            binding.ivViewAllCourse.visibility = View.GONE
        }
    }

    private fun onNoteSaved(it: Int?) {
        hideLoading()
        showSaveNotesTips()
    }

    private fun onNoteChanged(it: Boolean?) {
        hideLoading()
    }

    /** The page showed or hid its small teacher window: the controls show again for the next tap. */
    fun setExpanded(expanded: Boolean) {
        videoControlViewModel.showControls()
    }

    /**
     * Replaces the barrage list and jumps to its last item.
     */
    fun setBarrageList(list: List<CourseBarrage>?) {
        barrageAdapter.setList(list)
        binding.rvBarrage.scrollToPosition(barrageAdapter.itemCount - 1)
    }

    /**
     * Appends one barrage and jumps to the end, so the newest message stays visible.
     */
    fun addBarrage(barrage: CourseBarrage?) {
        barrageAdapter.addItem(barrage)
        binding.rvBarrage.scrollToPosition(barrageAdapter.itemCount - 1)
    }
    /**
     * Same behaviour as addBarrage.
     */
    fun addBarrageItem(barrage: CourseBarrage?) {
        barrageAdapter.addItem(barrage)
        binding.rvBarrage.scrollToPosition(barrageAdapter.itemCount - 1)
    }

    private fun provideLifecycle() = lifecycle

    private fun hideQuickTip() {
        binding.tvQuickTip.visibility = View.GONE
    }

    private val touchListener = View.OnTouchListener { v, event -> handleTouch(v, event) }
    /**
     * On DOWN, it records the start point and clears the drag mode. On MOVE, once squared travel
     * exceeds touchSlop squared, it picks a mode: horizontal travel gives progress (point videos
     * only), equal or vertical travel gives volume. Example: with slop 8 and a move of 6 by 6, 72
     * > 64 and the move counts as volume. Returns true only while a mode is set.
     */
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        // The gesture detector sees events only while a point video is playing.
        if (videoControl.isPlaying() && actViewModel.isPoint.value == true) {
            gestureDetector?.onTouchEvent(event)
        }
        videoControlViewModel.resetHideDelay()
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y.also { lastTouchY = it }
                videoControlViewModel.dragMode.set(null)
            }
            MotionEvent.ACTION_MOVE -> {
                // For horizontal drags on non-point videos the mode stays null, so each later MOVE
                // is evaluated again.
                if (videoControlViewModel.dragMode.get() == null) {
                    val xDiff = Math.pow((x - touchDownX).toDouble(), 2.0).toFloat()
                    val yDiff = Math.pow((y - touchDownY).toDouble(), 2.0).toFloat()
                    if (xDiff + yDiff > touchSlop * touchSlop) {
                        if (xDiff > yDiff && x > touchDownX) {
                            if (actViewModel.isPoint.value == true) {
                                videoControlViewModel.dragMode.set(DragMode.ProgressRight)
                            }
                        } else if (xDiff > yDiff && x <= touchDownX) {
                            if (actViewModel.isPoint.value == true) {
                                videoControlViewModel.dragMode.set(DragMode.ProgressLeft)
                            }
                        } else {
                            videoControlViewModel.dragMode.set(DragMode.Volume)
                        }
                    }
                } else {
                    // Volume changes step by step from the previous Y. Progress is always measured
                    // from the original down X, so it is cumulative.
                    if (videoControlViewModel.dragMode.get() === DragMode.Volume) {
                        videoControlViewModel.changeVolume(lastTouchY, y)
                        lastTouchY = y
                    } else {
                        videoControlViewModel.dragProgress(touchDownX, x)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                lastTouchTime = System.currentTimeMillis()
                // Only a progress drag commits a seek on release. A volume drag has already been
                // applied during the moves.
                if (videoControlViewModel.dragMode.get() === DragMode.ProgressLeft || videoControlViewModel.dragMode.get() === DragMode.ProgressRight) {
                    BarrageManager.cancelTimer()
                    videoControlViewModel.seekByDrag(touchDownX, x)
                    StatisticsReporter.reportActionId("click_backward", "short_replay_page", (hostActivity() as BFFragmentVideoLandActivity).courseEntity.courseId.toString())

                }
                videoControlViewModel.dragMode.set(null)
                lastTouchY = 0f
            }
            // A cancelled gesture clears the drag mode without seeking.
            MotionEvent.ACTION_CANCEL -> {
                videoControlViewModel.dragMode.set(null)
                lastTouchY = 0f
            }
        }
        return videoControlViewModel.dragMode.get() != null
    }

    /**
     * Asks the activity to switch to the landscape layout, passing true.
     */
    private fun onFullscreenButton(view: View?) {
        (requireActivity() as? BFFragmentVideoLandActivity)?.initLandOrPortView(true)
    }

    private fun onBackButtonClick(view: View?) {
        (requireActivity() as? BFFragmentVideoLandActivity)?.enterPip()
    }

    /**
     * The landscape container follows the orientation. In both orientations, while the activity
     * reports a card showing, the landscape goods card is hidden and the portrait bottom model's
     * visible flag is set true.
     */
    private fun onLandscapeStateChanged(it: Boolean) {
        if (it) {
            binding.clLandscape.visibility = View.VISIBLE
            if ((hostActivity() as BFFreeCourseVideoActivity).isCardShowing()) {
                binding.cardViewLand.visibility = View.GONE
                videoPortraitBottomViewModel?.getVisibleFlag()?.value = true
            }
        } else {
            binding.clLandscape.visibility = View.GONE
            if ((hostActivity() as BFFreeCourseVideoActivity).isCardShowing()) {
                binding.cardViewLand.visibility = View.GONE
                videoPortraitBottomViewModel?.getVisibleFlag()?.value = true
            }
        }
        updateFullscreenLayout(it)
    }

    // -----------以下是freeCourse
    override fun updateDeposit(value: Double) {
        (hostActivity() as BFFreeCourseVideoActivity).payDeposit(value)
    }

    /**
     * Nothing is uploaded when the course has no courseOnShowId or when the price list is null or
     * empty.
     */
    override fun uploadPrices(element: List<Double>?) {
        val courseOnShowId = (hostActivity() as BFFreeCourseVideoActivity).courseEntity.courseOnShowId
        if (courseOnShowId == null || element.isNullOrEmpty()) {
            return
        }
        freeViewModel.uploadPrices(courseOnShowId, element)
    }

    /**
     * The goods detail dialog belongs to the activity; this only forwards the card.
     */
    override fun showGoodsCard(card: CourseGoodsEntity) {
        (hostActivity() as BFFreeCourseVideoActivity).showCourseGoodsDetailDialog(card)
    }

    /**
     * This getter and those below give DepositEntranceController the views of the landscape
     * layout.
     */
    override fun getCardView(): BFCourseGoodsCardView {
        return binding.cardViewLand
    }

    override fun getBuyDepositTextView(): TextView {
        return binding.tvBuyDepositLand
    }

    override fun getDepositTextView(): TextView {
        return binding.tvDepositLand
    }

    override fun getQuotaTextView(): TextView {
        return binding.tvQuotaLand
    }

    override fun getDepositLayout(): View {
        return binding.clDepositLand
    }

    override fun getBuyDepositLottie(): LottieAnimationView {
        return binding.lottieDepositBuyLand
    }

    override fun getBuyDepositLayout(): View {
        return binding.clBuyDepositLand
    }

    override fun getDepositLottie(): LottieAnimationView {
        return binding.lottieDepositLand
    }

    /**
     * The activity's video view model set in onCreateView, handed back to the controller.
     */
    override fun getVideoViewModel(): BFFragmentVideoViewModel {
        return actViewModel
    }

    override fun getCourseEntity(): CourseEntity? {
        return (hostActivity() as BFFreeCourseVideoActivity).courseEntity
    }

    /**
     * Overrides Fragment.getContext. Every context read in this class, such as context!! in the
     * factory and context as LifecycleOwner, therefore gets the host cast to
     * BFFreeCourseVideoActivity.
     */
    override fun getContext(): BFFreeCourseVideoActivity? {
        return hostActivity() as BFFreeCourseVideoActivity
    }

    /**
     * An empty or null list hides the entry through the activity. Otherwise the point or the
     * regular goods entry is shown, depending on isPoint.
     */
    override fun onGoodsLoaded(course: List<CourseGoodsEntity>?) {
        val activity = hostActivity() as BFFreeCourseVideoActivity
        if (course.isNullOrEmpty()) {
            activity.setGoodsEntryVisible(false)
        } else {
            if (activity.videoViewModel.isPoint.value == true) {
                binding.ivCourseGoodsPoint.visibility = View.VISIBLE
            } else {
                binding.courseGoodsEntry?.visibility = View.VISIBLE
            }
        }
    }

    override fun getFreeVideoViewModel(): BFFreeVideoViewModel {
        return freeViewModel
    }

    /**
     * Reports only when the list is non-empty and the course has a courseOnShowId.
     */
    override fun reportGoodsShow(param: List<String>?) {
        if (param.isNullOrEmpty()) {
            return
        }

        val courseOnShowId = (hostActivity() as BFFreeCourseVideoActivity).courseEntity.courseOnShowId
        if (courseOnShowId!=null && !param.isNullOrEmpty()) {
            freeViewModel.reportGoodsShow(courseOnShowId, param)
        }
    }

    /**
     * Writes the status into the activity-scoped model, where other observers of that model can
     * see it.
     */
    override fun updateStatus(status: Int) {
        freeViewModel.status.value = status
    }

    // -----------以上是freeCourse

    private var lastTouchTime: Long = 0
    /**
     * X where the current gesture started. Progress drags measure from here.
     */
    private var touchDownX = 0f
    /**
     * Y at the previous volume step, reset to 0 when a gesture ends.
     */
    private var lastTouchY = 0f
    /**
     * Y where the current gesture started, used only for choosing a drag mode.
     */
    private var touchDownY = 0f
    /**
     * Platform touch slop in pixels, read in onViewCreated.
     */
    private var touchSlop = 0

    /**
     * Does nothing when the strip is already gone. The slide-out is posted so it starts after any
     * pending layout.
     */
    private fun hideBottomCards() {
        if (binding.fvCardView.visibility == View.GONE) {
            return
        }
        binding.fvCardView.post {
            animateBottomCardsOut()
        }
    }

    /**
     * Slides the strip from 0 down to cardTranslation over 400 ms. On end or cancel, the strip is
     * set GONE and the landscape bottom bar returns. The listener is attached after start(), but
     * the end callback still arrives.
     */
    private fun animateBottomCardsOut() {
        val originalY = 0
        val animator = ObjectAnimator.ofFloat(binding.fvCardView, "translationY", originalY.toFloat(), cardTranslation)
        animator.duration = 400
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.fvCardView.visibility = View.GONE
                binding.includeLand.clBottomBar.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
                binding.fvCardView.visibility = View.GONE
                binding.includeLand.clBottomBar.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Enlarges the playing card and shrinks all the others. Cards without a laid-out view only
     * update selectedIndex or shrunkIndex, because every view lookup returns null.
     */
    fun refreshCardStates() {
        val total = cardAdapter.itemCount
        for (i in 0 until total) {
            if (i == playIndex) {
                enlargeCard(i)
            } else {
                shrinkCard(i)
            }
        }
    }

    /**
     * Does nothing when the strip is already visible. It hides the landscape bottom bar, slides
     * the strip up from cardTranslation to 0 over 400 ms, then syncs the scroll position.
     */
    private fun showBottomCards() {
        if (binding.fvCardView.visibility == View.VISIBLE) {
            return
        }
        binding.fvCardView.visibility = View.VISIBLE
        binding.includeLand.clBottomBar.visibility = View.GONE
        val originalY = 0
        val animator = ObjectAnimator.ofFloat(binding.fvCardView, "translationY", cardTranslation, originalY.toFloat())
        animator.duration = 400
        animator.start()
        initCardScroll()
    }


    /**
     * This getter and the accessors below hold the scroll listener's working values between
     * events.
     */
    fun isScrollIdle(): Boolean {
        return scrollIdle
    }

    fun getFirstVisible(): Float {
        return firstVisible
    }

    fun setFirstVisible(f: Float) {
        firstVisible = f
    }

    fun getLastVisible(): Float {
        return lastVisible
    }

    fun setLastVisible(f: Float) {
        lastVisible = f
    }

    fun getCardIndex(): Float {
        return cardIndex
    }

    fun setCardIndex(f: Float) {
        cardIndex = f
    }

    /**
     * onCurrentCardClick uses this to find the playing card's knowledge node.
     */
    fun getPlayIndex(): Int {
        return playIndex
    }

    fun getLastPlayIndex(): Float {
        return lastPlayIndex
    }

    fun getTailCount(): Float {
        return tailCount
    }


    fun getCenterOffset(): Float {
        return centerOffset
    }

    fun setTailCount(tailCount: Float) {
        this.tailCount = tailCount
    }

    fun setScrollIdle(scrollIdle: Boolean) {
        this.scrollIdle = scrollIdle
    }

    /**
     * Only forwards the flag to the view model; nothing in this class reads it.
     */
    fun setAutoPlayEnabled(enabled: Boolean) {
        videoControlViewModel.autoPlayEnabled.set(enabled)
    }


    fun setCenterOffset(centerOffset: Float) {
        this.centerOffset = centerOffset
    }

    /**
     * Restarts playback and postpones hiding the controls.
     */
    private fun onReplayClick(view: View?) {
        videoControl.replay()
        videoControlViewModel.resetHideDelay()
    }

    /**
     * The speed dialog opens only while the fragment still has a fragmentManager.
     */
    private fun onQuickPlayClick(view: View?) {
        videoControlViewModel.resetHideDelay()
        if (fragmentManager != null) {
            StatisticsHelper.reportClick("click_quickplay_btn", "replay_page")
            showSpeedDialog()
        }
    }
    /**
     * Opens the more dialog, which returns early if one is already added, then postpones hiding
     * the controls.
     */
    private fun onMoreClick(view: View?) {
        showVideoMoreDialog()
        videoControlViewModel.resetHideDelay()
    }


    /**
     * While the user scrolls, calls for -1 or for the index shrunk last are skipped. When idle,
     * every call resizes. A recycled view whose tag holds another position is left alone. The card
     * container becomes 94 by 59 dp and its placeholder is shown.
     */
    fun shrinkCard(curIndex: Int) {
        if (!scrollIdle) {
            if (curIndex == -1) {
                return
            }
            if (curIndex == shrunkIndex) {
                return
            }
        }
        if (curIndex == selectedIndex) {
            selectedIndex = -1
        }
        selectedView = layoutManager.findViewByPosition(curIndex)
        if (selectedView?.tag != null && selectedView?.tag != curIndex) {
            return
        }
        shrunkIndex = curIndex
        cardContainerView = selectedView?.findViewById<View>(Ids.container)
        cardLayoutParams = cardContainerView?.layoutParams
        cardLayoutParams?.height = DensityUtils.dp2px(context, 59f).toInt()
        cardLayoutParams?.width = DensityUtils.dp2px(context, 94f).toInt()
        cardContainerView?.layoutParams = cardLayoutParams
        placeholderView = selectedView?.findViewById<View>(Ids.placeholder)
        placeholderView?.visibility = View.VISIBLE
    }

    /**
     * Mirror of shrinkCard. It skips -1 or the index enlarged last while scrolling, then sets the
     * container to 115 by 69 dp, hides the placeholder and tells the adapter which index is
     * selected.
     */
    fun enlargeCard(curIndex: Int) {
        if (!scrollIdle) {
            if (curIndex == -1) {
                return
            }
            if (selectedIndex == curIndex) {
                return
            }
        }
        if (curIndex == shrunkIndex) {
            shrunkIndex = -1
        }
        selectedView = layoutManager.findViewByPosition(curIndex)
        if (selectedView?.tag != null && selectedView?.tag != curIndex) {
            return
        }
        selectedIndex = curIndex
        cardContainerView = selectedView?.findViewById<View>(Ids.container)
        cardLayoutParams = cardContainerView?.layoutParams
        cardLayoutParams?.height = DensityUtils.dp2px(context, 69f).toInt()
        cardLayoutParams?.width = DensityUtils.dp2px(context, 115f).toInt()
        cardContainerView?.layoutParams = cardLayoutParams
        placeholderView = selectedView?.findViewById<View>(Ids.placeholder)
        placeholderView?.visibility = View.GONE
        cardAdapter.setSelectedIndex(curIndex)

    }
}

/*
 * A DialogFragment menu for the video player that offers a quiz entry, playback speed, teacher
 * evaluation, feedback and a landscape-only small-window toggle. The factory packs its settings
 * into the arguments bundle, and onCreateView reads them back before it builds two view models:
 * VideoMoreVM scoped to this dialog and VideoEvaluationViewModel scoped to the hosting activity.
 * The quiz row is driven by a chain: the group id LiveData feeds updateTestState, which asks for
 * the papers, and the paper list LiveData then updates the unfinished badge. The evaluation row
 * follows an observable that is registered in initView and removed in onDestroyView. Most rows do
 * nothing until the video has opened; otherwise they open another dialog and dismiss this one.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.core.net.NetConfig
import com.zenvetia.course.BFVideoInterface
import com.zenvetia.course.R
import com.zenvetia.course.entity.QuizzesPaperEntity
import utils.EventTracker
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.UserUtils

/**
 * 更多功能dialog
 */
open class VideoMoreDialog : VideoBaseDialog() {
    /**
     * The bundle keys written here must match the ones readArguments reads in onCreateView, or the
     * fields keep their defaults.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(
            teachUnitId: Long, isPoint: Boolean, isMissedPoint: Boolean, isSplitFragment: Boolean,
            outQuizzesGroupId: String?, isVideoSucceedOpen: Boolean, speedNum: Int
        ): VideoMoreDialog = VideoMoreDialog().apply {
            arguments = android.os.Bundle().apply {
                putLong("teachUnitId", teachUnitId)
                putBoolean("isPoint", isPoint)
                putBoolean("isMissedPoint", isMissedPoint)
                putBoolean("isSplitFragment", isSplitFragment)
                putString("outQuizzesGroupId", outQuizzesGroupId)
                putBoolean("isVideoSucceedOpen", isVideoSucceedOpen)
                putInt("speedNum", speedNum)
            }
        }
    }

    /** Whether the video opened; the evaluation entry waits for it. */
    fun setPlaySuccess(success: Boolean) {
        // readArguments runs in onCreateView and overwrites this field from the bundle, so a value
        // set before the view is created gives way to the factory argument.
        isVideoSucceedOpen = success
    }

    /**
     * When true the speed row stays visible in portrait; it is also negated into the quiz dialog's
     * third argument.
     */
    private var isPoint: Boolean = false
    /**
     * Either this flag or isSplitFragment hides the whole quiz row in hideTestLayoutIfNeeded.
     */
    private var isMissedPoint: Boolean = false
    private var isSplitFragment: Boolean = false
    /**
     * A group id passed by the caller; onTestClick prefers it over the one loaded by moreViewModel
     * when it is not empty.
     */
    private var outQuizzesGroupId: String? = null
    private var isVideoSucceedOpen = false
    /**
     * The value -1 stands for no speed chosen: getSpeedText shows the default string for it and
     * onSpeedClick sends 0 instead.
     */
    private var speedNum = -1
    private var teachUnitId = -1L
    /**
     * Only read and changed in landscape, where initView sets it from the activity's gift count
     * and onSmallWindowClick flips it.
     */
    private var isSmallWindowOpen = true


    private var testLayout: LinearLayout? = null

    private lateinit var moreViewModel: VideoMoreVM

    private lateinit var evaluationViewModel: VideoEvaluationViewModel

    /**
     * Kept so onDestroyView can detach the exact callback instance that initView attached.
     */
    private var evaluationInfoCallback: Observable.OnPropertyChangedCallback? = null

    override fun onDestroyView() {
        // The evaluation view model belongs to the activity and outlives this view, and the
        // callback holds the inflated view, so it is detached here before the view goes away.
        evaluationInfoCallback?.let { evaluationViewModel.getEvaluationInfo().removeOnPropertyChangedCallback(it) }
        evaluationInfoCallback = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is chosen by orientation, and the portrait and landscape layouts do not share
        // every view; the speed and small-window lookups below depend on this choice.
        val rootView = inflater.inflate(
            if (isPortrait())
                R.layout.video_more_dialog_vertical
            else R.layout.video_more_dialog_land,
            container,
            false
        )
        // This must run before the evaluation factory below, because the factory captures
        // teachUnitId.
        readArguments()
        moreViewModel = ViewModelProvider(this).get(VideoMoreVM::class.java)
        // Scoped to the activity, so the factory runs only when the activity has no instance yet;
        // a later dialog with another teachUnitId gets the existing view model.
        evaluationViewModel = ViewModelProvider(
            context as FragmentActivity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Unchecked cast: the factory always builds a VideoEvaluationViewModel,
                    // whatever class is requested.
                    return VideoEvaluationViewModel(context!!, teachUnitId) as T
                }
            }).get(VideoEvaluationViewModel::class.java)
        initView(rootView)
        return rootView
    }


    private fun readArguments() {
        // Each read falls back when arguments is null; speedNum and isVideoSucceedOpen use the
        // bundle's own default when the key is missing.
        teachUnitId = arguments?.getLong("teachUnitId", -1L) ?: -1L
        isPoint = arguments?.getBoolean("isPoint", false) ?: false
        isMissedPoint = arguments?.getBoolean("isMissedPoint", false) ?: false
        isSplitFragment = arguments?.getBoolean("isSplitFragment", false) ?: false
        outQuizzesGroupId = arguments?.getString("outQuizzesGroupId")
        isVideoSucceedOpen = arguments?.getBoolean("isVideoSucceedOpen") ?: false
        speedNum = arguments?.getInt("speedNum") ?: 0
    }

    /**
     * 请求测试组id
     */
    private fun requestQuizzesGroup(id: String) {
        // The paper request is skipped when EventTracker.isNotEmpty rejects the id; in that case
        // the paper list is not refreshed and the badge keeps its current state.
        if (EventTracker.isNotEmpty(id)) {
            moreViewModel.requestQuizzesPapers(teachUnitId.toString(), id)
        }
    }

    /**
     * 获取速度文本
     */
    private fun getSpeedText(speedNum: Int): String {
        // Maps the index to a label, for example 2 gives "1.5X"; -1 or any index above 3 shows the
        // course_speed_txt string.
        return when (speedNum) {
            0 -> "1.0X"
            1 -> "1.25X"
            2 -> "1.5X"
            3 -> "2.0X"
            else -> getString(R.string.course_speed_txt)
        }
    }

    private fun initView(view: View) {
        // 测试
        setTestLayout(view.findViewById(R.id.ll_course_test))

        val ivTest = view.findViewById<ImageView>(R.id.iv_course_test)
        val tvTest = view.findViewById<TextView>(R.id.tv_course_test)
        val tvUnFinished = view.findViewById<TextView>(R.id.tv_un_complete_test)
        // 速度
        if (isPortrait()) {
            val tvSpeed = view.findViewById<TextView>(R.id.tv_speed)
            tvSpeed.text = getSpeedText(speedNum)
        }

        // 评教
        val ivEvaluateTeacher = view.findViewById<ImageView>(R.id.iv_evaluate_teacher)
        val tvEvaluateTeacher = view.findViewById<TextView>(R.id.tv_evaluate_teacher)
        // 小窗
        val ivSmallWindow = view.findViewById<ImageView>(R.id.iv_small_window)

        // The quiz row may be missing from the inflated layout, so the click is only attached when
        // it was found.
        getTestLayout()?.setOnClickListener { onTestClick(it) }
        view.findViewById<LinearLayout>(R.id.ll_evaluate_teacher)
            .setOnClickListener { onEvaluateClick(it) }

        view.findViewById<LinearLayout>(R.id.ll_feed_back)
            .setOnClickListener { onFeedbackClick(it) }

        if (isPortrait()) {
            val llSpeed = view.findViewById<LinearLayout>(R.id.ll_speed)
            llSpeed?.setOnClickListener { onSpeedClick(it) }
            // 是否是点播
            if (!isPoint) {
                // The speed row is hidden when isPoint is false, and even when visible it is only
                // wired in portrait.
                llSpeed?.visibility = View.GONE
            }
        }

        if (!isPortrait()) {
            var context = activity
            if (context is BFVideoInterface){
                // A gift count of 0 means the small window counts as open; any other count shows
                // the closed icon.
                isSmallWindowOpen = context.getGiftCount() == 0
            }
            ivSmallWindow?.setImageResource(
                if (isSmallWindowOpen)
                    R.drawable.exam_setting_open
                else R.drawable.exam_setting_close
            )
            ivSmallWindow?.setOnClickListener { onSmallWindowClick(ivSmallWindow, it) }
        }

        // This runs after setTestLayout so the stored row is the one that gets hidden.
        hideTestLayoutIfNeeded()

        val evaluatedRes = if (isPortrait()) R.drawable.video_evaluate_teacher_in else R.drawable.video_evalute_teacher_in_land
        val unEvaluatedRes = if (isPortrait()) R.drawable.video_evaluate_teacher_un else R.drawable.video_evalute_teacher_un_land
        // The current value is painted once here because the property callback below only fires on
        // later changes.
        if (evaluationViewModel.getEvaluationInfo().get() != null) {
            ivEvaluateTeacher.setImageResource(evaluatedRes)
            tvEvaluateTeacher.text = getString(R.string.course_evaluation)
        } else {
            ivEvaluateTeacher.setImageResource(unEvaluatedRes)
            tvEvaluateTeacher.text = context?.getString(R.string.course_evaluation_teacher)
        }
        // This callback repeats the initial check, so the icon and text follow every change to the
        // evaluation info while the view exists.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val ivEvaluate = view.findViewById<ImageView>(R.id.iv_evaluate_teacher)
                val tvEvaluate = view.findViewById<TextView>(R.id.tv_evaluate_teacher)
                val inRes = if (isPortrait()) R.drawable.video_evaluate_teacher_in else R.drawable.video_evalute_teacher_in_land
                val unRes = if (isPortrait()) R.drawable.video_evaluate_teacher_un else R.drawable.video_evalute_teacher_un_land
                if (evaluationViewModel.getEvaluationInfo().get() != null) {
                    ivEvaluate.setImageResource(inRes)
                    tvEvaluate.text = context?.getString(R.string.course_evaluation)
                } else {
                    ivEvaluate.setImageResource(unRes)
                    tvEvaluate.text = context?.getString(R.string.course_evaluation_teacher)
                }
            }
        }
        evaluationInfoCallback = callback
        evaluationViewModel.getEvaluationInfo().addOnPropertyChangedCallback(callback)

        // A new group id repaints the quiz row and may trigger the paper request, whose result
        // reaches the second observer and sets the badge count.
        moreViewModel.getQuizzesGroupId().observe(this) {
            updateTestState(ivTest, tvTest, tvUnFinished, it)
        }
        moreViewModel.getQuizzesPaperList().observe(this) {
            updateUnfinishedCount(tvUnFinished, it)
        }
    }

    /**
     * 测试
     */
    private fun onTestClick(it: View?) {
        // Nothing happens until the video has opened, and the dialog stays open.
        if (!isVideoSucceedOpen) return

        // With no group id from the arguments and none loaded, a toast is shown and the dialog
        // stays open.
        if (outQuizzesGroupId.isNullOrEmpty() && moreViewModel.getQuizzesGroupId().value.isNullOrEmpty()) {
            ToastUtils.showToast(context, getString(R.string.course_no_tests_tips))
            return
        }
        // Papers already loaded open the quiz dialog with the list; it is cast to ArrayList, so
        // the LiveData must hold that type.
        if (!moreViewModel.getQuizzesPaperList().value.isNullOrEmpty()) {

            // The group id from the arguments wins when non-empty; otherwise the loaded id is
            // used.
            var outGroupId = if (EventTracker.isNotEmpty(outQuizzesGroupId)) outQuizzesGroupId else moreViewModel.getQuizzesGroupId().value

            VideoQuizzNewDialog.newInstance(
                teachUnitId.toInt(),
                outGroupId,
                !isPoint,
                moreViewModel.getQuizzesPaperList().value as ArrayList<QuizzesPaperEntity>,
                moreViewModel.getQuizzesInfo()
            ).show(requireActivity().supportFragmentManager, "VideoQuizzNewDialog")
        } else {
            // Papers are not loaded here, and the same preference between the two group ids
            // applies before the branch below.
            var outGroupId = if (!outQuizzesGroupId.isNullOrEmpty()) {
                outQuizzesGroupId
            } else {
                moreViewModel.getQuizzesGroupId().value
            }

            if (EventTracker.isNotEmpty(outGroupId)) {
                ToastUtils.showToast(context, getString(R.string.course_Obtaining))
                return
            } else {
                val url = "${NetConfig.getBaseUrl()}/tiku-war-ws/quizzesInterface/readyQuizzes.action?field1=${teachUnitId}" +
                        "&groupId=${outGroupId}" +
                        "&systemNumber=PORTAL&channelSource=CS_APP_ANDROID" +
                        "&paperTypeCode=QUIZZES" +
                        "&userNumber=${UserUtils.getUserNumber(context)}"

                VideoQuizzNewHtmlDialog.newInstance(url)
                    .show(requireActivity().supportFragmentManager, "VideoQuizzNewHtmlDialog")
            }
        }

        // Reached only after a quiz dialog was shown; every early return keeps this menu open.
        dismissAllowingStateLoss()
    }

    /**
     * 评教
     */
    private fun onEvaluateClick(it: View?) {
        (activity as? BFVideoInterface)?.let {
            // The click is reported before the open-video check, so it is counted even when
            // nothing opens.
            StatisticsReporter.reportActionValue(
                "choose_commenttable", "short_replay_page", it.getCourseEntiy().courseId.toInt()
            )
        }
        if (!isVideoSucceedOpen) return

        // State -1 shows the network failure toast and 0 shows the no-tests toast; any other state
        // opens the evaluation dialog.
        if (evaluationViewModel.getEvaluationState().get() == -1) {
            // 网络访问失败
            ToastUtils.showToast(context, getString(R.string.course_network_fail))
            return
        }
        if (evaluationViewModel.getEvaluationState().get() == 0) {
            ToastUtils.showToast(context, getString(R.string.course_no_tests_tips))
            return
        }
        VideoEvaluationDialog(requireContext(), teachUnitId)
            .show(requireActivity().supportFragmentManager, "VideoEvaluationDialog")
        dismissAllowingStateLoss()
    }

    /**
     * 反馈
     */
    private fun onFeedbackClick(it: View?) {
        (activity as? BFVideoInterface)?.let {
            StatisticsReporter.reportActionValue(
                "choose_feedback", "short_replay_page", it.getCourseEntiy().courseId.toInt()
            )
        }
        // Feedback is not gated on the video having opened, and it needs a listener on this
        // dialog, because getListener()!! throws when none was set.
        VideoFeedbackNewDialog.newInstance(teachUnitId, true, true).apply {
            this.setListener(
                this@VideoMoreDialog.getListener()!!
            )
        }.show(requireActivity().supportFragmentManager, "VideoFeedbackNewDialog")
        dismissAllowingStateLoss()
    }

    /**
     * 速度
     */
    private fun onSpeedClick(it: View?) {
        if (!isVideoSucceedOpen) return

        // A speed of -1 is sent as 0, so the speed dialog always gets an index of 0 or more.
        VideoSpeedPlayNewDialog.newInstance(if (speedNum == -1) 0 else speedNum).apply {
            setListener(this@VideoMoreDialog.getListener())
        }.show(requireActivity().supportFragmentManager, "VideoSpeedPlayNewDialog")
        dismissAllowingStateLoss()
    }

    /**
     * 小窗
     */
    private fun onSmallWindowClick(ivSmallWindow: ImageView, it: View) {
        // The gate applies before the toggle, so the icon and flag stay unchanged until the video
        // has opened.
        if (!isVideoSucceedOpen) return
        var context = activity

        // Closing passes 8 and opening passes 0 to the activity; 0 matches the count that initView
        // reads as open. The toast and icon change even when the activity does not implement
        // BFVideoInterface.
        if (isSmallWindowOpen) {
            if (context is BFVideoInterface) {
                context.onGiftCountUpdated(8)
                StatisticsReporter.reportActionValue(
                    "closevideo", "short_replay_page", context.getCourseEntiy().courseId.toInt()
                )
            }
            ToastUtils.showToast(this.context, getString(R.string.course_closed))
        } else {
            if (context is BFVideoInterface) {
                context.onGiftCountUpdated(0)
                StatisticsReporter.reportActionValue(
                    "enablevideo", "short_replay_page", context.getCourseEntiy().courseId.toInt()
                )
            }
            ToastUtils.showToast(this.context, getString(R.string.course_open))
        }
        isSmallWindowOpen = !isSmallWindowOpen
        ivSmallWindow.setImageResource(
            if (isSmallWindowOpen)
                R.drawable.exam_setting_open
            else R.drawable.exam_setting_close
        )
    }

    /**
     * 更新测试的状态（图片、文字和小标）
     */
    private fun updateTestState(ivTest: ImageView?, tvTest: TextView?, tvUnFinished: TextView?, outQuizzesGroupId: String?) {
        // With no group id the row is greyed and the badge shows "0", and no papers are requested.
        if (outQuizzesGroupId == null) {
            val ivResId = if (isPortrait()) R.drawable.video_course_test_un else R.drawable.video_course_test_un_land
            val testColor = if (isPortrait()) R.color.color_value_d9d9d9 else R.color.color_value_73757f
            val bgRes = if (isPortrait()) R.drawable.d9d9d9_circle else R.drawable.circle_73747f

            ivTest?.setImageResource(ivResId)
            tvTest?.setTextColor(resources.getColor(testColor))
            tvUnFinished?.setTextColor(resources.getColor(R.color.white))
            tvUnFinished?.background = resources.getDrawable(bgRes)
            tvUnFinished?.text = "0"
            tvUnFinished?.visibility = View.VISIBLE
            return
        }
        // With a group id the row uses the active colours; the badge text and visibility are left
        // for updateUnfinishedCount once the papers arrive.
        val ivResId = if (isPortrait()) R.drawable.video_course_test_has else R.drawable.video_course_test_has_land
        val textColor = if (isPortrait()) R.color.color_value_666666 else R.color.white
        val bgRes = if (isPortrait()) R.drawable.ff7767_circle else R.drawable.circle_73747f

        ivTest?.setImageResource(ivResId)
        tvTest?.setTextColor(resources.getColor(textColor))
        tvUnFinished?.setTextColor(resources.getColor(textColor))
        tvUnFinished?.background = resources.getDrawable(bgRes)

        requestQuizzesGroup(outQuizzesGroupId)
    }

    /**
     * 更新未完成的测试数量
     */
    private fun updateUnfinishedCount(tvUnFinished: TextView?, list: List<QuizzesPaperEntity>?) {
        // A null or empty list hides the badge instead of showing 0.
        if (!list.isNullOrEmpty()) {
            val unFinishedList = ArrayList<QuizzesPaperEntity>()
            list.forEach {
                // Papers with status COMPLETE or MARKING are not counted; for example statuses
                // COMPLETE, A, MARKING, B give a count of 2, so the badge shows "2".
                if ("COMPLETE" != it.quizzesPaperStatusCode && "MARKING" != it.quizzesPaperStatusCode) {
                    unFinishedList.add(it)
                }
            }
            val count = unFinishedList.size
            // A count of 0 hides the badge.
            if (count == 0) {
                tvUnFinished?.visibility = View.GONE
            } else {
                tvUnFinished?.visibility = View.VISIBLE
                tvUnFinished?.text = "${count}"
            }
        } else {
            tvUnFinished?.visibility = View.GONE
        }
    }

    /**
     * 隐藏测试
     */
    private fun hideTestLayoutIfNeeded() {
        // Either flag is enough to hide the quiz row.
        if (isMissedPoint || isSplitFragment) {
            getTestLayout()?.visibility = View.GONE
        }
    }

    /**
     * Returns the row stored by setTestLayout, or null before initView or when the layout has no
     * quiz row.
     */
    fun getTestLayout(): LinearLayout? {
        return testLayout
    }

    fun setTestLayout(testLayout: LinearLayout?) {
        this.testLayout = testLayout
    }
}

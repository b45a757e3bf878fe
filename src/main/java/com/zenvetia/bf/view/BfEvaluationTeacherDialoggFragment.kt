/*
 * Shows a dialog that cannot be cancelled, where the user rates a teacher with a star bar, picks
 * tag text from a list and types free text, then submits. The course and the action id arrive
 * through the arguments that newInstance sets. The shared view model supplies the tag lists for
 * each star count and performs the submission. Each star change swaps the adapter's tags, updates
 * the hint and button background, and shows or hides the inputs. Submitting runs in
 * lifecycleScope, and the confirm or cancel callbacks given to setConfirmListener run before the
 * dialog dismisses itself.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chat.ChatCallbacks
import app.common.StatisticsHelper
import app.common.ToastUtils
import app.course.res.StyleIds
import app.resources2.Drawable2
import app.resources2.StringIds
import com.zenvetia.bf.adapter.BfEvaluationTeacherAdapter
import com.zenvetia.bf.databinding.BfDialogEvaluationnTeacherBinding
import com.zenvetia.bf.vm.BfEvaluationTeacherViewModel
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.core.greendao.dao.CourseEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BfEvaluationTeacherDialoggFragment : DialogFragment() {
    private var confirmListener: (() -> Unit)? = null

    private var cancelListener: (() -> Unit)? = null

    /**
     * Holds the running submission so taps made while it is still active are ignored.
     */
    private var submitJob: Job? = null

    /**
     * The view model is scoped to the host activity, so it outlives this dialog and is shared with
     * other fragments of that activity.
     */
    private val bfEvaluationTeacherViewModel by activityViewModels<BfEvaluationTeacherViewModel>()

    /**
     * 内容
     */
    private var evaluateContent: String? = null

    /**
     * Falls back to an empty CourseEntity when the arguments or the parcelable are missing, so
     * later field reads have an object to work on.
     */
    private val courseEntity: CourseEntity by lazy {
        arguments?.getParcelable<CourseEntity>("bundleData") ?: CourseEntity()
    }
    /**
     * Becomes an empty string when absent; it is only passed as the statistics parameter.
     */
    private val actionId: String by lazy {
        arguments?.getString("bundleDataExt") ?: ""
    }

    companion object {

        /**
         * These bundle keys must match the ones read by the lazy fields above.
         */
        fun newInstance(courseEntity: CourseEntity, actionId: String): BfEvaluationTeacherDialoggFragment {
            val fragment = BfEvaluationTeacherDialoggFragment()
            val bundle = Bundle()
            bundle.putParcelable("bundleData", courseEntity)
            bundle.putString("bundleDataExt", actionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var bind: BfDialogEvaluationnTeacherBinding


    /**
     * The cancel callback is optional; when it is null, the close button only dismisses the
     * dialog.
     */
    fun setConfirmListener(confirm: () -> Unit, cancel: (() -> Unit)? = null) {
        this.confirmListener = confirm
        this.cancelListener = cancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.DialogActivity)
        // Back presses and outside touches do not dismiss the dialog; only the close button or a
        // successful submit does.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        StatisticsHelper.trackEvent("course_evaluation_show", "liveplay_page", actionId)
        bind = BfDialogEvaluationnTeacherBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // Whole-number marks keep star values matching the 1f to 3f hint cases and the toInt list
        // index.
        bind.starBar.setIntegerMark(true)
        bind.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        // The adapter reports the chosen tag text through onMessage, and that text is kept for
        // submission; progress reports are ignored.
        var evaluationTeacherAdapter = BfEvaluationTeacherAdapter(object : ChatCallbacks {
            override fun onMessage(content: String) {
                evaluateContent = content
            }

            override fun onProgress(star: Float) {}
        })
        bind.recyclerTabs.adapter = evaluationTeacherAdapter
        //星星选中变更回调
        bind.starBar.setOnStarChangeListener {
            // Star n selects list entry n-1, so 2 stars with three entries picks index 1; while
            // the list is not loaded, the size counts as 0 and the tags stay unchanged.
            if (it > 0 && it <= (bfEvaluationTeacherViewModel.getEvaluateTeacherList().value?.size ?: 0)) {
                //默认切换到tab
                val evaluateTeacherEntity = bfEvaluationTeacherViewModel.getEvaluateTeacherList().value?.get(it.toInt() - 1)
                val tabList = evaluateTeacherEntity?.tabs
                evaluationTeacherAdapter.setList(tabList)
                evaluationTeacherAdapter.notifyDataSetChanged()
            }
            // Only 1, 2 and 3 stars have a hint; any other value clears it.
            bind.tvEvaluateHint.text = when (it) {
                1f -> {
                    getString(StringIds.bf_evaluate1)
                }

                2f -> {
                    getString(StringIds.bf_evaluate2)
                }

                3f -> {
                    getString(StringIds.bf_evaluate3)
                }

                else -> ""
            }
            //改变提交按钮的颜色
            bind.btnSubmit.background =
                if (it <= 0) {
                    // Zero stars uses the enable_submit drawable, and any positive rating uses the
                    // submit drawable.
                    resources.getDrawable(Drawable2.bf_teacher_evaluate_enable_submit);
                } else {
                    resources.getDrawable(Drawable2.bf_teacher_evaluate_submit);
                }
            // With zero stars, the text field, tags and hint are all hidden.
            bind.editEvaluate.visibility = if (it <= 0) View.GONE else View.VISIBLE
            bind.recyclerTabs.visibility = if (it <= 0) View.GONE else View.VISIBLE
            bind.tvEvaluateHint.visibility = if (it <= 0) View.GONE else View.VISIBLE
        }

        bind.btnSubmit.setOnClickListener {
            onSubmitClicked(it)
        }
    }


    private fun initData() {
        bfEvaluationTeacherViewModel.loadEvaluateTeacherList()
    }

    private fun onSubmitClicked(view: View) {
        //提交信息
        if (bind.starBar.starMark.toInt() <= 0) {
            ToastUtils.show(requireContext(), getString(StringIds.bf_least_one))
        } else {
            // A second tap while a submission is still running returns here without sending again.
            if (submitJob?.isActive == true) return
            StatisticsHelper.trackEvent("click_course_evaluation", "liveplay_page", actionId)
            // lifecycleScope cancels the submission if the fragment's lifecycle is destroyed.
            submitJob = lifecycleScope.launch {
                submitEvaluation()
            }
        }
    }

    private suspend fun submitEvaluation() {
        var evalSuccess = bfEvaluationTeacherViewModel.submitTeacherEvaluation(
            courseEntity.classId, courseEntity.playWebcastId,
            if (courseEntity.isFakeLive == "newLive") {
                7
            } else {
                1
            },
            courseEntity.taskDetailId,
            courseEntity.taskDetailId,
            bind.editEvaluate.text.trim().toString(),
            evaluateContent ?: "",
            bind.starBar.starMark.toInt(),
            courseEntity.classType
        )
        // A false or null result keeps the dialog open and calls no listener.
        if (evalSuccess == true) {
            // Ratings of three stars or more also trigger the market guide helper.
            if (bind.starBar.starMark.toInt() >= 3) {
                MarketGuideHelper.markGuideDueIfNeeded()
            }

            confirmListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClicked(view: View) {
        cancelListener?.invoke()
        // Dismissing with state loss allowed avoids an exception if the host has already saved its
        // state.
        this.dismissAllowingStateLoss()
    }

}

/*
 * Shows a non-cancelable landscape dialog where the user rates a course's teacher with stars,
 * picks tag options and types a comment, then submits the rating through an activity-scoped view
 * model. The course and an action id arrive in the fragment arguments written by newInstance. The
 * host registers its callbacks with setConfirmListener. After the view is created, the grid list
 * gets a star header and a comment footer, and loadData is asked for the teacher data. Each star
 * change swaps the list rows for that rating's tag set, and submitting runs a coroutine that
 * dismisses on success or re-enables the button on failure.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ChatCallbacks
import app.common.DensityUtils
import app.common.StatisticsHelper
import app.common.ToastUtils
import app.course.res.StyleIds
import app.resources2.Drawable2
import app.resources2.StringIds
import com.zenvetia.bf.adapter.BfEvaluationTeacherAdapter
import com.zenvetia.bf.adapter.BfEvaluationTeacherFooterView
import com.zenvetia.bf.adapter.BfEvaluationTeacherHeaderView
import com.zenvetia.bf.databinding.BfDialogEvaluationnTeacherLandBinding
import com.zenvetia.bf.vm.BfEvaluationTeacherViewModel
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.core.greendao.dao.CourseEntity
import kotlinx.coroutines.launch

/* 教师评价横屏对话框 */
class BfEvaluationTeacherDialoggLandFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so this dialog reads teacher data and submits through the same
     * view model instance the activity holds.
     */
    private val viewModel by activityViewModels<BfEvaluationTeacherViewModel>()

    private lateinit var binding: BfDialogEvaluationnTeacherLandBinding

    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * Holds the latest text passed to the list adapter's onMessage callback; it is sent as the
     * reason on submit, and an empty string is sent when none arrived.
     */
    private var comment: String? = null

    /**
     * Falls back to a new CourseEntity when the arguments lack the course, so later field reads
     * still have an object to read from.
     */
    private val courseEntity by lazy {
        arguments?.getParcelable<CourseEntity>("bundleData") ?: CourseEntity()
    }

    private val actionId by lazy {
        arguments?.getString("bundleDataExt") ?: ""
    }

    companion object {

        /**
         * Stores both values under the same keys that the lazy fields read, so they are carried in
         * the fragment arguments rather than in constructor parameters.
         */
        fun newInstance(
            courseEntity: CourseEntity,
            actionId: String,
        ): BfEvaluationTeacherDialoggLandFragment {
            return BfEvaluationTeacherDialoggLandFragment().apply {
                val bd = Bundle().apply {
                    putParcelable("bundleData", courseEntity)
                    putString("bundleDataExt", actionId)
                }
                arguments = bd
            }
        }
    }

    /**
     * Kept only in fields. The confirm callback runs after a successful submit, and the cancel
     * callback runs when the close view is clicked.
     */
    fun setConfirmListener(confirmListener: (() -> Unit)?, cancelListener: (() -> Unit)? = null) {
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.DialogActivity)
        // With cancel disabled, back presses and outside taps do not dismiss the dialog, which
        // leaves the close view and a successful submit as the ways out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reports the show event each time the view is created, tagged with the action id from the
        // arguments.
        StatisticsHelper.reportEntity("course_evaluation_show", "liveplay_page", action_id = actionId)
        binding = BfDialogEvaluationnTeacherLandBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        var headerView = BfEvaluationTeacherHeaderView(requireContext())
        headerView.starBar.integerMark = true
        val footerView = BfEvaluationTeacherFooterView(requireContext())

        // 关闭窗口
        binding.d.setOnClickListener {
            onCloseClicked(it)
        }

        // 设置列表
        val listener = object : ChatCallbacks {
            override fun onMessage(content: String) {
                this@BfEvaluationTeacherDialoggLandFragment.comment = content
            }

            override fun onProgress(progress: Float) {
            }
        }
        val adapter = BfEvaluationTeacherAdapter(listener)
        val gridLayoutManager = GridLayoutManager(context, 2)
        // 头部和底部占满整行
        val spanCountLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0 || position == adapter.itemCount - 1) gridLayoutManager.spanCount else 1
            }
        }
        gridLayoutManager.spanSizeLookup = spanCountLookup
        binding.c.layoutManager = gridLayoutManager
        binding.c.adapter = adapter

        // 设置头脚布局
        adapter.setHeaderView(headerView)
        adapter.setFooterView(footerView)

        // 设置星星监听
        headerView.setListener(object : ChatCallbacks {
            override fun onMessage(tabContent: String) {
            }

            override fun onProgress(starCount: Float) {
                // Only ratings from 1 up to the number of loaded teacher entries select a tag
                // list. For a rating of 2 with three entries, entry index 1 supplies the rows. A
                // rating above the entry count, or no loaded data, leaves the list unchanged.
                if (starCount > 0 && starCount <= viewModel.teachers().value?.size ?: 0) {
                    adapter.setList(viewModel.teachers().value?.get(starCount.toInt() - 1)?.tabs)
                    adapter.notifyDataSetChanged()
                }

                // 星星提示词
                headerView.tipsView.text = when (starCount) {
                    1f -> getString(StringIds.bf_evaluate1)
                    2f -> getString(StringIds.bf_evaluate2)
                    3f -> getString(StringIds.bf_evaluate3)
                    else -> ""
                }

                // 提交按钮
                binding.e.background = if (starCount <= 0f) {
                    resources.getDrawable(Drawable2.bf_teacher_evaluate_enable_submit)
                } else {
                    resources.getDrawable(Drawable2.bf_teacher_evaluate_submit)
                }

                // 输入框
                footerView.editView.visibility = if (starCount <= 0f) View.GONE else View.VISIBLE

                // 列表高度
                val lp = binding.c.layoutParams
                lp.height = DensityUtils.dp2px(requireContext(), 174)
                binding.c.layoutParams = lp

                headerView.tipsView.visibility = if (starCount <= 0f) View.GONE else View.VISIBLE
            }
        })

        // 提交按钮
        binding.e.setOnClickListener {
            onSubmitClicked(headerView, footerView, it)
        }
    }

    private fun onCloseClicked(v: View) {
        cancelListener?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Refuses to submit with a zero star rating, then disables the submit view so repeated taps
     * cannot start another request while the coroutine runs.
     */
    private fun onSubmitClicked(header: BfEvaluationTeacherHeaderView, footer: BfEvaluationTeacherFooterView, view: View) {
        if (header.starBar.starMark.toInt() <= 0) {
            ToastUtils.show(requireContext(), getString(StringIds.bf_least_one))
            return
        }
        StatisticsHelper.reportEntity("click_course_evaluation", "liveplay_page", action_id = actionId)
        view.isEnabled = false
        lifecycleScope.launch {
            // evaSource is 7 when isFakeLive equals "newLive" and 1 for any other value, including
            // null. The trimmed footer text is sent as the comment and the stored tag text as the
            // reason.
            val success = viewModel.submitEvaluation(
                classId = courseEntity.classId,
                teacherId = courseEntity.playWebcastId,
                evaSource = if (courseEntity.isFakeLive == "newLive") 7 else 1,
                teachingTypeId = courseEntity.taskDetailId,
                CourseId = courseEntity.taskDetailId,
                comment = footer.editView.text.trim().toString(),
                reason = comment ?: "",
                studioEvaluation = header.starBar.starMark.toInt(),
                classType = courseEntity.classType
            )
            // The result is compared with true, so a false or null result both count as failure
            // and re-enable the submit view.
            if (success == true) {
                // A rating of 3 or more also calls markGuideDueIfNeeded before the confirm
                // callback runs and the dialog closes.
                if (header.starBar.starMark.toInt() >= 3) {
                    MarketGuideHelper.markGuideDueIfNeeded()
                }
                confirmListener?.invoke()
                dismissAllowingStateLoss()
            } else {
                view.isEnabled = true
            }
        }
    }

    /**
     * Loading is delegated to the shared view model, whose teachers() data the star listener reads
     * whenever the rating changes.
     */
    private fun initData() {
        viewModel.loadData()
    }
}

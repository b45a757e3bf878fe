/*
 * Shows a study report as a RecyclerView list or as an empty-state layout. onCreateView keeps the
 * host Activity, then onViewCreated reads the arguments and builds a ReportPresenter, which starts
 * one of two loads depending on isHightFragment. The ReportView callbacks fill the list or show
 * the empty layout, but each first checks that the activity and the view still exist. Selecting a
 * node asks the presenter for node detail, and openExercise opens review or practice for that
 * node.
 */
package com.zenvetia.course.ui.studyReport

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.utils.Analytics
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.entity.NodeDetailEntity
import com.zenvetia.course.entity.ReportQuickIncreaseScoreEntity

/**
 * 学情报告
 */
open class StudyReportFragment : BaseFragment(), ReportPresenter.ReportView, QuickPracticeListener {

    /**
     * Load parameters; they stay 0 until readArguments runs in onViewCreated.
     */
    private var knowledgeTreeId = 0
    private var subjectId = 0
    private var ordDetailId = 0
    private var masteryStatus = 0
    private var frequentness = 0
    private var presenter: ReportPresenter? = null
    /**
     * Set only when the inflater context is an Activity; while it is null, the activity checks
     * below treat it as gone and return early.
     */
    private var activity: Activity? = null

    /**
     * Assigned only in showReportList, so reading it before a non-empty list arrives throws.
     */
    private lateinit var adapter: StudyReportQuickPracticeAdapter

    /**
     * Selects the quick-increase load in initPresenter and is also passed to the adapter.
     */
    private var isHightFragment = false

    private fun readArguments() {
        knowledgeTreeId = arguments?.getInt("knowledgeTreeId") ?: 0
        // Bundle.getInt gives 0 for a missing key, so -1 applies only when there are no arguments
        // at all.
        subjectId = arguments?.getInt("subjectId") ?: -1
        ordDetailId = arguments?.getInt("ordDetailId") ?: 0
        masteryStatus = arguments?.getInt("masteryStatus") ?: 0
        isHightFragment = arguments?.getBoolean("isHightFragment") ?: false
        frequentness = arguments?.getInt("frequentness") ?: 0
    }

    private fun initPresenter() {
        presenter = ReportPresenter(activity, this)
        // Relies on readArguments having run first, since both loads read those fields.
        if (isHightFragment) {
            presenter?.loadQuickIncrease(knowledgeTreeId, frequentness)
        } else {
            presenter?.loadKnowledgeReport(knowledgeTreeId, masteryStatus, subjectId, ordDetailId)
        }
    }

    override fun showReportList(list: MutableList<ReportQuickIncreaseScoreEntity>?) {
        // activity?.isFinishing != false is also true for a null activity, because null is not
        // false; the view check keeps requireView from throwing.
        if (CollectionUtils.isEmpty(list) || activity?.isFinishing != false || activity?.isDestroyed != false || view == null) {
            return
        }

        requireView().findViewById<RecyclerView>(R.id.rv_report_list).visibility = View.VISIBLE
        requireView().findViewById<ZenvetiaNoNetworkLayout>(R.id.no_data).visibility = View.GONE

        // A new adapter is built on each call, so a later list replaces the earlier one.
        adapter = StudyReportQuickPracticeAdapter(activity, list, isHightFragment, this)

        requireView().findViewById<RecyclerView>(R.id.rv_report_list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_report_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_report_list).isNestedScrollingEnabled = false
    }

    override fun showEmptyState() {
        // Same guard as showReportList: skip when there is no activity or view, or the activity is
        // finishing or destroyed.
        if (activity?.isFinishing != false || activity?.isDestroyed != false || view == null) return
        requireView().findViewById<RecyclerView>(R.id.rv_report_list).visibility = View.GONE
        // Shows the empty picture and the tip text, with the retry button hidden.
        requireView().findViewById<ZenvetiaNoNetworkLayout>(R.id.no_data).let {
            it.visibility = View.VISIBLE
            it.setButtonVisible(false)
            it.setNoNetworkPicture(R.drawable.zenvetia_empty_pic)
            it.setNoNetworkTips("该分类下暂无知识点，查看下其他的吧~")
        }
    }

    override fun onNodeSelected(index: Int, lastLevelNodeName: String, questionStatus: String) {
        // Only the index is passed on; the node name and the status are not used.
        presenter?.loadNodeDetail(index)
    }

    override fun openExercise(entity: NodeDetailEntity?) {
        // Tracked before any check, so the click is counted even when nothing opens.
        TrackUtils2.track(activity, "click_exercise","learning_report_page")

        if (entity == null) return

        if (activity?.isFinishing != false || activity?.isDestroyed != false) return

        if (entity.totalQuestionNum == 0) {
            ToastUtils.show(activity, "该知识点暂无习题哦")
            return
        }

        // Example: 5 of 5 questions done opens review; 3 of 5 logs an event and opens practice.
        if (entity.doneQuestionNum == entity.totalQuestionNum) {
            LiveRoomLauncher.launchReview(entity.lastNodeId, "STUDY_REPORT")
        } else {
            Analytics.EventTracker.track(context, "enter_studyresult_page")
            LiveRoomLauncher.launchPractice(entity.lastNodeId, 0, "STUDY_REPORT")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        if (context is Activity) {
            activity = context
        }
        return inflater.inflate(R.layout.layout_study_report_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initPresenter()
    }

    override fun onDestroyView() {
        // Cleared before super, so later node selections do nothing because of the safe call.
        presenter = null
        super.onDestroyView()
    }
}

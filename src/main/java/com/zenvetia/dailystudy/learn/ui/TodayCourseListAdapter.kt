/*
 * A RecyclerView adapter for a daily course list, with a trial-course view as the header. Rows are
 * read from the view model's list each time they are needed, and each row's differenceType chooses
 * between a trial holder and a normal holder. On normal rows, each button only acts when its tag
 * marks it as enabled. A clicked button stores a click marker on the row's own tag before calling
 * the matching constructor callback, so the callback can see which action fired. Homework clicks
 * for SKUs listed in AppPreferences open homework screens directly and skip the callbacks.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.calligraphy.ui.bbs.classwork.HomeWorkDetailActivity
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.quality.view.LearnCourseTrialView
import app.userinfo.AppPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import course.CourseItemEntity
import app.common.StatisticsHelper
import tags.LiveTagConstants

/**
 * 每日一课 adapter
 */
class TodayCourseListAdapter(
    private val context: Context,
    private val viewModel: TodayCourseListViewModel,
    private val openNormalCourseCallback: (livePlay: LivePlay?) -> Unit,
    private val startNormalHomeWorkCallback: (livePlay: LivePlay?) -> Unit,
    private val evaluationNormalDialogShowCallback: (livePlay: LivePlay?, view: View) -> Unit,
    private val clickNormalDownloadCallback: (livePlay: LivePlay?) -> Unit,
    private val startNormalLearnCallback: (livePlay: LivePlay?) -> Unit,
    private val startTrialLearnCallback: (courseItem: CourseItemEntity) -> Unit,
    private val clickTrialHomeWorkCallback: (courseItem: CourseItemEntity) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Created once with the adapter and returned as the header each time one is requested;
     * resetTrialView asks this same instance to reload its data.
     */
    private val trialView: LearnCourseTrialView = LearnCourseTrialView(context)
    /**
     * Handed to bindLivePlay for every normal row; setHighlightPosition does not notify, so a new
     * value only appears when rows are bound again.
     */
    private var highlightPosition = 0

    init {
        setShowHeader(true)
    }

    private val layoutInflater: LayoutInflater = LayoutInflaterUtils.from(context)

    /**
     * Reads the view model's current list on every call rather than caching it, so click handlers
     * resolve the item at click time and get null when the list value is null.
     */
    private fun getItem(position: Int): TodayCourseListDataObject? {
        return viewModel.getTodayCourseList().value?.get(position)
    }

    override fun _getItemCount(): Int {
        return viewModel.getTodayCourseList().value?.size ?: 0
    }

    /**
     * A missing item or a null differenceType gives 0, and _onCreateViewHolder treats every type
     * except 1 as a normal row.
     */
    override fun _getItemViewType(position: Int): Int {
        return getItem(position)?.differenceType ?: 0
    }

    fun setHighlightPosition(position: Int) {
        highlightPosition = position
    }

    override fun _onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TodayCourseListTrailViewHolder -> {
                // A trial row whose item has no experienceCourse is left bound to whatever it
                // showed before and gets no new listeners.
                getItem(position)?.experienceCourse?.let {
                    holder.bind(it, position)
                    holder.getContentView().setOnClickListener { view ->
                        startTrialLearnCallback(it)
                        StatisticsHelper.reportEntity(
                            "click_todayclass_card", "round_studypage", "${it.classId}"
                        )
                    }
                    // If the stored normal-homework SKU set contains this course's SKU, the
                    // homework detail screen opens directly, using class id 0 when mClassId is
                    // null. If the set is absent or lacks the SKU, the trial homework callback
                    // handles the click instead.
                    holder.getItemRoot().setOnClickListener { view ->
                        val set = AppPreferences.getNormalHomeWorkSku().getOrNull()
                        if (set != null && set.contains(it.mSkuId)) {
                            HomeWorkDetailActivity.tryStartClassById(
                                context, it.mClassId ?: 0, ClassWorkEntityObject(
                                    id = it.mTaskId,
                                )
                            )
                        } else {
                            clickTrialHomeWorkCallback(it)
                        }
                    }
                }
            }
            is TodayCourseListNormalViewHolder -> {
                getItem(position)?.normalCourse?.let {
                    holder.bindLivePlay(it, position, highlightPosition)
                    // The null ids fall back to 0 before they are used for the chapter request and
                    // the intents.
                    holder.binding.courseHomework.setOnClickListener { view ->
                        val classId = it.id ?: 0
                        val roundId = it.roundId ?: 0
                        val skuId = it.skuId ?: 0
                        val set = AppPreferences.getNormalHomeWorkSku().getOrNull()
                        if (set != null && set.contains(it.skuId)) {
                            // The branch is chosen after fetching chapter info for the class. If
                            // the class has chapter work, the class homework screen opens.
                            // Otherwise, if the homework-enabled preference equals 1, the paid
                            // homework detail opens; with any other value a toast is shown. A
                            // failed request or a null value does nothing.
                            GlobalScope.launch {
                                val data =
                                    BbsApiService().getClassChapterInfo(classId)
                                if (data.isSuccess) {
                                    data.value?.let {
                                        if(it.hasChapterWork()) {
                                            context.startActivity(
                                                ClassHomeWorkActivity.newIntent(
                                                    context, classId, roundId, skuId
                                                )
                                            )
                                        } else if (AppPreferences.getNormalHomeWorkEnabled()
                                                .get() == 1
                                        ) {
                                            context.startActivity(
                                                HomeWorkDetailActivity.newPaidInstance(
                                                    context, classId, roundId
                                                )
                                            )
                                        } else {
                                            ToastUtils.showToast(context, "您暂时没有作业可提交")
                                        }
                                    }
                                }
                            }

                        } else {
                            // For a SKU outside the set, the click is ignored unless the button's
                            // tag is the enabled marker; it then records the homework click on the
                            // row tag and passes the item looked up again at click time.
                            if (holder.binding.courseHomework.tag == LiveTagConstants.tagHomeworkEnabled) {
                                holder.itemView.tag = LiveTagConstants.tagClickHomework
                                startNormalHomeWorkCallback(getItem(position)?.normalCourse)
                            }
                        }
                    }
                    // Follows the same gate-then-mark pattern as the homework button, using the
                    // course-data enabled tag.
                    holder.binding.courseData.setOnClickListener { view ->
                        if (holder.binding.courseData.tag == LiveTagConstants.tagCourseDataEnabled) {
                            holder.itemView.tag = LiveTagConstants.tagClickCourseData
                            openNormalCourseCallback(getItem(position)?.normalCourse)
                        }
                    }

                    holder.binding.courseEvaluate.setOnClickListener { view ->
                        if (holder.binding.courseEvaluate.tag == LiveTagConstants.tagEvaluationEnabled) {
                            holder.itemView.tag = LiveTagConstants.tagClickEvaluation
                            evaluationNormalDialogShowCallback(getItem(position)?.normalCourse, view)
                        }
                    }

                    // The replay button is gated by the download tag and calls the download
                    // callback, not a replay action.
                    holder.binding.courseReplay.setOnClickListener { view ->
                        if (holder.binding.courseReplay.tag == LiveTagConstants.tagDownloadEnabled) {
                            holder.itemView.tag = LiveTagConstants.tagClickDownload
                            clickNormalDownloadCallback(getItem(position)?.normalCourse)
                        }
                    }

                    // The whole row has no tag gate: every click starts learning and reports the
                    // card click with the course's classId as a string, which is "null" when it is
                    // absent.
                    holder.binding.root.setOnClickListener { view ->
                        holder.itemView.tag = LiveTagConstants.tagClickLearn
                        startNormalLearnCallback(getItem(position)?.normalCourse)
                        // 埋点
                        StatisticsHelper.reportEntity(
                            "click_todayclass_card",
                            "round_studypage",
                            getItem(position)?.normalCourse?.classId.toString()
                        )
                    }

                }
            }
        }
    }

    /**
     * Only view type 1 gets the trial holder; its lambda lets the holder ask for its own position
     * to be rebound through notifyItemChanged.
     */
    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            TodayCourseListTrailViewHolder.create(
                layoutInflater,
                parent
            ) { position ->
                refreshItem(position)
            }
        } else {
            TodayCourseListNormalViewHolder.create(
                layoutInflater,
                parent
            )
        }
    }

    /**
     * Every header creation sets full width and wrapped height on the shared trial view and starts
     * a new data request. It also replaces the click and show statistics callbacks, which report
     * the skuId and courseName joined by a comma.
     */
    override fun _onCreateHeaderView(parent: ViewGroup): View {
        trialView.layoutParams = parent.layoutParams
        trialView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        trialView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        trialView.reqData()
        // 每日一课主线试听课埋点
        trialView.clickRecordCB = {
            StatisticsHelper.reportMulti(
                "app126", "round_studypage",
                arrayOf("${it.skuId},${it.courseName}")
            )
        }
        trialView.showRecordCB = {
            StatisticsHelper.reportMulti(
                "app125", "round_studypage",
                arrayOf("${it.skuId},${it.courseName}")
            )
        }
        return trialView
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A countdown left running would keep the row and change it long after.
        when (holder) {
            is TodayCourseListNormalViewHolder -> holder.cancelCountdown()
            is TodayCourseListTrailViewHolder -> holder.cancelCountdown()
        }
    }

    /**
     * Reloads the header's data in place without creating a new header view.
     */
    fun resetTrialView() {
        trialView.reqData()
    }

    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    companion object

}

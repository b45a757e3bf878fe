/*
 * Shows one term's course plan. readArguments takes the lesson counts and flags from the
 * arguments, and takes the term entity from the shared cache at the key built from the position
 * argument. onViewCreated runs readArguments and then binds either the course list or the empty
 * state. lazyLoad, called by the base class, fills the study plan bar and the progress texts from
 * the same fields.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.GlobalCallbackStore
import com.zenvetia.course.entity.TermSubjectEntity
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.DrawableRes

class NewCoursePageFragment : BaseLazyLoadFragment() {
    /**
     * Stays null when the cache has no entry for this position, and the page then shows its empty
     * state.
     */
    private var termSubject: TermSubjectEntity? = null
    private var studySchedule: String = ""
    private var termTotalLessonCount: Int = 0
    private var termStartedLessonCount: Int = 0
    private var termAttendLessonCount: Int = 0
    private var hasExamPlan: Int = 0
    private var currentTermCode: Int = 0

    private fun readArguments() {
        val cacheManager = GlobalCallbackStore.CacheManager.getInstance()
        arguments?.apply {
            // getInt returns 0 for any key that is missing.
            studySchedule = getString("studySchedule") ?: ""
            termTotalLessonCount = getInt("termTotalLessonCount")
            termStartedLessonCount = getInt("termStartedLessonCount")
            termAttendLessonCount = getInt("termAttendLessonCount")
            hasExamPlan = getInt("hasExamPlan")
            currentTermCode = getInt("currentTermCode")
            // A missing entry gives null. An entry of another type would make the cast throw.
            termSubject = cacheManager.get("NewCoursePageFragment" + getInt("position")) as TermSubjectEntity?
        }
        if (termSubject == null) {
            // The error is only logged, and the page continues with a null entity.
            Log.e("NewCoursePageFragment", "TermSubjectEntity实体没取到")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(CourseLayouts.layout_study_course_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before bindCourseList, which needs termSubject and hasExamPlan.
        readArguments()
        bindCourseList()
    }

    private fun bindCourseList() {
        // Covers both a missing entity and an empty subject list: the empty layout is shown, the
        // header and list are hidden, and binding stops.
        if (CollectionUtils.isEmpty(termSubject?.subjectDTOList)) {
            view?.findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_empty)?.apply {
                visibility = View.VISIBLE
                setNoNetworkPicture(DrawableRes.zenvetia_empty_pic)
                setNoNetworkTips("当前学期暂无课程，敬请期待")
                setButtonVisible(false)
            }
            view?.findViewById<LinearLayout>(CourseIds.ll_head)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(CourseIds.rv_course_list)?.visibility = View.GONE
            return
        } else {
            // Shows the not-started label for a future term. For example, with the plan flag 1,
            // term 3 and current term 2, the label is visible. A null term counts as 0.
            if (hasExamPlan == 1 && (termSubject?.term ?: 0) > currentTermCode) {
                view?.findViewById<TextView>(CourseIds.tv_un_start)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(CourseIds.tv_un_start)?.visibility = View.GONE
            }
        }
        view?.findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_empty)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(CourseIds.ll_head)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(CourseIds.rv_course_list)?.visibility = View.VISIBLE

        view?.findViewById<RecyclerView>(CourseIds.rv_course_list)?.apply {
            layoutManager = LinearLayoutManager(this@NewCoursePageFragment.context)
        }?.adapter = StudyPlanCourseAdapter(termSubject?.subjectDTOList)
        // Turning off nested scrolling leaves scrolling to an enclosing scroll container.
        view?.findViewById<RecyclerView>(CourseIds.rv_course_list)?.isNestedScrollingEnabled = false
    }

    override fun lazyLoad() {
        // The attendance bubble starts hidden; StudyPlanBarView shows it once its slide animation
        // ends.
        view?.findViewById<StudyPlanBarView>(CourseIds.study_plan_bar)
                ?.findViewById<TextView>(CourseIds.tv_attend_course)
                ?.visibility = View.GONE
        // With no lessons the bar and data section are hidden. The setters below still run, and
        // the bar's animateArrow returns early on a zero total.
        if (termTotalLessonCount == 0) {
            view?.findViewById<StudyPlanBarView>(CourseIds.study_plan_bar)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(CourseIds.ll_has_data)?.visibility = View.GONE
        }
        val avatarUrl = AccountUtils.getAvatarUrl(AccountUtils.getUserId(context))
        view?.findViewById<StudyPlanBarView>(CourseIds.study_plan_bar)?.apply {
            setTotalCourseCount(termTotalLessonCount)
            setOpenCourseCount(termStartedLessonCount)
            setAttendCount(termAttendLessonCount)
            setAvatarUrl(avatarUrl)
            // Posts its work, so it runs after the bar has been laid out.
            startAnimation()
        }
        view?.findViewById<TextView>(CourseIds.tv_course_progress)?.text = "本学期进度$studySchedule"
        view?.findViewById<TextView>(CourseIds.tv_course_count)?.text = "已开课${termStartedLessonCount}节/共${termTotalLessonCount}节课"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

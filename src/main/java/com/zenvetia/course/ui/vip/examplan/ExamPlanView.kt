package com.zenvetia.course.ui.vip.examplan

import android.content.Context
import com.zenvetia.course.entity.ExamPlanEntity
import com.zenvetia.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity

/** The exam plan screen as ExamPlanPresenter drives it. */
interface ExamPlanView {
    fun getContext(): Context

    fun showExamPlan(examPlanEntity: ExamPlanEntity?)

    fun showLoadError(errMsg: String?)

    fun showEmptyCourses()

    fun showNetworkError()

    fun showIntroduceDialog(examPlanIntroduceEntity: CourseIntroduceEntity?)

    fun updateTitleAnimation(examSubjectPassTrue: Int, state: Int)

    fun onChangeProvinceFailed(errMsg: String?)

    fun postExamChangeEvent()
}

interface ExamPlanPresenter {
    /** The first load: the plan, then its title animation or introduction. */
    fun loadExamPlan(orderDetailId: Long)

    /** Shows the plan again. */
    fun refreshExamPlan(orderDetailId: Long)

    fun loadIntroduce(orderDetailId: Long)

    fun changeProvince(orderDetailId: Long, provinceId: Int?)
}

/** Posted when a subject of the plan has been changed: the plan shows again. */
class TimeSelectEvent

/** Posted when the arrangement's introduction has been read. */
class KnowClickEvent

/** Posted once the plan's province has changed. */
object PlaceChangedEvent

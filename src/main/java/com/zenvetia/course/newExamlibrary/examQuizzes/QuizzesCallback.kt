package com.zenvetia.course.newExamlibrary.examQuizzes

import com.zenvetia.course.entity.ExamPointLabelEntity
import com.zenvetia.course.entity.IntelliPushResultEntity
import com.zenvetia.course.entity.WrongQuestionLableEntity
import com.zenvetia.course.exam.ExamPageData

/** What QuizzesPresenter tells its question screen: loads, hand-ins, favourites and removals. */
interface QuizzesCallback {
    fun showAiRobotDialog()
    fun hideAiRobotDialog()
    fun updatePageInfo(info: ExamPageData?)
    fun onQuestionListLoaded(data: ExamPageData)
    fun onQuestionPageLoaded(data: ExamPageData?)
    fun onExamPointLabelLoaded(info: ExamPointLabelEntity?)
    fun onWrongQuestionLabelLoaded(info: WrongQuestionLableEntity?)
    fun showNoData(isNetworkFail: Boolean)
    fun onSubmitSuccess()
    fun onIntelligentPushSubmitted(result: IntelliPushResultEntity?)
    fun onFavoriteChanged(isFavorite: Boolean)
    /** A screen that offers no removal (the quiz dialogs) has nothing to do. */
    fun onQuestionRemoved(delRemark: Int) {}
}

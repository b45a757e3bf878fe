package com.zenvetia.course.questionbank

import android.content.Context
import com.zenvetia.course.exam.ExamPageData

/** What ExamWorkPresenter tells the exam work page. */
interface ExamWorkView {
    fun getContext(): Context

    /** The loaded paper, or null when it could not be loaded. */
    fun onQuestionsLoaded(entity: ExamPageData?)

    /** The empty page: [noQuestion] when the paper has no question, else the error text. */
    fun showEmpty(noQuestion: Boolean)

    fun onFavoriteUpdated(isFavorite: Boolean)

    /** The paper was handed in. */
    fun showFinishDialog()
}

/** The answer card's choice of a question to go to. */
interface ExamCardListener {
    fun selectQuestion(quesId: Int)
}

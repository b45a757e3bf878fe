package com.zenvetia.course.questionbank

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * The question pager of the exam work page and the sub-question pager of a combined question. Before the paper is submitted, a swipe on to the
 * next sub-question is held back while the current one is still ungraded (grade 0 or 4), the same
 * rule as the question's own next step; swiping back, and every swipe after submission, pages
 * freely.
 */
class ExamControlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var questions: List<ExamQuestionEntity> = emptyList()
    private var submitted = false
    private var downX = 0f

    fun setQuestions(questions: List<ExamQuestionEntity>, submitted: Boolean) {
        this.questions = questions
        this.submitted = submitted
    }

    /** The work page's name for [setQuestions]: its questions, free paging in exam mode. */
    fun setData(questions: List<ExamQuestionEntity>, examMode: Boolean) = setQuestions(questions, examMode)

    private fun holdsForward(): Boolean {
        if (submitted) return false
        val current = questions.getOrNull(currentItem) ?: return false
        return current.correct == 0 || current.correct == 4
    }

    private fun holdsBack(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> return ev.x < downX && holdsForward()
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (holdsBack(ev)) false else super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (holdsBack(ev)) true else super.onTouchEvent(ev)
}

package com.zenvetia.course.questionbank

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.userinfo.CacheStore

/**
 * The how-to-answer hint of a question type on the exam work page: shown once per type whose flag
 * is set (the setting remembers it), after the given delay, for three seconds.
 */
class QuestionGuide private constructor() {

    fun show(view: ImageView, questionType: String, context: Context, flags: HashMap<String, Boolean>, delay: Long) {
        val key = "exam_question_guide_$questionType"
        if (flags[questionType] != true || CacheStore.getBoolean(key, false)) return
        CacheStore.putBoolean(key, true)
        view.postDelayed({
            view.visibility = View.VISIBLE
            view.postDelayed({ view.visibility = View.GONE }, 3000)
        }, delay)
    }

    companion object {
        @JvmField
        val helper = QuestionGuide()
    }
}

/*
 * updateScore fills in the full score and the time at once. It then animates scoreView from 0 up
 * to totalScore over 800 ms, and every frame is formatted by format. A new call cancels any
 * running count first, so two animators never write to the same text. reset ends the running count
 * so the final score shows immediately.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.course.R
import java.util.Locale

/**
 * The head of the result screen: the score counting up to the learner's, the paper's full score
 * and the time taken. reset() ends the count at once.
 */
class NewExamResultHeaderView(context: Context) : LinearLayout(context) {

    private val scoreView: TextView
    private val paperScoreView: TextView
    private val timeView: TextView
    private var animator: ValueAnimator? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_new_exam_result_header, this, true)
        scoreView = findViewById(R.id.new_exam_result_score)
        paperScoreView = findViewById(R.id.new_exam_result_paper_score)
        timeView = findViewById(R.id.new_exam_result_time)
    }

    fun updateScore(answerTime: Int, totalScore: Double, paperScore: Double) {
        paperScoreView.text = context.getString(R.string.new_exam_result_total_sroce, format(paperScore))
        // answerTime is taken as seconds, and minutes are not capped at 59. For example, 125 gives
        // "02:05" and 3700 gives "61:40".
        timeView.text = context.getString(R.string.course4_exam_result_time,
            String.format(Locale.ROOT, "%02d:%02d", answerTime / 60, answerTime % 60))
        // cancel() stops the old count where it is; the new animator then restarts from 0.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, totalScore.toFloat()).apply {
            duration = 800
            addUpdateListener { scoreView.text = format((it.animatedValue as Float).toDouble()) }
            start()
        }
    }

    fun reset() {
        // end() jumps the animator to its final value and runs one last update, so the full score
        // shows. It does nothing before the first updateScore.
        animator?.end()
    }

    /**
     * Whole values print without decimals and others with one, so 90.0 gives "90" and 87.5 gives
     * "87.5". Intermediate animation frames such as 42.37 show as "42.4".
     */
    private fun format(score: Double): String =
        if (score == Math.floor(score)) score.toLong().toString() else String.format(Locale.ROOT, "%.1f", score)
}

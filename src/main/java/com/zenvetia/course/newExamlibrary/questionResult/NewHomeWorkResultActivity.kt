/*
 * The layout is built in code: a score line above a five-column grid of answer-card cells.
 * onCreate reads recordId and questionStatus from the intent and attaches itself to an
 * ExamResultPresenter. It then asks for the result by status. A loaded result fills the score line
 * and the card, and an error replaces the score line with an error message. Tapping a cell opens
 * NewHomeworkActivity for the same record and status at that question.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.entity.ExamDialogResultEntity
import com.zenvetia.course.newExamlibrary.NewExamAnswerCardAdapter
import com.zenvetia.course.newExamlibrary.NewExamResultView
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity

/**
 * The result of a handed-in homework or exam: its score and its answer card by result; a cell
 * opens that question's review.
 */
open class NewHomeWorkResultActivity : BaseActivity(), ExamResultPresenter.View, NewExamResultView {
    /**
     * Defaults to 0 when the intent carries no recordId extra.
     */
    private var recordId = 0
    private var questionStatus: String? = null
    private lateinit var scoreView: TextView
    private lateinit var adapter: NewExamAnswerCardAdapter

    companion object {
        /**
         * JvmStatic lets Java callers such as ModelExamFragment call
         * NewHomeWorkResultActivity.newIntent directly.
         */
        @JvmStatic
        fun newIntent(context: Context, recordId: Int, teachUnitId: Int, questionStatus: String?, paperCode: String?): Intent =
            Intent(context, NewHomeWorkResultActivity::class.java)
                .putExtra("recordId", recordId)
                .putExtra("teachUnitId", teachUnitId)
                .putExtra("questionStatus", questionStatus)
                .putExtra("paperCode", paperCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = intent.getIntExtra("recordId", 0)
        questionStatus = intent.getStringExtra("questionStatus")
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        scoreView = TextView(this)
        layout.addView(scoreView)
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 5)
        // The card starts empty and is filled only when onResultLoaded supplies studentAnswerInfo.
        adapter = NewExamAnswerCardAdapter(this, emptyList(), this, true)
        grid.adapter = adapter
        layout.addView(grid)
        setContentView(layout)
        // The presenter is held only as a local, and attachView runs before the load so that the
        // reply reaches this activity.
        val presenter = ExamResultPresenter(this)
        presenter.attachView(this)
        presenter.loadResultByStatus(recordId, questionStatus)
    }

    override fun onResultLoaded(resultEntity: ExamDialogResultEntity?) {
        // A null entity leaves the score line and the card as they were.
        resultEntity ?: return
        scoreView.text = "得分：" + resultEntity.totalScore + " / " + resultEntity.paperScore
        adapter.setAnswerList(resultEntity.studentAnswerInfo)
    }

    override fun onLoadError() {
        scoreView.text = "好像出了点问题，请重新试下~"
    }

    /**
     * Nothing is needed here, because onResultLoaded does all the drawing.
     */
    override fun onSuccess() {
    }

    override fun onQuestionSelected(questionId: Int) {
        // A null questionStatus is passed on as an empty string.
        startActivity(NewHomeworkActivity.newIntent(this, recordId, 2, questionStatus ?: "", questionId))
    }
}

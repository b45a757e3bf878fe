package com.zenvetia.course.questionbank.questionfragments

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.BaseWorkFragment
import com.zenvetia.course.questionbank.baseview.ExamAnalysisViewV3
import com.zenvetia.course.questionbank.baseview.ExamTitleView
import com.zenvetia.course.questionbank.baseview.QuestionTypeView

/**
 * A written-answer question page (an essay): one text box, handed in with the button. The server
 * scores it, so handing in only marks it answered; in practice the reference answer and analysis
 * then show. [essayLimit], when above 0, bounds the answer's length.
 */
open class WritingFragment : BaseWorkFragment() {

    protected open val typeName = "论述题"

    protected val answerViews = ArrayList<EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_practice_writing, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!getHasEntity()) return
        val root = requireView()
        root.findViewById<ExamTitleView>(R.id.questionContentView)
            .setContent(DisplayUtils.replaceTag(entity.questionContent, "<p>", "</p>"))
        val answerLayout = root.findViewById<LinearLayout>(R.id.answerLayout)
        answerViews.clear()
        answers().forEach { text ->
            val edit = EditText(context)
            edit.setText(text)
            val limit = arguments?.getInt("bundleDataExt1", 0) ?: 0
            if (limit > 0) edit.filters = arrayOf(InputFilter.LengthFilter(limit))
            answerLayout.addView(edit)
            answerViews.add(edit)
        }
        root.findViewById<TextView>(R.id.next).setOnClickListener { handIn() }
        showResult()
        setupScrollListener()
    }

    /** The text of each box as it opens: the answer given before. */
    protected open fun answers(): List<String> = listOf(entity.studentAnswer ?: "")

    private fun isAnswered(): Boolean = entity.correct != 0 && entity.correct != 4

    /** Marks the answer from the boxes: [grade] of it, or 0 when every box is empty. */
    private fun handIn() {
        val texts = answerViews.map { it.text.toString().trim() }
        if (isForbidden() || texts.all { it.isEmpty() }) return
        entity.correct = grade(texts)
        showResult()
        recordAnswer(entity)
        if (!isSubmitted()) setNextFragment(true)
    }

    protected open fun grade(texts: List<String>): Int {
        entity.studentAnswer = texts[0]
        return 1
    }

    private fun showResult() {
        val root = view ?: return
        val done = isForbidden() || (!isSubmitted() && isAnswered())
        val analysis = root.findViewById<ExamAnalysisViewV3>(R.id.analysisView)
        analysis.visibility = if (done) View.VISIBLE else View.GONE
        if (done) analysis.bind(entity, isForbidden())
        answerViews.forEach { it.isEnabled = !done }
        root.findViewById<TextView>(R.id.next).visibility = if (done) View.GONE else View.VISIBLE
    }

    override fun setScoreText(score: String) {
        if (!getHasEntity()) return
        val text = if (isSubmitted() || isForbidden()) "$typeName(${score}分)" else typeName
        requireView().findViewById<QuestionTypeView>(R.id.questionNumber)
            .bind(entity.sequence, getPosition(), text, parentFragment == null)
    }

    override fun isAnswerable(): Boolean = entity.sequence == getPosition()

    companion object {
        /** [judgeLimit] is not read: a judge-then-discuss question pages its own written part. */
        fun newInstance(entity: ExamQuestionEntity, index: Int, essayLimit: Int, judgeLimit: Int) =
            SingleChoiceWorkFragment.arguments(WritingFragment(), entity, index, essayLimit)
    }
}

/*
 * Builds a question page entirely in code from a question handed over through CacheManager.
 * newInstance stores the question under a generated key registered to the shared owner, and the
 * arguments carry only that key, the total count and the read-only flag; onCreate looks the
 * question up again. onCreateView makes one EditText per blank and keeps them in inputs, in blank
 * order. The AnswerProvider methods read those inputs: isAnswerChanged compares them with the
 * stored answers, getAnsweredQuestion writes them back into the question, and getAnswerList turns
 * each one into an answer entity.
 */
package com.zenvetia.course.newExamlibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.exam.view.ExamAnalysisView
import com.zenvetia.course.questionbank.QuestionKeyGenerator

/**
 * The page of a fill-in-blank question: its stem and an input a blank. The answer is an entry a
 * blank (by its place, from 1), saved when the page is left.
 */
class NewExamFillBlankFragment : ExamBaseFragment(), ExamBaseFragment.AnswerProvider {
    private var question: ExamQuestionEntity? = null
    private var total = 0
    private var readOnly = false
    /**
     * Filled only by onCreateView, in blankList order, so index i in both lists is the same blank.
     */
    private val inputs = mutableListOf<EditText>()

    companion object {
        @JvmStatic
        fun newInstance(question: ExamQuestionEntity, total: Int, readOnly: Boolean): NewExamFillBlankFragment {
            // The question goes into CacheManager instead of the Bundle. Registering the key under
            // the owner lets NewExamHelper.init clear all such entries together.
            val key = QuestionKeyGenerator.generate(question)
            CacheManager.getInstance().put(key, question)
            CacheManager.getInstance().registerKey("NewHomeworkActivity", key)
            return NewExamFillBlankFragment().apply {
                arguments = Bundle().apply {
                    putString("bundleDataExt4", key)
                    putInt("bundleDataExt", total)
                    putBoolean("bundleDataExt1", readOnly)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, or the cache no longer holds an ExamQuestionEntity under it,
            // the cast yields null and onCreateView returns an empty layout.
            question = CacheManager.getInstance().get(it.getString("bundleDataExt4") ?: "") as? ExamQuestionEntity
            total = it.getInt("bundleDataExt")
            readOnly = it.getBoolean("bundleDataExt1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        // setPadding takes raw pixels, so this is 36 px on every side whatever the screen density.
        layout.setPadding(36, 36, 36, 36)
        // onCreateView can run again for the same fragment when its view is recreated, and without
        // clearing, the old inputs would stay in the list ahead of the new ones.
        inputs.clear()
        val q = question ?: return layout
        layout.addView(TextView(requireContext()).apply { text = "填空题 " + q.sequence + "/" + total + "\n" + (q.questionContent ?: "") })
        q.blankList.orEmpty().forEachIndexed { i, blank ->
            val input = EditText(requireContext())
            input.hint = "第" + (i + 1) + "空"
            input.setText(blank.studentAnswer)
            input.isEnabled = !readOnly
            inputs += input
            layout.addView(input)
        }
        if (readOnly) layout.addView(ExamAnalysisView(requireContext()).apply { setQuestion(q) })
        return layout
    }

    override fun isAnswerChanged(): Boolean {
        val blanks = question?.blankList ?: return false
        // Only indices present in both lists are compared, and a null stored answer counts as an
        // empty string. Example: stored null with input "" is not a change, while stored "a" with
        // input "ab" returns true.
        return inputs.indices.any { i -> i < blanks.size && (blanks[i].studentAnswer ?: "") != inputs[i].text.toString() }
    }

    override fun getAnsweredQuestion(): ExamQuestionEntity? {
        val blanks = question?.blankList
        // Writes the typed text into the question's blank entries, then returns that same question
        // object.
        if (blanks != null) inputs.forEachIndexed { i, input -> if (i < blanks.size) blanks[i].studentAnswer = input.text.toString() }
        return question
    }

    override fun getAnswerList(): List<ExamAnswerEntity>? {
        val q = question ?: return null
        return inputs.mapIndexed { i, input ->
            ExamAnswerEntity().apply {
                answer = input.text.toString()
                questionId = q.questionId
                // The blank's place counted from 1, so the third input gives questionSubId 3.
                questionSubId = i + 1
                questionType = q.questionType
                sequence = q.sequence
            }
        }
    }
}

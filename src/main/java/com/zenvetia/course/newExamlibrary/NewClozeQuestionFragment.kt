/*
 * Passes the question entity through CacheManager under a generated key, along with the total, the
 * sub-question id to open first and the answer-review flag. onCreateView stacks the passage above
 * a ViewPager whose adapter depends on the question type; both adapters are built from
 * subQuestion. Answer reads are forwarded to whichever child fragment ExamActivity reports as
 * current, so only the shown sub-question's answer is seen. The previous and next calls move
 * inside the pager and pass to the neighbouring question at either end.
 */
package com.zenvetia.course.newExamlibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.ExamFragmentCallback
import com.zenvetia.course.exam.ExamActivity
import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.exam.question.OptionClickListener
import com.zenvetia.course.questionbank.QuestionKeyGenerator

/**
 * The page of a reading comprehension or many-to-many question: the passage above, its
 * sub-questions paged below. Many-to-many sub-questions pick from the group's shared options
 * (NewManyToManyOptionFragment, a pick saved at once); a reading question's are pages of their
 * own type. The answer handed on is that of the sub-question shown.
 */
class NewClozeQuestionFragment : ExamBaseFragment(), ExamFragmentCallback, ExamBaseFragment.ChildAnswerProvider,
    NewManyToManyOptionFragment.OptionsProvider, OptionClickListener {
    private var question: ExamQuestionEntity? = null
    private var total = 0
    /**
     * -1 means no sub-question is requested; the value comes from the arguments or from
     * selectSubQuestion.
     */
    private var selectId = -1
    private var showAnswer = false
    /**
     * Null until the view is built, and stays null when no question was found; the navigation
     * methods do nothing while it is null.
     */
    private var pager: ViewPager? = null

    companion object {
        @JvmStatic
        fun newInstance(question: ExamQuestionEntity, total: Int, selectId: Int, showAnswer: Boolean): NewClozeQuestionFragment {
            val key = QuestionKeyGenerator.generate(question)
            CacheManager.getInstance().put(key, question)
            CacheManager.getInstance().registerKey("NewHomeworkActivity", key)
            return NewClozeQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("bundleDataExt4", key)
                    putInt("bundleDataExt", total)
                    putInt("synthesiseSelectId", selectId)
                    putBoolean("bundleDataExt1", showAnswer)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or a cached object of another type leaves question null, and the view
            // is then an empty layout.
            question = CacheManager.getInstance().get(it.getString("bundleDataExt4") ?: "") as? ExamQuestionEntity
            total = it.getInt("bundleDataExt")
            selectId = it.getInt("synthesiseSelectId")
            showAnswer = it.getBoolean("bundleDataExt1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        // Without a question, the empty column is returned and pager stays unset.
        val q = question ?: return layout
        layout.addView(TextView(requireContext()).apply {
            // The padding is in raw pixels.
            setPadding(36, 36, 36, 36)
            text = q.questionContent
        })
        val viewPager = ViewPager(requireContext())
        viewPager.id = View.generateViewId()
        // Only MANY_TO_MANY uses the shared-option adapter; any other type pages the sub-questions
        // as pages of their own type. Both adapters receive the base class's sheetIndex.
        viewPager.adapter = if (q.questionType == "MANY_TO_MANY") {
            NewManyToManyQuestionFragmentAdapter(requireContext(), childFragmentManager, q.subQuestion, total, showAnswer, questionListener)
                .apply { setSheetIndex(sheetIndex) }
        } else {
            NewExamSynthesiseQuestionAdapter(childFragmentManager, activity, q.subQuestion, total, showAnswer, questionListener, null)
                .apply { setSheetIndex(sheetIndex) }
        }
        // Zero height with weight 1 lets the pager fill whatever space the passage leaves.
        layout.addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        pager = viewPager
        // The requested sub-question is opened only after the pager has its adapter.
        if (selectId != -1) selectSubQuestion(selectId)
        return layout
    }

    /**
     * Gives the group's own option list, which many-to-many sub-question pages show as their
     * shared options.
     */
    override fun getOptions(): List<ExamOptionEntity>? = question?.optionList

    /** A many-to-many pick is the sub-question's answer: it is saved at once. */
    override fun onOptionClick(option: ExamOptionEntity) {
        // Any pick on a sub-question page saves straight away, through the same base-class call
        // the choice page uses.
        saveCurrentAnswer()
    }

    /**
     * Gives null when the current child is not an AnswerProvider; the three methods below then
     * fall back to false or null.
     */
    private fun currentChild(): ExamBaseFragment.AnswerProvider? =
        ExamActivity.getCurrentFragment(childFragmentManager) as? ExamBaseFragment.AnswerProvider

    override fun isChildAnswerChanged(): Boolean = currentChild()?.isAnswerChanged() ?: false

    override fun getChildAnsweredQuestion(): ExamQuestionEntity? = currentChild()?.answeredQuestion

    override fun getChildAnswerList(): List<ExamAnswerEntity>? = currentChild()?.answerList

    override fun showPreviousSubQuestion() {
        val viewPager = pager ?: return
        // At the first sub-question this moves to the previous question; otherwise it goes back
        // one page.
        if (viewPager.currentItem == 0) goToPreviousQuestion() else viewPager.currentItem = viewPager.currentItem - 1
    }

    override fun showNextSubQuestion() {
        val viewPager = pager ?: return
        // With 4 sub-questions, index 3 moves to the next question and index 1 moves to index 2.
        // Without an adapter the count is 0, so any index moves to the next question.
        val count = viewPager.adapter?.count ?: 0
        if (viewPager.currentItem >= count - 1) goToNextQuestion() else viewPager.currentItem = viewPager.currentItem + 1
    }

    override fun selectSubQuestion(id: Int) {
        selectId = id
        // With sub-question ids [11, 12, 13], id 13 gives index 2. An unknown id gives -1, so the
        // page stays put, but selectId still keeps the id.
        val index = question?.subQuestion.orEmpty().indexOfFirst { it.questionId == id }
        // The move is posted so it runs after the pending layout, and it jumps without animation;
        // the posted code reads pager again, so a pager cleared by then is skipped.
        if (index >= 0) pager?.post { pager?.setCurrentItem(index, false) }
    }
}

/*
 * Builds one ViewPager page per exam question, choosing the fragment class from the question's
 * type string. Every page is given the analysis mode, record id and listener. A SparseArray tracks
 * the live pages by position so getFragmentAt can return the fragment on screen. Because
 * getItemPosition always returns POSITION_NONE, updateQuestions makes every page be recreated
 * through getItem. The pending position is passed to the first comprehensive, reading or
 * many-to-many page built after it is set, and is then cleared.
 */
package com.zenvetia.course.newExamlibrary.homework

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.newExamlibrary.NewClozeQuestionFragment
import com.zenvetia.course.newExamlibrary.NewExamFillBlankFragment
import com.zenvetia.course.newExamlibrary.NewExamSynthesiseQuestionFragment
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener
import com.zenvetia.course.exam.question.ChoiceQuestionFragment
import com.zenvetia.course.newExamlibrary.question.NewDiscussQuestionFragment

/**
 * @param questions 题目实体
 * @param sourceType 来源
 * @param displayMode 答案解析模式
 * @param pendingPosition 解析
 * @param recordId 记录id
 * @param listener 滑动监听
 * @param fm Fragment 管理
 */
class ExamPagerAdapter(private var questions: List<ExamQuestionEntity>,
                       private var sourceType: Int,
                       private var displayMode: Int,
                       private var pendingPosition: Int,
                       private var recordId: Int,
                       private var listener: QuestionListener,
                       fm: FragmentManager, private var questionStatus: String) : FragmentStatePagerAdapter(fm) {
    /**
     * Holds only live pages: filled in getItem and instantiateItem and cleared in destroyItem,
     * keyed by pager position.
     */
    private val fragments = SparseArray<Fragment>()


    /**
     * Return the Fragment associated with a specified position.
     */
    fun getFragmentAt(mCurrentIndex: Int): Fragment {
        // Returns a new, unattached Fragment instead of null when no live page exists at that
        // position, so callers cannot assume the result is one of the adapter's pages.
        if (fragments.size() == 0 || fragments.get(mCurrentIndex) == null) return Fragment()
        return fragments.get(mCurrentIndex)
    }


    @Override
    override fun getItem(i: Int): ExamBaseFragment {
        if (CollectionUtils.isEmpty(questions)) return SpaceFragment()
        val entity = questions[i]
        val questionType = entity?.questionType
        if (entity == null) return SpaceFragment()
        var fragment: ExamBaseFragment
        // Analysis mode is on only for displayMode 2 or 3. For example, displayMode 1 builds the
        // page for answering rather than review.
        if ("SINGLE_CHOICE" == questionType || "MULTI_CHOICE" == questionType || "JUDGE_CHOICE" == questionType) {
            fragment = ChoiceQuestionFragment.newInstance(entity, sourceType, displayMode == 2 || displayMode == 3)
        } else if ("DISORDER_FILL_BLANK" == questionType || "ORDER_FILL_BLANK" == questionType) {
            fragment = NewExamFillBlankFragment.newInstance(entity, sourceType, displayMode == 2 || displayMode == 3)
        } else if ("JUDGE_ESSAY" == questionType || "ESSAY" == questionType) {
            fragment = NewDiscussQuestionFragment.newInstance(entity, sourceType, displayMode == 2 || displayMode == 3, recordId, questionStatus)
        } else if ("COMPREHENSIVE" == questionType) {
            fragment = NewExamSynthesiseQuestionFragment.newInstance(entity, sourceType,
                    pendingPosition, displayMode == 2 || displayMode == 3, questionStatus)
            // Resetting to -1 means only the first such page created after the constructor or
            // updateQuestions receives the pending position. Later pages of these three types get
            // -1.
            pendingPosition = -1
        } else if ("READING_COMPREHENSION" == questionType) {
            fragment = NewClozeQuestionFragment.newInstance(entity, sourceType,
                    pendingPosition, displayMode == 2 || displayMode == 3)
            pendingPosition = -1
        } else if ("MANY_TO_MANY" == questionType) {
            // MANY_TO_MANY uses the same fragment class and arguments as READING_COMPREHENSION.
            fragment = NewClozeQuestionFragment.newInstance(entity, sourceType,
                    pendingPosition, displayMode == 2 || displayMode == 3)
            pendingPosition = -1
        } else {
            // Unrecognised or missing types show an empty placeholder page instead of failing.
            fragment = SpaceFragment()
        }
        if (fragment != null) {
            // These settings also go to placeholder pages, and they repeat what instantiateItem
            // applies to restored pages.
            fragment.setAnalysisMode(displayMode == 2 || displayMode == 3)
            fragment.setRecordId(recordId)
            fragment.setQuestionListener(listener)
        }
        // Records the page so getFragmentAt can find it, and so instantiateItem's identity check
        // sees it as already configured.
        fragments.put(i, fragment)
        return fragment
    }

    /**
     * Replaces every input except the listener and questionStatus. notifyDataSetChanged then
     * rebuilds all pages because each existing page reports POSITION_NONE.
     */
    fun updateQuestions(questions: List<ExamQuestionEntity>, sourceType: Int, displayMode: Int, pendingPosition: Int, recordId: Int) {
        this.questions = questions
        this.sourceType = sourceType
        this.displayMode = displayMode
        this.pendingPosition = pendingPosition
        this.recordId = recordId
        notifyDataSetChanged()
    }


    @Override
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Removing the page keeps the map limited to pages the pager currently holds, so
        // getFragmentAt never returns a destroyed fragment.
        fragments.remove(position)
    }


    @Override
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // Pages restored by the FragmentManager skip getItem, so they are set up here.
        if (item is ExamBaseFragment && fragments.get(position) !== item) {
            item.setAnalysisMode(displayMode == 2 || displayMode == 3)
            item.setRecordId(recordId)
            item.setQuestionListener(listener)
            fragments.put(position, item)
        }
        return item
    }


    @Override
    override fun getItemPosition(`object`: Any): Int {
        // Treating every page as removed makes each notifyDataSetChanged discard and recreate
        // pages instead of reusing stale ones with old questions.
        return POSITION_NONE
    }


    @Override
    override fun getCount(): Int {
        return questions.size
    }

    override fun saveState(): Parcelable? {
        val state = super.saveState()
        // Drops the saved fragment states.
        if (state is Bundle) {
            // "states" is the key under which FragmentStatePagerAdapter stores each page's saved
            // fragment state. Clearing it means pages rebuilt after a restore start without their
            // earlier saved state.
            state.putParcelableArray("states", null)
        }
        // Yields null when the base adapter had nothing to save.
        return state as? Bundle
    }

    /**
     * Empty placeholder page.
     */
    class SpaceFragment : ExamBaseFragment()
}

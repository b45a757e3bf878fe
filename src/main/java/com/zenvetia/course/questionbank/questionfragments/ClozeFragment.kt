/*
 * Shows a passage with numbered blanks above a pager of child-question pages, and keeps the blanks
 * and pages in step. onCreateView binds the layout to the view model, and onActivityCreated then
 * runs content setup, pager setup and blank filling in that order. The pager setup focuses the
 * first blank and opens at the page index read from the arguments, and later page changes move the
 * blank focus. When a child question is answered, its blank is filled, the parent is graded again,
 * and before submission a copy holding only that child is recorded. The factory caches the entity
 * and passes the fragment only the cache key.
 */
package com.zenvetia.course.questionbank.questionfragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.GlobalCallbackStore
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.databinding.FragmentPracticeClozeBinding
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.exam.SplitView
import com.zenvetia.course.questionbank.BaseWorkFragment
import com.zenvetia.course.questionbank.ExamControlViewPager
import com.zenvetia.course.questionbank.ExamCacheKeyFactory
import com.zenvetia.course.questionbank.ExamListHelper
import com.zenvetia.course.questionbank.ExamWorkAdapter
import com.zenvetia.course.questionbank.baseview.ExamTitleView
import com.zenvetia.course.questionbank.baseview.QuestionTypeView

/**
 * 完型填空的Fragment，相当于组合题的root Fragment
 */
open class ClozeFragment : BaseWorkFragment() {

    /** The heading's type name; the other combined questions show theirs. */
    protected open val typeName = "完型填空题"

    /**
     * Index of the page the pager opens on, read from "bundleDataExt1" in the arguments; it
     * defaults to 0.
     */
    private var bundleValue: Int = 0

    /**
     * A blank with no answer shows its 1-based number with the answered flag false; for example,
     * an empty third blank shows "3".
     */
    private fun initBlanks() {
        for (i in 0 until entity.subQuestion.size) {
            var answer = entity.subQuestion[i].studentAnswer
            val blank = !TextUtils.isEmpty(answer)
            if (TextUtils.isEmpty(answer)) {
                answer = (i + 1).toString()
            }
            questionContentView.setBlankAnswer(i, answer ?: "", blank)
        }
    }

    private fun setupViewPager() {
        val subQuestion = entity.subQuestion
        val size = subQuestion.size
        // The adapter gets the start index, question id and sequence so each child page can be
        // built from the same parent data.
        val adapter = ExamWorkAdapter(subQuestion, size, childFragmentManager, bundleValue, entity.questionId, entity.sequence)
        viewpager.setQuestions(subQuestion, isSubmitted())
        viewpager.adapter = adapter
        questionContentView.setBlankFocus(0)
        // The listener is added after this jump, so the initial jump does not run onPageSelected.
        viewpager.setCurrentItem(bundleValue, false)
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {
                super.onPageScrolled(i, v, i2)
                onScrollChanged()
            }

            override fun onPageSelected(i: Int) {
                questionContentView.setBlankFocus(i)
                // With 5 children, selecting page 4 while this question's sequence equals its
                // position reports the last-child state to the activity; every other page reports
                // false.
                if(i+1 == entity.subQuestion.size && getPosition() == entity.sequence) {
                    updateActivityState(true)
                } else {
                    updateActivityState(false)
                }
            }
        })
    }

    private fun setupContent() {
        val questionContent = DisplayUtils.replaceTag(entity.questionContent, "<p>", "</p>")

        questionContentView.setContent(questionContent)
        questionContentView.render()
        questionContentView.setInterceptToChildView(true)
        splitView.setupViews(dividerLayout)
    }

    override fun onBackRequested() {
        val curIndex = viewpager.currentItem
        // The pager moves forward only when the current child's correct value is neither 0 nor 4;
        // otherwise the request does nothing.
        if (entity.subQuestion[curIndex].correct != 0 && entity.subQuestion[curIndex].correct != 4) {
            viewpager.currentItem = curIndex + 1
        }
    }

    override fun onVmodelChanged(darkMode: Boolean) {
        super.onVmodelChanged(darkMode)
        // A nullable lookup is used here rather than the requireView getters, so a mode change
        // that arrives with no view does nothing.
        val contentView: ExamTitleView? = view?.findViewById(CourseIds.questionContentView)
        if(contentView != null) {
            contentView.refresh()
        }
    }

    override fun onChildQuestionAnswered(childQuestion: ExamQuestionEntity) {
        val answer = childQuestion.studentAnswer ?: ""
        // Child sequences count from 1 and blanks count from 0, so sequence 3 fills blank 2;
        // sequence 0 stays at 0.
        val sequence = if (childQuestion.sequence == 0) 0 else childQuestion.sequence - 1
        questionContentView.setBlankAnswer(sequence, answer, true)

        //只含当前子题的组合题，用于记录答案
        val saveChildQuestion = ExamQuestionEntity()
        saveChildQuestion.studentAnswer = entity.studentAnswer
        saveChildQuestion.questionId = entity.questionId
        saveChildQuestion.sequence = entity.sequence
        saveChildQuestion.correct = entity.correct
        saveChildQuestion.subQuestion = ArrayList(1)
        saveChildQuestion.subQuestion.add(childQuestion)
        saveChildQuestion.questionType = entity.questionType

        // Grading covers the whole parent, and the new value is copied into nothing else. Only
        // unsubmitted work records the single-child copy.
        if(isSubmitted()) entity.correct=ExamListHelper.gradeSubmitted(entity)
        else {
            entity.correct = ExamListHelper.gradeDraft(entity)
            recordAnswer(saveChildQuestion)
        }
    }

    override fun loadEntityFromArguments() {
        super.loadEntityFromArguments()
        bundleValue = arguments?.getInt("bundleDataExt1", 0) ?: 0
    }

    override fun setScoreText(scoreText: String) {
        if(!getHasEntity()) return
        // After submission, or when forbidden, the heading adds the score in parentheses after the
        // type name; otherwise only the type name shows.
        val score: String = if(isSubmitted() || isForbidden()) {
            "$typeName(${scoreText}分)"
        } else {
            typeName
        }
        // The last argument is true only when this fragment is not nested inside another fragment.
        questionNumber.bind(entity.sequence, getPosition(), score, parentFragment == null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(getHasEntity()) {
            setupContent()
            setupViewPager()
            initBlanks()
        }
    }

    /**
     * Each access calls findViewById again through requireView, so these work only while the view
     * exists and throw before or after that time.
     */
    private val questionContentView: ExamTitleView get() = requireView().findViewById(CourseIds.questionContentView)
    private val dividerLayout: RelativeLayout get() = requireView().findViewById(CourseIds.clozeDivider)
    private val splitView: SplitView get() = requireView().findViewById(CourseIds.splitView)
    private val viewpager: ExamControlViewPager get() = requireView().findViewById(CourseIds.viewpager)
    private val questionNumber: QuestionTypeView get() = requireView().findViewById(CourseIds.questionNumber)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(CourseLayouts.fragment_practice_cloze, container, false)
        val binding = FragmentPracticeClozeBinding.bind(rootView)
        binding.vModel = vmodel
        // The view lifecycle owner lets bound LiveData stop updating when the view is destroyed,
        // not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun isAnswerable(): Boolean {
        // True only when this question is the current position and the pager shows its last child.
        return entity.sequence == getPosition() && entity.subQuestion.size == viewpager.currentItem + 1
    }

    companion object {
        /**
         * index goes under "bundleDataExt", the start page under "bundleDataExt1" and the cache
         * key under "bundleDataExt3"; the entity itself is never put in the arguments.
         */
        fun create(entity: ExamQuestionEntity, index: Int, bundleValue: Int): ClozeFragment {
            val cacheKey = ExamCacheKeyFactory.create(entity)
            val arguments = Bundle()
            arguments.putInt("bundleDataExt", index)
            arguments.putInt("bundleDataExt1", bundleValue)
            arguments.putString("bundleDataExt3", cacheKey)
            val fragment = ClozeFragment()
            fragment.arguments = arguments

            // 实体管理1，缓存之
            val cacheManager = GlobalCallbackStore.CacheManager.getInstance()
            cacheManager.put(cacheKey, entity)
            // 实体管理2，绑定到activity
            cacheManager.bind("ExamWorkActivity", cacheKey)
            return fragment
        }
    }
}

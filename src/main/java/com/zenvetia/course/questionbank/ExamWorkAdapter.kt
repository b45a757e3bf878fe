/*
 * Supplies the exam pager with one fragment per question, choosing the fragment class from the
 * questionType string. Unknown types fall back to a SpaceFragment placeholder and show a toast.
 * Created fragments are kept by position until the pager destroys them. pageOffset is passed to
 * comprehensive and reading questions and can be reset to 0 by those questions' correct value.
 */
package com.zenvetia.course.questionbank

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.questionfragments.ClozeFragment
import com.zenvetia.course.questionbank.questionfragments.ComprehensiveFragment
import com.zenvetia.course.questionbank.questionfragments.FillBlanksWorkFragment
import com.zenvetia.course.questionbank.questionfragments.JudgeFragment
import com.zenvetia.course.questionbank.questionfragments.JudgmentDiscussionWorkFragment
import com.zenvetia.course.questionbank.questionfragments.ManyToManyFragment
import com.zenvetia.course.questionbank.questionfragments.MultiChoiceWorkFragment
import com.zenvetia.course.questionbank.questionfragments.SingleChoiceWorkFragment
import com.zenvetia.course.questionbank.questionfragments.SpaceFragment
import com.zenvetia.course.questionbank.questionfragments.WritingFragment

internal class ExamWorkAdapter(private var questions: List<ExamQuestionEntity>,
                               private var mode: Int,
                               fm: FragmentManager,
                               private var pageOffset: Int,
                               private var essayLimit: Int,
                               private var judgeLimit: Int) : FragmentStatePagerAdapter(fm) {
    /**
     * Holds only pages that getItem has created and destroyItem has not yet removed, so
     * getFragment returns null for any other position.
     */
    private var fragments = SparseArray<BaseWorkFragment>()

    fun getFragment(pos: Int): BaseWorkFragment? {
        return fragments.get(pos)
    }

    /**
     * Returning null keeps no saved fragment states, so after recreation the pages are built again
     * through getItem.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItem(position: Int): BaseWorkFragment {
        // An empty or null question list yields a SpaceFragment placeholder instead of a real
        // question page.
        if (CollectionUtils.isEmpty(questions)) {
            return SpaceFragment()
        }
        val entity: ExamQuestionEntity? = questions[position]
        val type = entity?.questionType
        if (entity == null) {
            return SpaceFragment()
        }
        val fragment: BaseWorkFragment?
        fragment = entity.let {
            when (type) {
                "SINGLE_CHOICE" -> SingleChoiceWorkFragment.newInstance(it, mode)
                "MULTI_CHOICE" -> MultiChoiceWorkFragment.newInstance(it, mode)
                "COMPREHENSIVE" -> ComprehensiveFragment.newInstance(it, mode, pageOffset).also {
                    // For example, with offset 2 this question receives 2; if its correct value is
                    // 0 or 4, later comprehensive or reading pages receive 0, otherwise they keep
                    // 2. Because getItem runs lazily, the result depends on the order in which
                    // pages are created.
                    pageOffset = when (entity.correct) {
                        0, 4 -> 0
                        else -> pageOffset
                    }
                }
                "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK" -> FillBlanksWorkFragment.newInstance(it, mode)
                "READING_COMPREHENSION" -> ClozeFragment.create(it, mode, pageOffset)
                    .also {
                        // Same reset rule as for comprehensive questions, applied after the
                        // reading fragment has received the current offset.
                        pageOffset = when (entity.correct) {
                            0, 4 -> 0
                            else -> pageOffset
                        }
                    }
                "ESSAY" -> WritingFragment.newInstance(it, mode, essayLimit, judgeLimit)
                "JUDGE_ESSAY" -> JudgmentDiscussionWorkFragment.newInstance(it, mode, judgeLimit)
                "JUDGE_CHOICE" -> JudgeFragment.newInstance(it, mode)
                "MANY_TO_MANY" -> ManyToManyFragment.newInstance(it, mode)
                else -> null
            }
        }
        // Unknown types still produce a registered page, so the pager always has a fragment for
        // every position.
        if (fragment != null) {
            fragments.put(position, fragment)
            return fragment
        } else {
            val spaceFragment = SpaceFragment()
            ToastUtils.showToast(spaceFragment.context, "该题型暂时无法显示，请更新APP")
            fragments.put(position, spaceFragment)
            return spaceFragment
        }
    }

    /**
     * One page per question, so getItem is only asked for positions 0 through size minus 1.
     */
    override fun getCount(): Int {
        return questions.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Keeps the position map in step with the pages the pager still holds.
        fragments.remove(position)
    }
}

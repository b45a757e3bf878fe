package com.zenvetia.course.newExamlibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.exam.question.OptionClickListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewManyToManyOptionFragmentTest {
    @get:Rule val rule = CourseAppRule()

    /** A many-to-many group page as the pager's group pages hold it: shared options, sub-questions paged. */
    class GroupPage : Fragment(), NewManyToManyOptionFragment.OptionsProvider, OptionClickListener {
        val options = listOf("甲", "乙", "丙").mapIndexed { i, text ->
            ExamOptionEntity().apply { optionTitle = ('A' + i).toString(); optionContent = text }
        }
        val picked = mutableListOf<String>()
        lateinit var pager: ViewPager

        override fun getOptions() = options
        override fun onOptionClick(option: ExamOptionEntity) { picked += option.optionTitle }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            pager = ViewPager(requireContext()).apply { id = View.generateViewId() }
            val subs = (1..2).map { n ->
                ExamQuestionEntity().apply { questionId = 70 + n; sequence = n; score = 2f; questionType = "SINGLE_CHOICE" }
            }
            pager.adapter = NewManyToManyQuestionFragmentAdapter(requireContext(), childFragmentManager, subs, 2, false, null)
            return pager
        }
    }

    @Test
    fun showsTheGroupsOptionsAndHandsAPickToTheGroupAndToTheAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val group = GroupPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        rule.waitFor { group.childFragmentManager.fragments.any { it.view != null } }
        val page = group.childFragmentManager.fragments.first { it.view != null } as NewManyToManyOptionFragment
        val view = page.requireView()
        assertEquals("多对多（2分）", ((view.findViewById<ViewGroup>(R.id.choice_question_title)).getChildAt(0) as TextView).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.choice_question_options)
        assertEquals(3, list.adapter!!.itemCount)

        rule.row(list, 1).performClick()

        assertEquals(listOf("B"), group.picked)
        val answer = page.answerList!!.single()
        assertEquals("B", answer.answer)
        assertEquals(71, answer.questionId)
    }
}

package com.zenvetia.course.ui.vip.homework

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvetia.core.greendao.entity.QuestionDetailEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.util.CourseTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeworkDetailActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    /** Paper P77's three questions, as a knowledge node's practice or the answer sheet hands them on. */
    private fun paper() = QuestionDetailEntity().apply {
        questionList = arrayListOf(
            question(8101, "SINGLE_CHOICE", "《论语》的编者是？", "A. 孔子", "B. 孔子的弟子及再传弟子"),
            question(8102, "MULTI_CHOICE", "属于四书的有？", "A. 大学", "B. 诗经", "C. 中庸"),
            question(8103, "SHORT_ANSWER", "简述“温故而知新”的含义。"))
        cardList = arrayListOf(card(8101), card(8102), card(8103))
    }

    private fun question(id: Int, type: String, title: String, vararg options: String) = QuestionDetailEntity.QuestionListEntity().apply {
        questionId = id; userPaperId = "UP77"; questionType = type; questionTitle = title; optionList = arrayListOf(*options)
    }

    private fun card(id: Int) = QuestionDetailEntity.QuestionCardEntity().apply { questionId = id }

    /** The title of the page the pager shows. */
    private fun shownTitle(page: HomeworkDetailActivity): String? {
        val current = page.findViewById<ViewPager>(R.id.homework_detail_viewpager).currentItem
        return page.supportFragmentManager.fragments.filterIsInstance<HomeworkQuestionFragment>()
            .firstOrNull { it.requireArguments().getInt("position") == current }
            ?.view?.findViewById<TextView>(R.id.tv_question_title)?.text?.toString()
    }

    /** The pages move on with the next button, the answer card takes the pager back, and the last question leads to the answer sheet. */
    @Test
    fun thePagesMoveOnToTheAnswerSheet() {
        val intent = HomeworkDetailActivity.createIntent(rule.app, paper(), 0, "P77", 0)
        val page = Robolectric.buildActivity(HomeworkDetailActivity::class.java, intent).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.homework_detail_viewpager)
        rule.waitFor { shownTitle(page) == "1/3  《论语》的编者是？" && server.lastRequest("retrieveWorkQuestionDetailList.action") != null }
        assertEquals("P77", server.lastRequest("retrieveWorkQuestionDetailList.action").params()["paperId"])
        assertEquals(3, pager.adapter!!.count)

        page.findViewById<View>(R.id.btn_next_step).performClick()
        rule.waitFor { pager.currentItem == 1 && shownTitle(page) == "2/3  属于四书的有？" }

        page.findViewById<View>(R.id.rl_bottom_middle).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.homework_answer_layout).visibility)
        val cards = page.findViewById<RecyclerView>(R.id.grid_view_answer_card)
        rule.row(cards, 0).performClick()
        rule.waitFor { pager.currentItem == 0 }
        assertEquals(View.GONE, page.findViewById<View>(R.id.homework_answer_layout).visibility)

        pager.currentItem = 2
        page.findViewById<View>(R.id.btn_next_step).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(HomeworkAnswerSheetActivity::class.java.name, started.component!!.className)
        assertEquals("P77", started.getStringExtra("paperId"))
        assertTrue(page.isFinishing)
    }

    /** The answer sheet shows the kept paper's card and the time, and hands the paper in. */
    @Test
    fun theAnswerSheetHandsThePaperIn() {
        CourseTimeFormatter.saveQuestionDetail(paper().apply { cardList!![0].isAnswered = 1 })
        val intent = HomeworkAnswerSheetActivity.createIntent(rule.app, "P77", 5, "03:20")
        val sheet = Robolectric.buildActivity(HomeworkAnswerSheetActivity::class.java, intent).setup().get()
        assertEquals("03:20", sheet.findViewById<TextView>(R.id.tv_answer_sheet_time).text.toString())
        val cards = sheet.findViewById<RecyclerView>(R.id.rv_answer_sheet)
        assertEquals(3, cards.adapter!!.itemCount)

        sheet.findViewById<View>(R.id.btn_submit_homework).performClick()
        rule.waitFor { sheet.isFinishing }
        val sent = server.lastRequest("submitWorkPaper.action").params()
        assertEquals("P77", sent["paperId"])
        assertEquals("5", sent["teachUnitId"])
    }
}

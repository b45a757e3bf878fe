package com.zenvetia.course.ui.vip.homework

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.zenvetia.core.greendao.entity.QuestionDetailEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeworkDetailActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    /**
     * Paper P77 as the screen is handed it; the server's copy (its data file) gives the first
     * question a third option, so that its pages tell when the server's paper is shown.
     */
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

    /** Opens paper P77 and waits until its pages show the server's copy. */
    private fun openPaper(): HomeworkDetailActivity {
        val intent = HomeworkDetailActivity.createIntent(rule.app, paper(), 0, "P77", 5)
        val page = Robolectric.buildActivity(HomeworkDetailActivity::class.java, intent).setup().get()
        rule.waitFor { shown(page)?.findViewById<LinearLayout>(R.id.ll_question_options)?.childCount == 3 }
        return page
    }

    /** The page the pager shows, once its title reads title (when given). */
    private fun shown(page: HomeworkDetailActivity, title: String? = null): View? {
        val current = page.findViewById<ViewPager>(R.id.homework_detail_viewpager).currentItem
        return page.supportFragmentManager.fragments.filterIsInstance<HomeworkQuestionFragment>()
            .firstOrNull { it.requireArguments().getInt("position") == current }?.view
            ?.takeIf { title == null || it.findViewById<TextView>(R.id.tv_question_title).text.toString() == title }
    }

    private fun option(page: View, index: Int) = page.findViewById<LinearLayout>(R.id.ll_question_options).getChildAt(index)

    private fun answered(cell: View) = (cell as TextView).currentTextColor == Color.WHITE

    /**
     * A single choice, a multiple choice and a written answer: the first answer goes to the server
     * as its page is left, the answer sheet shows all three answered, and handing the paper in sends
     * each question's answer.
     */
    @Test
    fun theAnswersReachTheServerWhenThePaperIsHandedIn() {
        val page = openPaper()
        option(shown(page)!!, 1).performClick()
        page.findViewById<View>(R.id.btn_next_step).performClick()
        rule.waitFor { server.lastRequest("submitWorkQuestionAnswer.action") != null }
        val first = server.lastRequest("submitWorkQuestionAnswer.action").params()
        assertEquals(listOf("8101", "UP77", "B"), listOf(first["questionId"], first["userPaperId"], first["answer"]))

        rule.waitFor { shown(page, "2/3  属于四书的有？") != null }
        option(shown(page)!!, 0).performClick()
        option(shown(page)!!, 2).performClick()
        page.findViewById<View>(R.id.btn_next_step).performClick()
        rule.waitFor { shown(page, "3/3  简述“温故而知新”的含义。") != null }
        shown(page)!!.findViewById<EditText>(R.id.et_question_answer).setText("温习旧知，得到新的体会")
        page.findViewById<View>(R.id.btn_next_step).performClick()

        val started = shadowOf(page).nextStartedActivity
        assertEquals(HomeworkAnswerSheetActivity::class.java.name, started.component!!.className)
        val sheet = Robolectric.buildActivity(HomeworkAnswerSheetActivity::class.java, started).setup().get()
        val cards = sheet.findViewById<RecyclerView>(R.id.rv_answer_sheet)
        assertEquals(listOf(true, true, true), (0..2).map { answered(rule.row(cards, it)) })

        sheet.findViewById<View>(R.id.btn_submit_homework).performClick()
        rule.waitFor { sheet.isFinishing }
        val sent = server.lastRequest("submitWorkPaper.action").params()
        assertEquals(listOf("P77", "5"), listOf(sent["paperId"], sent["teachUnitId"]))
        val answers = JsonParser.parseString(sent["answers"]).asJsonArray
            .associate { it.asJsonObject["questionId"].asInt to it.asJsonObject["answer"].asString }
        assertEquals(mapOf(8101 to "B", 8102 to "AC", 8103 to "温习旧知，得到新的体会"), answers)
        assertEquals("作业已提交", ShadowToast.getTextOfLatestToast())
    }

    /** Every answered page sends its answer as it is left, the second page's as well as the first's. */
    @Test
    fun eachAnsweredPageSendsItsAnswerAsItIsLeft() {
        val page = openPaper()
        option(shown(page)!!, 1).performClick()
        page.findViewById<View>(R.id.btn_next_step).performClick()
        rule.waitFor { shown(page, "2/3  属于四书的有？") != null }
        option(shown(page)!!, 0).performClick()
        page.findViewById<View>(R.id.btn_next_step).performClick()
        // The two answers travel side by side, so the second may reach the server first.
        val second = { server.requests().firstOrNull { it.path.endsWith("submitWorkQuestionAnswer.action") && it.params()["questionId"] == "8102" } }
        rule.waitFor { second() != null }
        assertEquals("A", second()!!.params()["answer"])
    }

    /** The answer card marks the answered question, and a cell takes the pager to its question. */
    @Test
    fun theAnswerCardJumpsToAQuestion() {
        val page = openPaper()
        option(shown(page)!!, 0).performClick()
        page.findViewById<View>(R.id.rl_bottom_middle).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.homework_answer_layout).visibility)
        val cards = page.findViewById<RecyclerView>(R.id.grid_view_answer_card)
        assertEquals(listOf(true, false, false), (0..2).map { answered(rule.row(cards, it)) })

        rule.row(cards, 2).performClick()
        rule.waitFor { shown(page, "3/3  简述“温故而知新”的含义。") != null }
        assertEquals(View.GONE, page.findViewById<View>(R.id.homework_answer_layout).visibility)
    }
}

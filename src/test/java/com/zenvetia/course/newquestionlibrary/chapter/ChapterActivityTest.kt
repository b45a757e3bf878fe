package com.zenvetia.course.newquestionlibrary.chapter

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.PostRecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Subject 11 of order 301, opened as the all-subjects page opens it, once its chapters show. */
    private fun open(): ChapterActivity {
        val page = Robolectric.buildActivity(ChapterActivity::class.java, ChapterActivity.newIntent(rule.app, "古代文学", 301, 11)).setup().get()
        rule.waitFor { page.findViewById<RecyclerView>(R.id.rv_left).adapter?.itemCount == 2 }
        return page
    }

    /** The tab's papers once the first page has come; its list sits in the fragment that the tab shows. */
    private fun papers(page: ChapterActivity, fragment: Class<*>, count: Int): RecyclerView {
        lateinit var list: RecyclerView
        rule.waitFor {
            val shown = page.supportFragmentManager.fragments.firstOrNull { fragment.isInstance(it) && !it.isHidden && it.view != null }
            shown?.requireView()?.findViewById<PostRecyclerView>(R.id.rv_exam)?.refreshableView?.also { list = it }
                ?.let { (it.adapter as ExamRightAdapter).contentItemCount == count } == true
        }
        return list
    }

    private fun startedPaper(): Pair<String?, String?> {
        val next = shadowOf(rule.app).nextStartedActivity
        assertEquals(NewHomeworkActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("paperCode") to next.getStringExtra("questionStatus")
    }

    /** The chapters show with their total; the past-paper tab lists its papers with what was done, and one not begun opens to be answered. */
    @Test
    fun chaptersShowAndAPastPaperOpensToBeAnswered() {
        val page = open()
        assertEquals("先秦文学", text(rule.row(page.findViewById(R.id.rv_left), 0), R.id.tv_name))
        assertEquals("42道题", text(page.window.decorView, R.id.tv_chapter_count))
        assertEquals("11", rule.server.lastRequest("questionLib/queryChapterList")!!.params()["subjectId"])

        page.findViewById<View>(R.id.rl_right).performClick()
        val list = papers(page, ExamRightFragment::class.java, 2)
        assertEquals("2套", text(page.window.decorView, R.id.tv_exam_count))
        assertEquals("2019年真题", text(rule.row(list, 0), R.id.tv_paper_name))
        assertEquals("50/50", text(rule.row(list, 1), R.id.tv_count))
        rule.row(list, 0).findViewById<View>(R.id.ll_item).performClick()
        assertEquals("R-2019" to "REAL_EXAM", startedPaper())
    }

    /** The model-exam tab lists its own papers, and one opens as a model exam. */
    @Test
    fun theModelExamTabOpensAModelPaper() {
        val page = open()
        page.findViewById<View>(R.id.rl_third).performClick()
        val list = papers(page, ModelExamFragment::class.java, 1)
        assertEquals("1套", text(page.window.decorView, R.id.tv_third_count))
        assertEquals("301", rule.server.lastRequest("questionLib/queryModelExamList")!!.params()["ordDetailId"])
        rule.row(list, 0).findViewById<View>(R.id.ll_item).performClick()
        assertEquals("M-1" to "MODEL_EXAM", startedPaper())
    }
}

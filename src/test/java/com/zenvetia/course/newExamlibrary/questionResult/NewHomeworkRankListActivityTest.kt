/*
 * Tests NewHomeworkRankListActivity. open() starts it with record 42 and the homework name 第三讲作业.
 * The first test waits for the rank list to become visible and checks the
 * homework/queryHomeworkRankList parameter, the title, the three podium names, the item count and
 * one laid-out row. The second test serves an empty rankList and expects the no-data view, a
 * hidden list and an empty title.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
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
class NewHomeworkRankListActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private val app get() = rule.app
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    private fun open(): NewHomeworkRankListActivity {
        val intent = Intent(app, NewHomeworkRankListActivity::class.java)
            .putExtra("recordId", 42).putExtra("homeworkName", "第三讲作业")
        return Robolectric.buildActivity(NewHomeworkRankListActivity::class.java, intent).setup().get()
    }

    /** The rank screen asks for the record's ranking and shows the podium above a row per place. */
    @Test
    fun theRankingOfTheHomeworkIsShown() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.activity_exam_ranklist_rv_rank)
        // The list turns VISIBLE only once the ranking has loaded, so it marks when the other
        // views can be read.
        waitFor { list.visibility == View.VISIBLE }
        assertEquals("42", server.lastRequest("homework/queryHomeworkRankList").params()["recordId"])
        // The title shows the homeworkName extra.
        assertEquals("第三讲作业", page.title.toString())
        assertEquals("张三", page.findViewById<TextView>(R.id.activity_exam_ranklist_tv_first).text.toString())
        assertEquals("李四", page.findViewById<TextView>(R.id.activity_exam_ranklist_tv_sec).text.toString())
        assertEquals("王五", page.findViewById<TextView>(R.id.activity_exam_ranklist_tv_third).text.toString())
        // Five adapter items are expected, three podium names above them.
        assertEquals(5, list.adapter!!.itemCount)
        // Measure and layout are needed before view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Adapter position 2 is expected to show place 2, 李四 and 95.5.
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("2", second.findViewById<TextView>(R.id.tv_rank_place).text.toString())
        assertEquals("李四", second.findViewById<TextView>(R.id.tv_rank_name).text.toString())
        assertEquals("95.5", second.findViewById<TextView>(R.id.tv_rank_score).text.toString())
    }

    /** An empty ranking is shown as the error page, without a retry button, and clears the title. */
    @Test
    fun anEmptyRankingShowsTheErrorPage() {
        // The answer is set before open(), so the first request already gets an empty ranking.
        server.answer("homework/queryHomeworkRankList", """{"rs":1,"rsdesp":"ok","resultMessage":{"rankList":[]}}""")
        val page = open()
        val error = page.findViewById<View>(R.id.view_no_data)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.activity_exam_ranklist_rv_rank).visibility)
        // The title ends up empty even though homeworkName was passed.
        assertEquals("", page.title.toString())
    }
}

/*
 * Checks the result page of a chapter exercise against the stub server. With the stub's result,
 * the page shows the right rate, the counts, the answer card by type and the points answered
 * wrong. With a refused answer, it shows the empty view and hides the content. open starts the
 * page with node 71 and the chapter exercise status, and the result request is expected to carry
 * those values.
 */
package com.zenvetia.course.questionbank

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamWorkResultActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    private fun open(): ExamWorkResultActivity {
        val intent = Intent(rule.app, ExamWorkResultActivity::class.java)
            .putExtra("lastLevelNodeId", 71).putExtra("questionStatus", "CHAPTER_EXERCISE")
        return Robolectric.buildActivity(ExamWorkResultActivity::class.java, intent).setup().get()
    }

    /** A chapter exercise's result: its right rate and counts, the answer card by type and the points answered wrong. */
    @Test
    fun theResultOfAChapterExerciseIsShown() {
        val page = open()
        val rate = page.findViewById<TextView>(R.id.tv_right_num)
        // The rate is written only after the result request is answered, so the test waits for it.
        // 50% fits the one right answer out of the two questions on the card.
        rule.waitFor { rate.text.toString() == "50%" }
        assertEquals("71", rule.server.lastRequest("exam/queryExerciseResult").params()["lastLevelNodeId"])
        assertEquals("超级学霸", page.findViewById<TextView>(R.id.tv_short_tip).text.toString())
        assertEquals("1", page.findViewById<TextView>(R.id.tv_result_correct_count).text.toString())
        // Two card entries, one per question of the exercise.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_result_list).adapter!!.itemCount)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_wrong).visibility)
        // The wrong-points section is visible and lists one point.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv_node_list).adapter!!.itemCount)
    }

    /** A failed answer shows the empty page. */
    @Test
    fun aRefusedResultShowsTheEmptyPage() {
        // rs 0 with a message, given for the result request in this test only.
        rule.server.answer("exam/queryExerciseResult", """{"rs":0,"rsdesp":"no record"}""")
        val page = open()
        val empty = page.findViewById<View>(R.id.no_data)
        rule.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.nest).visibility)
        // Both the scrolling body and the row of counts are hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_tvs).visibility)
    }
}

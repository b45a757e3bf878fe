/*
 * Tests NewExamResultActivity for a chapter exercise. open() always starts it with record 42,
 * status CHAPTER_EXERCISE and lastNodeId 71. The first test waits for four list items and checks
 * the exam/queryChapterResult parameters, the bottom bar, the full-score and time labels, and the
 * number in one card cell. The second test serves a result with an empty studentAnswerInfo and
 * expects the no-data view to show in place of the list.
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
class NewExamResultActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private val app get() = rule.app
    /**
     * Forwards to the rule's wait, so the tests can call waitFor directly.
     */
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    private fun open(): NewExamResultActivity {
        val intent = Intent(app, NewExamResultActivity::class.java)
            .putExtra("recordId", 42).putExtra("questionStatus", "CHAPTER_EXERCISE").putExtra("lastNodeId", 71)
        return Robolectric.buildActivity(NewExamResultActivity::class.java, intent).setup().get()
    }

    /** A chapter exercise's result shows the score and an answer card cell a question. */
    @Test
    fun theResultOfAChapterExerciseIsShown() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.exam_result_list)
        // The list fills only after the response arrives; four adapter items are expected.
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        val params = server.lastRequest("exam/queryChapterResult").params()
        assertEquals("42", params["recordId"])
        assertEquals("71", params["lastNodeId"])
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.question_bottom_bar_layout).visibility)
        assertEquals("满分10分", page.findViewById<TextView>(R.id.new_exam_result_paper_score).text.toString())
        assertEquals("用时 12:34", page.findViewById<TextView>(R.id.new_exam_result_time).text.toString())
        // The view holders are bound only after a measure and layout pass; until then
        // findViewHolderForAdapterPosition returns null for them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The card cell at adapter position 2 is expected to show the number 2.
        assertEquals("2", list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.new_exam_card_number).text.toString())
    }

    /** A result without answers shows the error page in place of the card. */
    @Test
    fun aResultWithoutAnswersShowsTheErrorPage() {
        // The answer is set before open(), so the first request gets the empty answer list along
        // with paperScore 10.
        server.answer("exam/queryChapterResult", """{"rs":1,"resultMessage":{"paperScore":10,"studentAnswerInfo":[]}}""")
        val page = open()
        val error = page.findViewById<View>(R.id.view_no_data)
        // The error view appears once the response is handled, so the test waits for it before
        // checking that the list is GONE.
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.exam_result_list).visibility)
    }
}

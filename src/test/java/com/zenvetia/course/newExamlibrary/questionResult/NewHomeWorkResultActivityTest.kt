/*
 * Tests NewHomeWorkResultActivity and its AIPracticeResultActivity subclass. Each is opened from
 * its own intent factory. open() builds the page and waits until the score line reads 6.0 out of
 * 10.0. After that the test checks the exam/queryResultByStatus parameters. The homework test also
 * counts the card cells and clicks one, expecting NewHomeworkActivity with that question and the
 * record. The practice test checks that the subclass asks with status INTELLIGENT_EXERCISE.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity
import com.zenvetia.course.newquestionlibrary.homepage.AIPracticeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result of a handed-in homework (and of an intelligent practice): the score and the answer card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewHomeWorkResultActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    /**
     * In the content view's first child, child 0 is the score TextView and child 1 is the card
     * RecyclerView; the tests rely on this order.
     */
    private fun content(page: NewHomeWorkResultActivity) = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * type accepts subclasses, so the same helper builds the intelligent-practice page.
     */
    private fun open(intent: android.content.Intent, type: Class<out NewHomeWorkResultActivity> = NewHomeWorkResultActivity::class.java): NewHomeWorkResultActivity {
        val page = Robolectric.buildActivity(type, intent).setup().get()
        // open() returns only once the response is shown; both tests expect the same score line.
        rule.waitFor { (content(page).getChildAt(0) as TextView).text.toString() == "得分：6.0 / 10.0" }
        return page
    }

    /** Opened as the homework page opens it after the hand-in: the record's result shows, and a card cell opens that question's review. */
    @Test
    fun theHomeworksScoreShowsAndACellOpensItsReview() {
        // Only the record id 42 and the status are checked in the request; 31 and P-501 are not
        // sent as checked parameters.
        val page = open(NewHomeWorkResultActivity.newIntent(rule.app, 42, 31, "QUESTION_EXAM_HOMEWORK", "P-501"))
        val sent = rule.server.lastRequest("exam/queryResultByStatus")!!.params()
        assertEquals(listOf("42", "QUESTION_EXAM_HOMEWORK"), listOf(sent["recordId"], sent["questionStatus"]))
        val card = content(page).getChildAt(1) as RecyclerView
        assertEquals(3, card.adapter!!.itemCount)

        // Row 1 is the second of the three card cells, and it is expected to open question 602.
        rule.row(card, 1).performClick()
        // The review is started from the page, so it is read from the activity's shadow.
        val review = shadowOf(page).nextStartedActivity
        assertEquals(NewHomeworkActivity::class.java.name, review.component!!.className)
        assertEquals(602, review.getIntExtra("selectQuestionId", 0))
        assertEquals(42, review.getIntExtra("recordId", 0))
    }

    /** An intelligent practice's result asks for the practice's record by its status. */
    @Test
    fun anIntelligentPracticesResultIsAskedByItsStatus() {
        // createIntent is given only record 43; the status sent comes from the subclass.
        open(AIPracticeResultActivity.createIntent(rule.app, 43), AIPracticeResultActivity::class.java)
        val sent = rule.server.lastRequest("exam/queryResultByStatus")!!.params()
        assertEquals(listOf("43", "INTELLIGENT_EXERCISE"), listOf(sent["recordId"], sent["questionStatus"]))
    }
}

/*
 * Runs the new homework screen against the course app rule's local server. The activity asks for
 * the paper's questions and shows them in a pager of fragments, and the test answers one question
 * and hands in. waitFor polls until the pages and the current fragment's view exist, and each
 * server request is then checked by its recorded parameters. Handing in with a question unanswered
 * goes through a confirm prompt before the answers are submitted and the result screen starts.
 */
package com.zenvetia.course.newExamlibrary

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zenvetia.course.exam.ExamActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeWorkResultActivity
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewHomeworkActivityTest {
    @get:Rule val rule = CourseAppRule()

    @Test
    fun showsThePapersQuestionsAndHandsInTheAnswerPicked() {
        // The first argument after the context is the paper code, which is checked below as the
        // paperCode parameter.
        val intent = NewHomeworkActivity.newHomeworkIntent(rule.app, "P-501", 31, 1, 0, 0, "QUESTION_EXAM_HOMEWORK")
        val activity = Robolectric.buildActivity(NewHomeworkActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager)
        // Both conditions are needed: the adapter count shows that the two questions arrived, and
        // the fragment view shows that the first page is built.
        rule.waitFor { (pager.adapter?.count ?: 0) == 2 && ExamActivity.getCurrentFragment(activity.supportFragmentManager)?.view != null }
        assertEquals("P-501", rule.server.lastRequest("exam/queryPaperQuestions")!!.params()["paperCode"])

        val page = ExamActivity.getCurrentFragment(activity.supportFragmentManager)!!.requireView()
        assertEquals("1 + 1 = ?", page.findViewById<TextView>(R.id.choice_question_content).text.toString())
        val options = page.findViewById<RecyclerView>(R.id.choice_question_options)
        assertEquals(3, options.adapter!!.itemCount)
        // Row 1 is the second option, which is submitted below as answer B.
        rule.row(options, 1).performClick()
        activity.findViewById<View>(R.id.bottom_title_submit).performClick()

        // One of two questions answered: the hand-in prompt asks first.
        val prompt = ShadowDialog.getLatestDialog()
        val found = ArrayList<View>()
        // The prompt's confirm button is found by its text; single() fails if that text is missing
        // or appears more than once.
        prompt.window!!.decorView.findViewsWithText(found, "确认提交", View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()

        // Waits for both the submit request and the activity finishing, since both follow the
        // confirm asynchronously.
        rule.waitFor { rule.server.lastRequest("exam/submitAnswers") != null && activity.isFinishing }
        val params = rule.server.lastRequest("exam/submitAnswers")!!.params()
        assertEquals("501", params["recordId"])
        // answers is a JSON string that must hold answer B for question 101; on failure the
        // message shows the whole string.
        assertTrue(params["answers"], params["answers"]!!.contains("\"answer\":\"B\"") && params["answers"]!!.contains("\"questionId\":101"))
        // After submitting, the activity starts the result screen.
        assertEquals(NewHomeWorkResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

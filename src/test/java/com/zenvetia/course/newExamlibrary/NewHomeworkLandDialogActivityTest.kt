/*
 * Opens NewHomeworkLandDialogActivity as a side panel for homework questions and reports a mistake
 * on one of them. It copies the extras of NewHomeworkActivity.newHomeworkIntent onto an intent for
 * the dialog activity and checks that the window sits to the right. Once the current question's
 * fragment has a view, it opens the correct-mistake dialog, types a reason into the dialog's first
 * EditText and presses 提交. It then waits for the exam/correctMistake request and for the dialog to
 * close, and checks the question id, type and content that were sent.
 */
package com.zenvetia.course.newExamlibrary

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamActivity
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkLandDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewHomeworkLandDialogActivityTest {
    @get:Rule val rule = CourseAppRule()

    @Test
    fun opensAsASidePanelAndReportsAMistakeOfTheHomeworksQuestion() {
        // Only the extras are kept, because the intent built by newHomeworkIntent targets
        // NewHomeworkActivity; the next line copies them onto an intent for the land dialog
        // activity.
        val extras = NewHomeworkActivity.newHomeworkIntent(rule.app, "P-501", 31, 1, 0, 0, "QUESTION_EXAM_HOMEWORK").extras!!
        val intent = Intent(rule.app, NewHomeworkLandDialogActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(NewHomeworkLandDialogActivity::class.java, intent).setup().get()
        assertEquals(Gravity.RIGHT, activity.window.attributes.gravity)
        // The mistake entry is clicked only after the current question's fragment has a view, so
        // the click acts on a question that is shown.
        rule.waitFor { ExamActivity.getCurrentFragment(activity.supportFragmentManager)?.view != null }

        activity.findViewById<View>(R.id.bottom_title_correct_mistake).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val views = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text that contains the query, ignoring case, so more than
        // one view can come back; the filter below keeps the one Button whose text is exactly 提交.
        dialog.window!!.decorView.findViewsWithText(views, "提交", View.FIND_VIEWS_WITH_TEXT)
        val input = findInput(dialog.window!!.decorView)!!
        input.setText("选项重复")
        (views.single { it is Button && (it as Button).text == "提交" }).performClick()

        // the server's answer closes the dialog: wait for it, so that no window of this test closes in the next one
        rule.waitFor { rule.server.lastRequest("exam/correctMistake") != null && !dialog.isShowing }
        // None of the intent's arguments is 101, so the question id is taken from the question
        // that loaded, not from the extras.
        val params = rule.server.lastRequest("exam/correctMistake")!!.params()
        assertEquals("101", params["questionId"])
        assertEquals("1", params["type"])
        assertEquals("选项重复", params["content"])
    }

    /**
     * Searches depth-first in child order and returns the first EditText, or null if there is
     * none; the caller's !! then fails the test.
     */
    private fun findInput(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findInput(view.getChildAt(it)) }
        else -> null
    }
}

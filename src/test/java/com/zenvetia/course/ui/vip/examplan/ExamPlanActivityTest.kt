/*
 * Checks the exam plan screen for order detail 301 against the mock server. The plan arrives
 * asynchronously and lists exam dates with morning and afternoon subjects. Changing the province
 * or a subject first needs a confirmation dialog, then goes through a separate choice activity.
 * The test builds that activity by hand from the recorded intent, because Robolectric only records
 * started activities. Once a change is accepted, the plan screen must ask for the plan again,
 * which the test detects by counting queryExamPlan requests before and after.
 */
package com.zenvetia.course.ui.vip.examplan

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.examplan.introducedialog.IntroduceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamPlanActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private val app get() = rule.app

    /** The plan of order 301, opened as the course list opens it, once its dates are listed. */
    private fun open(): Pair<ExamPlanActivity, RecyclerView> {
        // createIntent is the same entry the course list uses, and 301 is sent to the server as
        // ordDetailId "301".
        val page = Robolectric.buildActivity(ExamPlanActivity::class.java, ExamPlanActivity.createIntent(app, 301L)).setup().get()
        val dates = page.findViewById<RecyclerView>(R.id.rv_exam_plan)
        // Waits until the adapter exists and both exam dates are bound.
        rule.waitFor { dates.adapter?.itemCount == 2 }
        return page to dates
    }

    /**
     * Depth-first search through the view tree that returns the first TextView, in child order,
     * whose text equals the given string exactly, or null if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Clicks the dialog's "确定" button; the double bang fails the test at once if the dialog has no
     * window or no such button.
     */
    private fun confirm(dialog: Dialog) = find(dialog.window!!.decorView, "确定")!!.performClick()

    /** The province and each exam date's subjects show; a period without a subject has nothing to pick. */
    @Test
    fun thePlanShowsEachDatesSubjects() {
        val (page, dates) = open()
        assertEquals("301", server.lastRequest("examPlan/queryExamPlan").params()["ordDetailId"])
        assertEquals("江苏省", page.findViewById<TextView>(R.id.tv_province).text.toString())
        val first = rule.row(dates, 0)
        assertEquals("中国古代文学史", first.findViewById<TextView>(R.id.tv_am_subject_name).text.toString())
        assertEquals("现代汉语", first.findViewById<TextView>(R.id.tv_pm_subject_name).text.toString())
        val second = rule.row(dates, 1)
        // The second date is an added exam, and its tip text says so.
        assertEquals("本场为加考科目", second.findViewById<TextView>(R.id.tv_tip).text.toString())
        val afternoon = second.findViewById<Button>(R.id.btn_pm_change)
        assertEquals("选择", afternoon.text.toString())
        afternoon.performClick()
        // An afternoon with no subject to choose shows a toast instead of opening the choice
        // screen.
        assertEquals("暂无可选科目", ShadowToast.getTextOfLatestToast())
    }

    /** After the confirmation the province choice opens on the plan's province, and the chosen one is sent. */
    @Test
    fun aChosenProvinceIsSent() {
        val (page, _) = open()
        // The change button only opens the confirmation dialog, and the province screen starts
        // after confirm.
        page.findViewById<View>(R.id.btn_change).performClick()
        confirm(ShadowDialog.getLatestDialog())
        val started = shadowOf(page).nextStartedActivityForResult
        // The province screen is started for a result and opens with the plan's province id, 16.
        assertEquals(16, started.intent.getIntExtra("provinceId", 0))

        // Robolectric does not launch the recorded intent, so the test builds the choice activity
        // from it.
        val choice = Robolectric.buildActivity(ExamPlanLocationActivity::class.java, started.intent).setup().get()
        val provinces = choice.findViewById<ListView>(R.id.list_exam_plan_choice)
        rule.waitFor { provinces.adapter?.count == 2 }
        // The plan's own province is pre-checked at position 0.
        assertEquals(0, provinces.checkedItemPosition)
        // Picking position 1 must finish the choice screen with its result set.
        shadowOf(provinces).performItemClick(1)
        assertTrue(choice.isFinishing)
        val chosen = shadowOf(choice).resultIntent

        // Hands the choice screen's result back to the plan page, which runs its activity-result
        // handling.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, chosen)
        // The province change is sent asynchronously, so the test waits for the request before
        // reading it.
        rule.waitFor { server.requests().any { it.path.endsWith("examPlan/changeProvince") } }
        // 20 is the id of the second province in the list, not the plan's own 16.
        assertEquals("20", server.lastRequest("examPlan/changeProvince").params()["provinceId"])
    }

    /** A period's subject is changed on its own screen; once the server takes it the plan shows again. */
    @Test
    fun aChangedSubjectReloadsThePlan() {
        val (page, dates) = open()
        rule.row(dates, 0).findViewById<View>(R.id.btn_am_change).performClick()
        confirm(ShadowDialog.getLatestDialog())
        val started = shadowOf(page).nextStartedActivity
        // The change screen gets the period ("am") and that date's exam time.
        assertEquals("am", started.getStringExtra("period"))
        assertEquals("2027-04-10", started.getStringExtra("examTime"))

        val change = Robolectric.buildActivity(ExamPlanChangeActivity::class.java, started).setup().get()
        val subjects = change.findViewById<ListView>(R.id.list_exam_plan_choice)
        rule.waitFor { subjects.adapter?.count == 2 }
        // Counts plan loads before the change, so the wait below can only pass on a fresh reload.
        val loads = server.requests().count { it.path.endsWith("examPlan/queryExamPlan") }
        shadowOf(subjects).performItemClick(1)
        // The change screen finishes only after the server has taken the new subject.
        rule.waitFor { change.isFinishing }
        val sent = server.lastRequest("examPlan/changeSubject").params()
        // Position 1 in the subject list is subject 14, and it is sent together with the order
        // detail id.
        assertEquals("14", sent["subjectId"])
        assertEquals("301", sent["ordDetailId"])
        rule.waitFor { server.requests().count { it.path.endsWith("examPlan/queryExamPlan") } > loads }
    }

    /** A plan arranged for the learner shows the introduction of its subjects; once read, the plan shows again. */
    @Test
    fun anArrangedPlanIntroducesItsSubjects() {
        // Overrides the canned plan reply with state 1 and no exam dates, which is the
        // arranged-plan case.
        server.answer("examPlan/queryExamPlan", """{"rs":1,"resultMessage":{"provinceId":16,"provinceName":"江苏省","examSubjectPassTrue":1,"state":1,"examSubjectArrangeDTOs":[]}}""")
        val page = Robolectric.buildActivity(ExamPlanActivity::class.java, ExamPlanActivity.createIntent(app, 301L)).setup().get()
        // The introduction dialog appears after the reply arrives, so the test waits for it.
        rule.waitFor { ShadowDialog.getLatestDialog() is IntroduceDialog }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_introduce).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.view_no_exam_plan).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("马克思主义基本原理概论", dialog.findViewById<TextView>(R.id.tv_added_courses).text.toString())
        // The same counting pattern as the subject change: only a later load can end the wait.
        val loads = server.requests().count { it.path.endsWith("examPlan/queryExamPlan") }
        dialog.findViewById<View>(R.id.btn_know).performClick()
        rule.waitFor { server.requests().count { it.path.endsWith("examPlan/queryExamPlan") } > loads }
        // After "知道了" the dialog must be dismissed as well as the plan reloaded.
        assertFalse(dialog.isShowing)
    }
}

/*
 * Tests the teacher evaluation dialog in portrait and landscape against the fake server held by
 * BfAppRule. Each case opens the dialog and waits until the reasons list has been requested and
 * has also landed in the activity's view model. It then sets a star mark, picks a reason or types
 * text, submits, and reads back the parameters the server received. The confirm listener counts
 * successful submits in the field confirmed, which stays 0 when a submit is refused. Requests
 * finish off the main thread, so waitFor polls for results and the main looper is idled before
 * view state is read.
 */
package com.zenvetia.bf.view

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.BfAppRule
import com.zenvetia.bf.R
import com.zenvetia.bf.vm.BfEvaluationTeacherViewModel
import com.zenvetia.calligraphy.ui.StarBar
import com.zenvetia.core.greendao.dao.CourseEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class BfEvaluationTeacherDialoggFragmentTest {
    @get:Rule
    val rule = BfAppRule()
    /**
     * This is a getter, so the rule's server is looked up at each use rather than once when the
     * test instance is built.
     */
    private val server get() = rule.server

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * Counts calls of the confirm listener. JUnit builds a new test instance for each test, so
     * every case starts from 0.
     */
    private var confirmed = 0

    /** The stars show the reasons of the loaded list: its answer must be in, not only its request sent. */
    private fun waitForTheReasons(activity: FragmentActivity) {
        // The model comes from the activity's provider. The wait relies on it being the same
        // instance the dialog fills, so a value here means the reasons have arrived.
        val model = ViewModelProvider(activity).get(BfEvaluationTeacherViewModel::class.java)
        waitFor { server.lastRequest("evaluate/teacherTabs") != null && model.getEvaluateTeacherList().value != null }
    }

    /** Opens the dialog as the learn page does, for lesson 7 of class c-1, and waits for the reasons. */
    private fun open(): Pair<BfEvaluationTeacherDialoggFragment, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val course = CourseEntity().apply { classId = "c-1"; taskDetailId = 7; playWebcastId = "t-9"; classType = 2 }
        val dialog = BfEvaluationTeacherDialoggFragment.newInstance(course, "a-1")
        dialog.setConfirmListener({ confirmed++ })
        dialog.show(activity.supportFragmentManager, "evaluation")
        waitForTheReasons(activity)
        return dialog to dialog.requireView()
    }

    /** Two stars show the two-star reasons and hint; the picked reason and the text go to the server. */
    @Test
    fun theStarsChooseTheReasonsAndTheEvaluationIsSent() {
        val (dialog, root) = open()
        val tabs = root.findViewById<RecyclerView>(R.id.recycler_tabs)
        // Before any star is set, the reason tabs are hidden.
        assertEquals(View.GONE, tabs.visibility)

        root.findViewById<StarBar>(R.id.star_bar).setStarMark(2f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals("一般，还有提升空间", root.findViewById<TextView>(R.id.tv_evaluate_hint).text.toString())
        // A RecyclerView binds no rows until it is measured and laid out. Without this call,
        // findViewHolderForAdapterPosition would return null.
        tabs.measure(0, 0); tabs.layout(0, 0, 1000, 1000)
        assertEquals(2, tabs.adapter!!.itemCount)
        val second = tabs.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("互动少", second.text.toString())
        second.performClick()

        // The surrounding spaces are trimmed before sending: this text arrives as "多讲例题" in the
        // comment parameter.
        root.findViewById<EditText>(R.id.edit_evaluate).setText("  多讲例题 ")
        root.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { confirmed == 1 }
        val sent = server.lastRequest("evaluate/submit")!!.params()
        // studioEvaluation carries the star mark as text, so setStarMark(2f) is sent as "2".
        assertEquals("2", sent["studioEvaluation"])
        assertEquals("互动少", sent["reason"])
        assertEquals("多讲例题", sent["comment"])
        assertEquals("c-1", sent["classId"])
        // courseId is the lesson's taskDetailId, 7, sent as text.
        assertEquals("7", sent["courseId"])
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    /** Without a star nothing is sent; a refused evaluation keeps the dialog open. */
    @Test
    fun noStarIsRefusedAndAFailedSubmitStaysOpen() {
        val (dialog, root) = open()
        // Submitting with no star shows a toast and sends no request, as the next two assertions
        // check.
        root.findViewById<View>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请至少选择一颗星", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("evaluate/submit"))

        // From here on the submit endpoint answers code 500, so the dialog must treat the
        // evaluation as refused.
        server.answer("joint/app/api/evaluate/submit", """{"code": 500, "msg": "busy", "data": null}""")
        root.findViewById<StarBar>(R.id.star_bar).setStarMark(4f)
        root.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { server.lastRequest("evaluate/submit") != null }
        // Idling 200 ms gives any posted dismissal time to run, so the isAdded check below is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(dialog.isAdded)
        assertEquals(0, confirmed)
    }

    /** The landscape dialog: the stars at the list's head choose the reasons, the text box at its foot is sent. */
    @Test
    fun theLandscapeDialogSendsTheStarsAndText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val course = CourseEntity().apply { classId = "c-2"; taskDetailId = 8; isFakeLive = "newLive" }
        val dialog = BfEvaluationTeacherDialoggLandFragment.newInstance(course, "a-2")
        dialog.setConfirmListener({ confirmed++ })
        dialog.show(activity.supportFragmentManager, "evaluation")
        waitForTheReasons(activity)
        // In landscape the stars, the reasons and the text box are rows of one list, found by id
        // c. The list is laid out first so its rows exist before they are searched.
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.c)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        list.findViewById<StarBar>(R.id.star_bar).setStarMark(1f)
        // The list is laid out again after the star is set, so the rows that change with it are
        // bound before they are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("不满意，老师还需加油", list.findViewById<TextView>(R.id.tv_evaluate_text).text.toString())
        list.findViewById<EditText>(R.id.edit_evaluate).setText("听不清")
        // Clicking the view with id e sends the evaluation; the confirm count then reaches 1.
        dialog.requireView().findViewById<View>(R.id.e).performClick()
        waitFor { confirmed == 1 }
        val sent = server.lastRequest("evaluate/submit")!!.params()
        // The three fields are compared as one list, so a mismatch reports all of them at once.
        assertEquals(listOf("1", "听不清", "7"), listOf(sent["studioEvaluation"], sent["comment"], sent["evaSource"]))
    }
}

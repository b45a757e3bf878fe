/*
 * Checks the replay page's more sheet and the feedback and evaluation sheets it opens, against a
 * StubServer started fresh for each test. Setup initialises AppRuntime and MMKV before the
 * activity is built. openMoreSheet shows the sheet with a listener that records test-entry clicks
 * in tests. Server replies reach the views only after the main looper runs, so each check that
 * depends on a reply goes through waitFor, which keeps the looper moving until the condition
 * holds.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BModeVideoMoreDialogTest {
    private lateinit var server: StubServer
    private lateinit var activity: FragmentActivity
    /**
     * Filled by the listener from openMoreSheet, with one "test" per onTestClick. JUnit makes a
     * new instance for each test method, so each test starts with an empty list.
     */
    private val tests = ArrayList<String>()

    @Before
    fun startTheApp() {
        // Setup order is fixed: server, then AppRuntime and MMKV, then the activity that every
        // dialog is shown in.
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun forgetTheServer() {
        // Clears the system property named by StubServer.BASE_URL_PROPERTY, so a following test
        // does not keep this test's value.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is in wall-clock time. Each round sleeps 20 ms for real, so the loop gives
        // up after about 500 rounds in 10000 ms.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // Moves the main looper's clock 20 ms forward and runs what has fallen due, so replies
            // posted to the main thread reach the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so one met in the last round still
        // passes, and one never met fails with "timed out".
        assertTrue("timed out", done())
    }

    /** The replay page's more sheet, as its control overlay opens it for lesson 42 at speed 1.5X. */
    private fun openMoreSheet(): BModeVideoMoreDialog {
        // The tests bear out three of these arguments. 42 is sent as teachUnitId, "77" as
        // quizzesGroupId, and speed level 2 is shown as 1.5X, the level that selects the third
        // button in the speed sheet's own test.
        val dialog = BModeVideoMoreDialog.newInstance(42, true, false, false, "77", true, 2)
        // Only onTestClick is overridden here; the other SpeedChangeListener callbacks keep their
        // base behaviour.
        dialog.setListener(object : SpeedChangeListener() {
            override fun onTestClick() {
                tests.add("test")
            }
        })
        dialog.show(activity.supportFragmentManager, "VideoMoreDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** It shows the speed and the group's unfinished tests; the test entry goes to the page, feedback opens its sheet. */
    @Test
    fun showsTheSpeedAndTheUnfinishedTestsAndOpensFeedback() {
        // Four papers carry four different status codes, and the badge is expected to read 2. So
        // exactly two of these codes count as unfinished.
        server.answer("mobile_uc/my_tiku/getQuizzesPaperList", """{"rs":1,"resultMessage":{"quizzesPaperList":[
            {"quizzesPaperStatusCode":"COMPLETE"},{"quizzesPaperStatusCode":"UNSTART"},
            {"quizzesPaperStatusCode":"MARKING"},{"quizzesPaperStatusCode":"DOING"}]}}""")
        val dialog = openMoreSheet()
        val root = dialog.requireView()
        assertEquals("1.5X", root.findViewById<TextView>(R.id.tv_speed).text.toString())
        val badge = root.findViewById<TextView>(R.id.tv_un_complete_test)
        // The badge changes only after the paper list reply arrives, which is why it is polled
        // rather than read at once.
        waitFor { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
        assertEquals("77", server.lastRequest("my_tiku/getQuizzesPaperList").params()["quizzesGroupId"])

        root.findViewById<View>(R.id.ll_course_test).performClick()
        assertEquals(listOf("test"), tests)

        root.findViewById<View>(R.id.ll_feed_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The feedback sheet takes the more sheet's place: it is found under its tag while the
        // more sheet is no longer added.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("VideoFeedbackNewDialog") is VideoFeedbackNewDialog)
        assertFalse(dialog.isAdded)
    }

    /** Feedback given from the more sheet is filed under the sheet's lesson. */
    @Test
    fun feedbackIsFiledUnderTheSheetsLesson() {
        openMoreSheet().requireView().findViewById<View>(R.id.ll_feed_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("VideoFeedbackNewDialog") as VideoFeedbackNewDialog
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.feedback_recyclerview)
        // The options come from the server, so the list is polled until it has three rows.
        waitFor { list.adapter?.itemCount == 3 }
        // A RecyclerView creates its view holders only during layout. Without this measure and
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<Button>(R.id.feedback_submit).performClick()
        waitFor { server.lastRequest("comment/app/submitOption") != null }
        // The lesson 42 given to the more sheet is the teachUnitId that the feedback sheet sends.
        assertEquals("42", server.lastRequest("comment/app/submitOption").params()["teachUnitId"])
        // The reply's toast comes in this test, not in the next one's setup.
        waitFor { ShadowToast.shownToastCount() > 0 }
    }

    /** Evaluating the teacher: the sheet lists the lesson's labels and sends the checked one; the more sheet then shows it done. */
    @Test
    fun evaluatesTheTeacherWithTheCheckedLabel() {
        val more = openMoreSheet()
        assertEquals("评教", more.requireView().findViewById<TextView>(R.id.tv_evaluate_teacher).text.toString())
        val model = ViewModelProvider(activity).get(VideoEvaluationViewModel::class.java)
        // The evaluate entry is clicked only after the activity's VideoEvaluationViewModel reports
        // state 1.
        waitFor { model.getEvaluationState().get() == 1 }
        more.requireView().findViewById<View>(R.id.ll_evaluate_teacher).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("VideoEvaluationDialog") as VideoEvaluationDialog
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.evaluation_recyclerview)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The label at position 1 is the one sent below as id 12, with labelIds going out as the
        // bracketed list "[12]".
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as CheckBox
        assertEquals("讲解清楚", second.text.toString())
        second.performClick()
        sheet.requireView().findViewById<Button>(R.id.evaluation_submit).performClick()
        waitFor { server.lastRequest("comment/app/submitEvaluation") != null }
        val sent = server.lastRequest("comment/app/submitEvaluation").params()
        assertEquals("42", sent["teachUnitId"])
        assertEquals("[12]", sent["labelIds"])
        // The new more sheet is opened only after the evaluation info is set in the
        // activity-scoped model, so it can show the done text.
        waitFor { model.getEvaluationInfo().get() != null }
        // A fresh more sheet, not the first one, is the one expected to show the evaluated label.
        val again = openMoreSheet().requireView().findViewById<TextView>(R.id.tv_evaluate_teacher)
        assertEquals("已评教", again.text.toString())
    }

    /** Opened while the lesson's labels are still on their way, as the live page's evaluate button can, the sheet lists them once they come. */
    @Test
    fun theEvaluationSheetListsLabelsThatComeAfterItOpens() {
        // The sheet is built straight from its constructor for lesson 42 and shown at once,
        // without first waiting on the model as the previous test does.
        VideoEvaluationDialog(activity, 42).show(activity.supportFragmentManager, "VideoEvaluationDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("VideoEvaluationDialog") as VideoEvaluationDialog
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.evaluation_recyclerview)
        // The two rows appear only after the labels arrive, so the list is polled instead of read
        // at once.
        waitFor { list.adapter?.itemCount == 2 }
    }
}

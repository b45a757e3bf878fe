/*
 * Opens the homework editor through SendPostActivity.newIntent, passing a SendPostSkipBean whose
 * course type sets the picture limit. It then checks the form, the short-text refusal and a full
 * hand-in against the rule's stub server. Submission is a click on the title bar's submit view,
 * followed by a main-looper idle so posted work and toasts land. For the hand-in, the positive
 * button of a MaterialDialog is also pressed. Afterwards the server's last submit request and the
 * next started activity are checked.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import app.resources.ViewIds
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostSkipBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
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
@Config(application = android.app.Application::class)
class SendPostActivityTest {
    @get:Rule val app = FindAppRule()

    /**
     * Builds the same skip bean every time and varies only the course type, so each test starts a
     * fully set-up activity on the same lesson.
     */
    private fun openFor(courseType: String): SendPostActivity {
        val skip = SendPostSkipBean(12, "3", "2026-12-17", courseType, "王老师", "楷书入门", "楷书", "19", 5)
        val intent = SendPostActivity.newIntent(app.app, skip)
        return Robolectric.buildActivity(SendPostActivity::class.java, intent).setup().get()
    }

    /** The homework screen names the lesson it is for, and a paid class takes up to six pictures. */
    @Test
    fun theHomeworkScreenNamesTheLesson() {
        val activity = openFor("PAID")
        assertEquals("楷书入门", activity.findViewById<TextView>(ViewIds.send_course_name).text.toString())
        assertEquals("王老师", activity.findViewById<TextView>(ViewIds.send_course_teacher_value).text.toString())
        // maxCount follows the course type: 6 for PAID and 1 for FREE, each checked on a fresh
        // activity.
        assertEquals(6, activity.imgsAdapter.maxCount)
        assertEquals(1, openFor("FREE").imgsAdapter.maxCount)
    }

    /** Homework text under six characters is refused with the screen's message. */
    @Test
    fun aShortTextIsRefused() {
        val activity = openFor("PAID")
        // Two characters, below the six the screen requires.
        activity.findViewById<TextView>(ViewIds.send_post_input).text = "太短"
        activity.findViewById<TextView>(ViewIds.send_post_title_submit).performClick()
        // Idling the main looper lets the refusal toast posted by the click appear before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("作业描述不能少于6个字", ShadowToast.getTextOfLatestToast())
    }

    /** Homework with its text and a picture is handed in, and the new post opens. */
    @Test
    fun theHomeworkIsHandedInAndItsPostOpens() {
        val activity = openFor("PAID")
        // Puts a picture straight into the adapter's originList, so no picker is needed.
        activity.imgsAdapter.originList.add(ImageBean(url = "http://127.0.0.1/upload/picture.jpg"))
        activity.findViewById<TextView>(ViewIds.send_post_input).text = "今天临了一遍兰亭序"
        activity.findViewById<TextView>(ViewIds.send_post_title_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // After this wait ends, the submit request is expected to have reached the stub server.
        app.waitFor { activity.isFinishing }
        // The typed text travels as the content parameter of task/submitTask.
        assertEquals("今天临了一遍兰亭序", app.server.lastRequest("task/submitTask")!!.params()["content"])
        // The screen started next is checked through its bundleDataExt int extra, with 0 as the
        // fallback when that extra is absent.
        assertEquals(88, shadowOf(activity).nextStartedActivity.getIntExtra("bundleDataExt", 0))
    }
}

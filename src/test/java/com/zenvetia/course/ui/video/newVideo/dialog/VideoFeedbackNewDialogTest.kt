/*
 * Runs VideoFeedbackNewDialog against a StubServer. The sheet loads its options, enables submit
 * once an option is checked, sends the checked option ids for lesson 42 and closes. waitFor lets
 * the main looper run until replies have reached the views, and the @After step clears the
 * server's base URL property.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoFeedbackNewDialogTest {

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Each round runs 20 ms of looper time and sleeps 20 ms, until 10000 ms of wall time have
     * passed. A final check fails with "timed out" if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The replay page's feedback sheet lists the server's options and sends the checked ones for the lesson. */
    @Test
    fun listsTheOptionsAndSendsTheCheckedOnes() {
        // The server, AppRuntime and MMKV are all set up before the activity exists.
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Lesson 42 here is expected back as teachUnitId "42" in the submit request.
        val dialog = VideoFeedbackNewDialog.newInstance(42, false, false)
        dialog.show(activity.supportFragmentManager, "VideoFeedbackNewDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.feedback_recyclerview)
        waitFor { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val submit = dialog.requireView().findViewById<Button>(R.id.feedback_submit)
        // Submit starts disabled, and the first checked option enables it.
        assertFalse(submit.isEnabled)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as CheckBox
        assertEquals("声音不清楚", second.text.toString())
        second.performClick()
        assertTrue(submit.isEnabled)

        submit.performClick()
        waitFor { server.lastRequest("player-war/comment/app/submitOption") != null }
        val sent = server.lastRequest("player-war/comment/app/submitOption").params()
        assertEquals("42", sent["teachUnitId"])
        // Only the row at position 1 was checked, and it goes out as the single option id 2,
        // written as "[2]".
        assertEquals("[2]", sent["optionIds"])
        // isLive is sent as "0" for this sheet.
        assertEquals("0", sent["isLive"])
        // The dismissal is committed asynchronously, so the looper runs before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

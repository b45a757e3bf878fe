/*
 * Drives the marks screen through a shared rule that supplies the application, a stub server and a
 * wait helper. open() launches the screen with a package id and a subject id. Each test then waits
 * for the server's answer to reach the screen before checking the unit rows, the empty view or the
 * step into the detail screen. The first test relies on the server's default answer holding two
 * teaching units. The second test replaces that answer with an empty unit list before opening the
 * screen.
 */
package com.zenvetia.course.ui.video.fragvideo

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
class ImportantRecordsAcitvityTest {
    @get:Rule
    val rule = CourseAppRule()
    /**
     * These are getters rather than stored values, so the server and the app are read from the
     * rule when a test body runs and are not copied when the test instance is built.
     */
    private val server get() = rule.server
    private val app get() = rule.app
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * setup() takes the screen through create, start and resume, so any request it makes on start
     * has already gone out when this returns; any answer meant to change that request must be
     * registered before the call.
     */
    private fun open(): ImportantRecordsAcitvity {
        val intent = Intent(app, ImportantRecordsAcitvity::class.java)
            .putExtra("ordDetailId", 12).putExtra("subjectId", 34)
        return Robolectric.buildActivity(ImportantRecordsAcitvity::class.java, intent).setup().get()
    }

    /**
     * The marks screen asks the server for the subject's marks and lists them by teaching unit with
     * their counts; a unit opens its screenshots, each with its mark's flag.
     */
    @Test
    fun theMarksAreListedByUnitAndAUnitOpensItsScreenshots() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The test waits on the adapter count because the answer reaches the list asynchronously;
        // 2 is the number of teaching units in the server's default answer.
        waitFor { list.adapter!!.itemCount == 2 }
        val sent = server.lastRequest("screenshot/queryImportantCard").params()
        assertEquals("12", sent["ordDetailId"])
        assertEquals("34", sent["subjectId"])
        assertEquals("1", sent["pageNo"])
        // A RecyclerView binds no view holders until it is measured and laid out, and without this
        // pass findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("第一单元 基础", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("2个", row.findViewById<TextView>(R.id.tv_number).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.no_data).visibility)

        // Under Robolectric the click only records the started intent, so the detail activity is
        // built from that intent and receives whatever extras the row put in.
        row.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ImportantRecordsDetailAcitvity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(ImportantRecordsDetailAcitvity::class.java, next).setup().get()
        val shots = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The count is checked straight after setup with no wait, so the detail screen must bind
        // its two screenshots during setup.
        assertEquals(2, shots.adapter!!.itemCount)
        shots.measure(0, 0)
        shots.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, shots.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_flag).visibility)
    }

    /** A subject without marks shows the empty view instead of the list. */
    @Test
    fun aSubjectWithoutMarksShowsTheEmptyView() {
        // This is registered before open() because the query is sent during setup; a total of 0
        // and an empty unit list is the case that switches the screen to its empty view.
        server.answer("screenshot/queryImportantCard",
            """{"rs":1,"rsdesp":"ok","resultMessage":{"totalNum":0,"pageNo":1,"pageSize":20,"teachUnitList":[]}}""")
        val page = open()
        // The refresh layout going GONE shows that the answer has been handled, so the empty view
        // is checked only after it.
        waitFor { page.findViewById<View>(R.id.smart_refresh).visibility == View.GONE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.no_data).visibility)
    }
}

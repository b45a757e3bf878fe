/*
 * Opens the study columns page against a stubbed column list and polls a condition given by each
 * test. It checks the first grid cell's title and the hidden empty note for two columns, and the
 * hidden grid for none.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The study columns page that the recommend tab's "more" opens: the columns in a grid, or the empty note. */
@RunWith(RobolectricTestRunner::class)
class ColumnMoreActivityTest {

    @After
    fun forgetTheServer() {
        // This clears the stub server's base URL property after each test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The server is started and answered before the activity is built, so its first request meets
     * the stub. The loop stops when done holds or after 10 seconds, without asserting; the
     * caller's assertions report a timeout.
     */
    private fun open(list: String, done: (ColumnMoreActivity) -> Boolean): ColumnMoreActivity {
        StubServer.start().answer("joint/social/column/list", """{"code":200,"msg":"ok","data":$list}""")
        val page = Robolectric.buildActivity(ColumnMoreActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10000
        while (!done(page) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return page
    }

    @Test
    fun showsTheColumnsTheServerLists() {
        val grid = { page: ColumnMoreActivity -> page.findViewById<RecyclerView>(R.id.rv_column) }
        // The wait ends once the grid's adapter holds both columns.
        val page = open("""[{"columnId":1,"columnTopic":"楷书入门"},{"columnId":2,"columnTopic":"国画赏析"}]""") {
            grid(it).adapter!!.itemCount == 2
        }
        val list = grid(page)
        // Measuring and laying out creates the grid's child views, so getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals("楷书入门", list.getChildAt(0).findViewById<TextView>(R.id.column_title).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun noColumnShowsTheEmptyNote() {
        // For an empty list the wait ends when the empty note turns visible.
        val page = open("[]") { it.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }

        assertEquals(View.GONE, page.findViewById<View>(R.id.rv_column).visibility)
    }
}

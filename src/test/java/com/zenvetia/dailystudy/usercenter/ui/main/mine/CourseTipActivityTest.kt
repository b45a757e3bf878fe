/*
 * Opens the class reminder list, as the message centre does, against the app rule's stub server.
 * It checks the first request, how rows are laid out, the retry view on failure, and which page a
 * failed load-more asks for again. The activity reads its message type from `bundleData` and its
 * title from `bundleDataExt1`. `openWith` installs an answer before the activity starts, so that
 * answer serves the first request. The pagination test then swaps in a failing answer mid-test and
 * drives load-more by hand.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenvetia.AppRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseTipActivityTest {
    /**
     * Images are turned off for these list screens.
     */
    @get:Rule
    val rule = AppRule(images = false)

    /** The class reminders, as the message centre opens them: each reminder under its own time row, the first page asked for with type CLASS_REMIND. */
    @Test
    fun theRemindersShowEachUnderItsTime() {
        val server = rule.server
        val app = rule.app
        val intent = Intent(app, CourseTipActivity::class.java).putExtra("bundleData", "CLASS_REMIND").putExtra("bundleDataExt1", "课提醒")
        val page = Robolectric.buildActivity(CourseTipActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(res.R.id.rv_content)
        // Polling gives the page up to 10 s. Each pass advances the main looper by 20 ms and
        // sleeps 20 ms so the background response can land.
        val end = System.currentTimeMillis() + 10000
        while (page.adapter.itemCount < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The list is measured 1080 wide with an unspecified height and laid out 3000 tall.
        // Without this, `findViewHolderForAdapterPosition` below would find no holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 3000)

        assertEquals("课提醒", page.title.toString())
        // `single` also asserts that opening the page sent exactly one list request.
        val request = server.requests().single { it.path.endsWith("message/classTip/list") }
        assertEquals("CLASS_REMIND", request.params()["msgType"])
        // Pages count from 1.
        assertEquals("1", request.params()["pageNum"])
        assertEquals(4, page.adapter.itemCount)
        // Item 0 carries id -1, the time row that heads the reminders. The reminder itself follows
        // at position 1.
        assertEquals(-1, page.adapter.getItem(0).id)
        assertEquals("楷书基础第 3 课", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(res.R.id.tv_course_name).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(res.R.id.retry_view).visibility)
    }

    /**
     * Only the first answer is used. It is set before the activity is built, so that answer is the
     * one the page's first request sees.
     */
    private fun openWith(vararg answers: String): Pair<StubServer, CourseTipActivity> {
        val server = rule.server
        val app = rule.app
        server.answer("stApi/sartreApp/message/classTip/list", answers[0])
        val intent = Intent(app, CourseTipActivity::class.java).putExtra("bundleData", "CLASS_REMIND").putExtra("bundleDataExt1", "课提醒")
        return server to Robolectric.buildActivity(CourseTipActivity::class.java, intent).setup().get()
    }

    /** Reminders that fail to load leave the retry view in place of the list. */
    @Test
    fun remindersThatFailToLoadShowTheRetryView() {
        val (_, page) = openWith("""{"code": 500, "msg": "error"}""")
        rule.waitFor { page.findViewById<View>(res.R.id.retry_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(res.R.id.srl_refresh).visibility)
    }

    /** A next page that fails to load is the page the next pull-up asks for. */
    @Test
    fun aNextPageThatFailsIsAskedForAgain() {
        // One reminder and `hasNextPage` true give two items: its time row and the reminder. That
        // also leaves load-more enabled.
        val first = """{"code": 200, "msg": "success", "data": {"hasNextPage": true, "list": [{"id": 11, "pushTime": 1765940000000, "courseName": "楷书基础第 3 课"}]}}"""
        val (server, page) = openWith(first)
        rule.waitFor { page.adapter.itemCount == 2 }
        // pulled up past a footer, as the app's default footer lets it be
        val more = page.findViewById<SmartRefreshLayout>(res.R.id.srl_refresh).apply { setRefreshFooter(ClassicsFooter(page)) }
        // From here on every list request fails, including the load-more below.
        server.answer("stApi/sartreApp/message/classTip/list", """{"code": 500, "msg": "error"}""")
        more.autoLoadMore()
        // The test waits both for the second request and for the layout to return to `None`. This
        // ensures the failed load-more has fully ended before the next pull.
        rule.waitFor { server.requests().count { it.path.endsWith("message/classTip/list") } == 2 && more.state == RefreshState.None }
        more.autoLoadMore()
        rule.waitFor { server.requests().count { it.path.endsWith("message/classTip/list") } == 3 }
        // The failed page 2 was not counted as loaded, so the third request asks for page 2 again
        // rather than page 3.
        assertEquals("2", server.lastRequest("message/classTip/list")!!.params()["pageNum"])
    }
}

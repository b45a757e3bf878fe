/*
 * Tests the viewing-history screen against the rule's fake server, reading the list through the
 * inner RecyclerView of PostRecyclerView; the default reply gives four rows. The tests cover
 * listing and opening a lesson, deleting a ticked lesson in edit mode, and paging, where a failed
 * second page leaves a footer that asks again when tapped. Replies are switched with answer
 * between steps, so the order of the answer calls and scrolls decides which reply each page
 * request gets.
 */
package com.zenvetia.course.viewinghistory

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.zenvetia.core.PostRecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyViewingHistoryActivityTest {
    @get:Rule val rule = CourseAppRule()

    private fun open() = Robolectric.buildActivity(MyViewingHistoryActivity::class.java,
        Intent(rule.app, MyViewingHistoryActivity::class.java)).setup()

    /**
     * refreshableView is the RecyclerView inside the refresh wrapper, and both the adapter and the
     * rows are read from it.
     */
    private fun list(page: MyViewingHistoryActivity) = page.findViewById<PostRecyclerView>(R.id.historyRecyclerView).refreshableView

    /** The watched lessons are listed with how much was seen; a lesson opens in the live-class player. */
    @Test
    fun theWatchedLessonsAreListedAndOneOpensInThePlayer() {
        val screen = open()
        val page = screen.get()
        rule.waitFor { (list(page).adapter?.itemCount ?: 0) == 4 }
        val first = rule.row(list(page), 0)
        assertEquals("现代汉语第3讲", first.findViewById<TextView>(R.id.videoName).text.toString())
        assertEquals("已看45%", first.findViewById<TextView>(R.id.progress).text.toString())
        assertEquals("现代汉语第2讲-重点串讲", rule.row(list(page), 1).findViewById<TextView>(R.id.videoName).text.toString())

        first.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(NewVideoOnliveActivity::class.java.name, opened.component?.className)
        screen.pause().stop().destroy()
    }

    /** In edit mode a ticked lesson is deleted on the server and leaves the list. */
    @Test
    fun aTickedLessonIsDeleted() {
        val screen = open()
        val page = screen.get()
        rule.waitFor { (list(page).adapter?.itemCount ?: 0) == 4 }
        // btnRight switches the list into edit mode, where a row tap ticks the row instead of
        // opening it.
        page.findViewById<TextView>(R.id.btnRight).performClick()
        rule.row(list(page), 2).performClick()
        // the row laid out again at the screen's size, the footer's move between sizes over
        rule.waitFor { !list(page).isLayoutRequested && list(page).itemAnimator?.isRunning != true }
        // The delete label counts the ticked rows, one here.
        assertEquals("删除(1)", page.findViewById<TextView>(R.id.delete).text.toString())

        page.findViewById<TextView>(R.id.delete).performClick()
        rule.waitFor { list(page).adapter?.itemCount == 3 }
        // Only the ticked row's teach unit id goes to the delete request, and the list drops from
        // four rows to three.
        assertEquals("3901", rule.server.lastRequest("course/viewingHistory/delete")!!.params()["teachUnitIds"])
        screen.pause().stop().destroy()
    }

    /** A next page that fails leaves a footer whose tap asks for that page again. */
    @Test
    fun aFailedNextPageIsAskedForAgainFromTheFooter() {
        // Builds a full page of twenty entries with ids 1 to 20 by joining entry objects between
        // the opening and closing parts of the reply.
        val page20 = (1..20).joinToString(",", """{"rs":1,"resultMessage":{"historyList":[""", "]}}") {
            """{"teachUnitId":$it,"teachUnitName":"第${it}讲","videoType":"normal","watchDate":1797408000000}"""
        }
        rule.server.answer("course/viewingHistory/list", page20)
        // online, as the footer's retry asks
        val connectivity = rule.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val screen = open()
        val page = screen.get()
        // At least 20, since a footer row may already be counted after the entries.
        rule.waitFor { (list(page).adapter?.itemCount ?: 0) >= 20 }
        // The next page's reply is made to fail before scrolling, so the load that starts on
        // reaching the end gets rs 0.
        rule.server.answer("course/viewingHistory/list", """{"rs":0}""")
        // Scrolling to row 19 and binding it brings the list to its end, which starts the request
        // for the next page.
        list(page).scrollToPosition(19)
        rule.row(list(page), 19)
        // The footer is scrolled to and fetched anew on each call, since its view can be rebound
        // while the failed state is shown.
        val footer = { list(page).scrollToPosition(20); rule.row(list(page), 20) }
        // A click listener on the footer marks it as showing the failure with a retry.
        rule.waitFor { footer().hasOnClickListeners() }

        // A full page answers the retry.
        rule.server.answer("course/viewingHistory/list", page20)
        footer().performClick()
        // 41 rows: 40 entries over two pages, plus the footer.
        rule.waitFor { list(page).adapter?.itemCount == 41 }
        // The retry asks again for page 2, the page that failed, not for page 1.
        assertEquals("2", rule.server.lastRequest("course/viewingHistory/list")!!.params()["page"])
        screen.pause().stop().destroy()
    }
}

/*
 * Opens the check-in list activity through createIntent with a stubbed activity list and waits
 * until the list or the empty page is shown. It expects two rows and a page size of 50 for a
 * two-item answer, and the error page alone for an empty answer.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The check-in activities list, as the recommend tab's check-in entry opens it. */
@RunWith(RobolectricTestRunner::class)
class CheckInListActivityTest {

    @After
    fun forgetTheServer() {
        // This clears the stub server's base URL property after each test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * JUnit builds a new test instance for each test, so each test starts its own server here.
     */
    private val server = StubServer.start()

    private fun open(list: String): CheckInListActivity {
        // This wraps the given JSON array in a code-200 envelope as the list data.
        server.answer("small/siteApi/checkIn/activityList", """{"code":200,"msg":"ok","data":$list}""")
        val page = Robolectric.buildActivity(
            CheckInListActivity::class.java, CheckInListActivity.createIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        val end = System.currentTimeMillis() + 10000
        // This loops while the recycler and the error page have equal visibility; they differ once
        // the result has been applied either way. After 10 seconds it returns without asserting.
        while (page.findViewById<View>(ViewIds.recycler).visibility == page.findViewById<View>(ViewIds.error_page).visibility &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return page
    }

    @Test
    fun listsTheCheckInActivitiesTheServerOffers() {
        val page = open(
            """[{"activityId":1,"activityTitle":"晨读打卡","signNum":12,"status":0},
                {"activityId":2,"activityTitle":"书法21天","signNum":30,"status":1}]"""
        )

        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.recycler).visibility)
        assertEquals(2, page.findViewById<RecyclerView>(ViewIds.recycler).adapter!!.itemCount)
        // The request body is expected to ask for a page size of 50.
        assertEquals(50, JSONObject(server.lastRequest("small/siteApi/checkIn/activityList").body).getInt("size"))
    }

    @Test
    fun noActivityShowsTheEmptyPage() {
        val page = open("[]")

        // For an empty list the recycler hides and the error page shows.
        assertEquals(View.GONE, page.findViewById<View>(ViewIds.recycler).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.error_page).visibility)
    }
}

/*
 * Opens the prizes page against a stub server whose coupon list is empty. It waits until the empty
 * layout becomes visible, then checks how many coupon-list calls were made, that the list's
 * container is hidden, and the page title.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.view.View
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyPrizeActivityTest {
    @get:Rule
    val app = FindAppRule()

    /** My prizes lists the coupons won; with none the list gives way to the empty layout. */
    @Test
    fun withNoPrizesThePageShowsTheEmptyLayout() {
        app.server.answer("joint/app/api/coupon/myCoupons", """{"code": 200, "msg": "success", "data": []}""")
        val page = Robolectric.buildActivity(MyPrizeActivity::class.java).setup().get()
        val empty = page.findViewById<View>(R.id.layout_empty)
        app.waitFor { empty.visibility == View.VISIBLE }

        // The count is pinned at exactly two coupon-list calls, so a page that loads once more or
        // once less on start fails here.
        assertEquals(2, app.server.requests().count { it.path.endsWith("coupon/myCoupons") })
        assertEquals(View.GONE, page.findViewById<View>(R.id.fragment_container).visibility)
        assertEquals("我的奖品", page.title.toString())
    }
}

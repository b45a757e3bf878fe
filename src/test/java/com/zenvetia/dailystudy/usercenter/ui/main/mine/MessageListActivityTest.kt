/*
 * Opens the message centre against the find rule's stub server. With the rule's answer it expects
 * two kinds of message, and tapping each row should start that kind's screen. A second test
 * answers with an empty list and expects the empty view in place of the refresh layout.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageListActivityTest {
    /**
     * Named `app` here, but it is the same find rule that supplies the server, `waitFor` and
     * `rows`.
     */
    @get:Rule
    val app = FindAppRule()

    /** The message centre lists each kind of message; a row opens its own screen with its kind. */
    @Test
    fun eachKindOfMessageOpensItsScreen() {
        val page = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // No answer is set, so the two rows come from whatever the rule's server answers for the
        // message list.
        app.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        val rows = app.rows(list)

        assertEquals("系统通知", rows[0].findViewById<TextView>(ViewIds.tv_message_type).text.toString())
        rows[0].performClick()
        // `nextStartedActivity` removes the intent it returns. The next call after the second
        // click therefore sees only that click's intent.
        val system = shadowOf(page).nextStartedActivity
        assertEquals(SystemMessageActivity::class.java.name, system.component!!.className)
        assertEquals("SYSTEM_MESSAGE", system.getStringExtra("bundleData"))
        rows[1].performClick()
        assertEquals(MyPraiseActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** No messages: the list gives way to the empty view. */
    @Test
    fun noMessagesShowTheEmptyView() {
        // An empty `data` array is a success with nothing to list, not a failure.
        app.server.answer("stApi/sartreApp/message/list", """{"code": 200, "msg": "success", "data": []}""")
        val page = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        val empty = page.findViewById<View>(R.id.empty_view)
        app.waitFor { empty.visibility == View.VISIBLE }

        // The refresh layout, and the list inside it, are hidden once the empty view shows.
        assertEquals(View.GONE, page.findViewById<View>(R.id.refresh_layout).visibility)
    }
}

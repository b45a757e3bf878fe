/*
 * Opens the selected topics page against the rule's stub server. The first test registers no
 * answer for topic/selectList, so its expected topics come from what the shared set-up already
 * answers; it checks the rows under a title row. The second test registers an empty list and
 * checks that tapping the empty view sends the request again.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selected topics: page 1 under the list's title row; an empty first page shows the empty state, whose tap reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicListActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theTopicsOfTheFirstPageShowUnderTheTitleRow() {
        val activity = Robolectric.buildActivity(TopicListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        rule.waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        val rows = rule.rows(list)
        // Row 0 is the title row, which has no topic title view, so its entry is null.
        assertEquals(listOf(null, "#每日一练", "#国画入门"), rows.map { it.findViewById<TextView>(R.id.tv_topic_tittle)?.text?.toString() })
        assertEquals("356人参与", rows[1].findViewById<TextView>(R.id.tv_topic_num).text.toString())
        val sent = rule.server.lastRequest("topic/selectList").params()
        // The first load asks for page 1, in pages of ten.
        assertEquals("1", sent["page"])
        assertEquals("10", sent["pageSize"])
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyStateWhoseTapLoadsAgain() {
        rule.server.answer("joint/social/topic/selectList", """{"code":200,"msg":"ok","data":{"list":[]}}""")
        val activity = Robolectric.buildActivity(TopicListActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.empty_view)
        rule.waitFor { empty.visibility == View.VISIBLE }
        // The count taken before the tap is the baseline, so the wait passes only on a request
        // sent after this point.
        val asked = rule.server.requests().count { it.path.endsWith("topic/selectList") }

        empty.performClick()
        rule.waitFor { rule.server.requests().count { it.path.endsWith("topic/selectList") } > asked }
    }
}

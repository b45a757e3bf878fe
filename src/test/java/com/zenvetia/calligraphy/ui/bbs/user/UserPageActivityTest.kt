/*
 * Opens the user page for a user id against the stub server and checks both the profile request
 * and the post-list request, then the follow action from the list's header. The profile and the
 * posts share one RecyclerView. Rows are found by laying the list out with app.rows and testing
 * each child's holder or views. Each wait polls until the asynchronous answers have been bound
 * into rows.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserPageActivityTest {
    @get:Rule val app = FindAppRule()

    /** The user page asks the server for the user it is opened on and lists that user's posts under the profile. */
    @Test
    fun theUserPageShowsTheUserAndTheirPosts() {
        // attentionStatus 0 is the not-followed state in which the header shows 关注.
        app.server.answer("/joint/social/interactive/stuBaseInfo",
            """{"code":200,"msg":"success","data":{"userId":7,"nickName":"墨香","avatarUrl":"","fansNum":3,"attentionNum":2,"thumbsUpNum":9,"attentionStatus":0}}""")
        // One TOPIC post with no pictures, which is enough to produce a single post row.
        app.server.answer("/joint/social/interactive/stuTaskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":20,"isLastPage":true,"list":[
               {"taskId":42,"authorId":7,"nickName":"墨香","content":"今天临了一遍兰亭序","courseType":"TOPIC","picUrls":[]}]}}""")
        val intent = UserPageActivity.createIntent(app.app, 7)
        val activity = Robolectric.buildActivity(UserPageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A bound PostListViewHolder means the post-list answer has arrived and been shown.
        app.waitFor { app.rows(list).any { list.getChildViewHolder(it) is PostListViewHolder } }
        // The id given to createIntent is sent as stuUserId to both calls.
        assertEquals("7", app.server.lastRequest("/stuBaseInfo")!!.params()["stuUserId"])
        assertEquals("7", app.server.lastRequest("/stuTaskList")!!.params()["stuUserId"])
        // the profile header, then the post
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Following the user from the header sends the follow and turns the header's button to followed. */
    @Test
    fun followingFromTheHeaderShowsTheUserFollowed() {
        // Only the profile is answered in this test, since it looks only at the header.
        app.server.answer("/joint/social/interactive/stuBaseInfo",
            """{"code":200,"msg":"success","data":{"userId":7,"nickName":"墨香","avatarUrl":"","fansNum":3,"attentionNum":2,"thumbsUpNum":9,"attentionStatus":0}}""")
        val activity = Robolectric.buildActivity(UserPageActivity::class.java, UserPageActivity.createIntent(app.app, 7)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // the header shows 关注 before the profile comes; its follow tap is set with the profile's name
        app.waitFor { app.rows(list).any { it.findViewById<TextView>(R.id.like_count)?.text?.toString() == "墨香" && it.findViewById<TextView>(R.id.bio).text.toString() == "关注" } }
        // Picks as the header the first laid-out row that has a bio view.
        val header = app.rows(list).first { it.findViewById<View>(R.id.bio) != null }

        // The tap goes to the container, not to the bio text that shows the follow state.
        header.findViewById<View>(R.id.container).performClick()
        app.waitFor { app.server.lastRequest("interactive/clickAttention") != null }
        // followedId carries the id the page was opened on.
        assertEquals("7", app.server.lastRequest("interactive/clickAttention")!!.params()["followedId"])
        // This wait is the test's last check: the button text must turn to 已关注 after the follow
        // request.
        app.waitFor { header.findViewById<TextView>(R.id.bio).text.toString() == "已关注" }
    }
}

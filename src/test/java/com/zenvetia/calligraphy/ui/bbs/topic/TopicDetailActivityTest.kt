/*
 * Checks the topic detail screen against the stub server. Both endpoints the screen calls are
 * answered before the activity starts. The test then waits until the description is shown and the
 * post-list request has been made. Both requests must carry the id given to newIntent as topicId,
 * and the join button is read after a final idle so state applied from the answers is in place.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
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
class TopicDetailActivityTest {
    @get:Rule val app = FindAppRule()

    /**
     * The topic screen loads the topic it is opened on, shows its description and asks for its posts;
     * a topic of status 1 offers no join button.
     */
    @Test
    fun theTopicScreenShowsTheTopicAndAsksForItsPosts() {
        // topicStatus 1 in this answer is what the join-button check at the end depends on.
        app.server.answer("/joint/social/topic/topicDetail",
            """{"code":200,"msg":"success","data":{"topicId":7,"topicName":"每日一临","topicDetail":"每天临一帖","topicStatus":1,"isSubscribe":0,"topicPicUrl":""}}""")
        // An empty last page, so the post list has nothing further to load.
        app.server.answer("/joint/social/topic/selectTopicTaskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":20,"isLastPage":true,"list":[]}}""")
        val intent = TopicDetailActivity.newIntent(app.app, 7)
        val activity = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        // Both conditions are awaited because the detail and the post list come from separate
        // requests that may finish in either order.
        app.waitFor { title.text.isNotEmpty() && app.server.lastRequest("/selectTopicTaskList") != null }
        assertEquals("每天临一帖", title.text.toString())
        assertEquals("7", app.server.lastRequest("/topicDetail")!!.params()["topicId"])
        assertEquals("7", app.server.lastRequest("/selectTopicTaskList")!!.params()["topicId"])
        // Runs pending main-thread work so the join button's visibility set from the answer is
        // applied before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.participate).visibility)
    }
}

/*
 * Tests how the push handler dispatches a tapped notification from its JSON payload. Each call
 * either starts one activity on the application or starts nothing, and nextStartedActivity removes
 * what it returns, so the checks read the intents in order.
 */
package com.zenvetia.dailystudy.usercenter.serviceimpl

import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push handler (/message/MessagePushServiceImpl): a tapped notification opens what its subtype names. */
@RunWith(RobolectricTestRunner::class)
class MessagePushServiceImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The handler is initialised with the test application, and that application is where started
     * activities are recorded.
     */
    private val handler = MessagePushServiceImpl().apply { init(app) }

    @Test
    fun aTappedNotificationOpensTheScreenItsSubtypeNames() {
        handler.handleNotificationClick(null, """{"msgSubType":"TOPIC","topicId":5}""")
        val topic = shadowOf(app).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, topic.component!!.className)
        // The default of 0 means a missing extra would fail the check; topicId 5 must arrive as
        // bundleDataExt 5.
        assertEquals(5, topic.getIntExtra("bundleDataExt", 0))

        handler.handleNotificationClick(null, """{"msgSubType":"COMMENT"}""")
        assertEquals(MyCommentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnknownSubtypeOrAPostWithoutIdOpensNothing() {
        handler.handleNotificationClick(null, """{"msgSubType":"SOMETHING_NEW"}""")
        handler.handleNotificationClick(null, """{"msgSubType":"TASK_NEWS","taskId":0}""")
        // One null check covers both calls: if either call had started an activity, this would
        // return its intent.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

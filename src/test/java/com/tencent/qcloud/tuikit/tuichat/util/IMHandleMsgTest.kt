/*
 * Feeds raw custom-message JSON to BaseCustomBean.parseMsgBean and checks which bean class each
 * payload yields and whether IMHandleMsg.skipHandleMsg filters it out of the chat.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.BaseCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CourseMsgBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's custom messages as the chat reads them: which bean each type makes, and which are skipped. */
@RunWith(RobolectricTestRunner::class)
class IMHandleMsgTest {

    @Test
    fun aSharedCourseIsReadAndShown() {
        // The top-level type courseShareInfo makes a CourseMsgBean whose fields come from the
        // nested data object, and such a bean is shown rather than skipped.
        val bean = BaseCustomBean.parseMsgBean(
            """{"type":"courseShareInfo","code":"share","data":{"coursePackageId":12,"courseTitle":"楷书入门"}}"""
        )
        assertTrue(bean is CourseMsgBean)
        bean as CourseMsgBean
        assertEquals(12, bean.coursePackageId)
        assertEquals("楷书入门", bean.courseTitle)
        assertEquals("courseShareInfo", bean.type)
        assertFalse(IMHandleMsg.skipHandleMsg(bean))
    }

    @Test
    fun liveRoomPushesAndSkipMessagesAreSkipped() {
        // Here the nested data carries type liveRoom with code push; the payload still parses to a
        // BaseCustomBean but is skipped.
        val push = BaseCustomBean.parseMsgBean("""{"type":"findFriend","code":"push","data":{"type":"liveRoom","code":"push"}}""")
        assertTrue(push is BaseCustomBean)
        assertTrue(IMHandleMsg.skipHandleMsg(push))
        // A notice whose data type is skip yields the generic MsgCustomBean and is likewise
        // skipped; a null bean is skipped too, and an empty string parses to null.
        val other = BaseCustomBean.parseMsgBean("""{"type":"notice","data":{"type":"skip"}}""")
        assertTrue(other is MsgCustomBean)
        assertTrue(IMHandleMsg.skipHandleMsg(other))
        assertTrue(IMHandleMsg.skipHandleMsg(null as BaseCustomBean?))
        assertNull(BaseCustomBean.parseMsgBean(""))
    }
}

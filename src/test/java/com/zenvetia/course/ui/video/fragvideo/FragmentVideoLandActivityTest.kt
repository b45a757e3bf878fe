package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import android.widget.ListView
import android.widget.TextView
import com.gensee.view.ChatEditText
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.greendao.entity.GenseeChatEntity
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentVideoLandActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    /**
     * The lesson page as the study dialog opens it: the course under the page's cache key, then
     * route /course/FragmentVideoLandActivity (the course route table is not in the build yet, so it
     * starts by its intent). The live lesson shows its name and teacher, the chat's grade badge the
     * user's gold from the server, and a message sent from the chat comes back from the room into
     * the chat list.
     */
    @Test
    fun theLiveLessonShowsAndAChatMessageIsSentIntoTheRoom() {
        CacheManager.getInstance().put("FragmentVideoLandActivity.courseEntity", CourseEntity().apply {
            courseId = 301
            courseName = "行书入门"
            courseTeacherName = "林老师"
            courseLiveStatus = 1
            courseOnShowId = "room-301"
        })
        val page = Robolectric.buildActivity(FragmentVideoLandActivity::class.java).setup().get()
        val grade = { page.findViewById<TextView>(R.id.item_onlive_chatroom_other_tv_grade) }
        rule.waitFor { grade()?.text?.toString() == "37" }
        assertEquals("行书入门", page.findViewById<TextView>(R.id.video_promote_course_name).text.toString())
        assertEquals("林老师", page.findViewById<TextView>(R.id.video_promote_teacher_name).text.toString())

        page.findViewById<ChatEditText>(R.id.fragment_video_chatroom_et_message).setText("老师好")
        page.findViewById<TextView>(R.id.fragment_video_chatroom_btn_send).performClick()

        val chat = page.findViewById<ListView>(R.id.fragment_video_chatroom_listview)
        rule.waitFor { chat.adapter.count == 1 }
        assertEquals("老师好", (chat.adapter.getItem(0) as GenseeChatEntity).msg.toString())
    }
}

package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.gensee.view.ChatEditText
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.greendao.entity.GenseeChatEntity
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    /**
     * The lesson page follows the network (NetStatusViewModel): a change to mobile data warns, and
     * declining to use it leaves the lesson.
     */
    @Test
    fun aChangeToMobileDataWarnsAndDecliningItLeavesTheLesson() {
        val connectivity = rule.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fun networkOf(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, networkOf(NetworkCapabilities.TRANSPORT_WIFI))
        CacheManager.getInstance().put("FragmentVideoLandActivity.courseEntity", CourseEntity().apply {
            courseId = 301; courseName = "行书入门"; courseLiveStatus = 1; courseOnShowId = "room-301"
        })
        val page = Robolectric.buildActivity(FragmentVideoLandActivity::class.java).setup().get()
        rule.waitFor { page.findViewById<TextView>(R.id.video_promote_course_name)?.text?.toString() == "行书入门" }

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, networkOf(NetworkCapabilities.TRANSPORT_CELLULAR))
        @Suppress("DEPRECATION")
        rule.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "省点流量吧" }.performClick()
        assertTrue(page.isFinishing)
    }

    /** Started without a course under its cache key, the page sets nothing up and still resumes. */
    @Test
    fun withoutItsCourseThePageStillResumes() {
        CacheManager.getInstance().remove("FragmentVideoLandActivity.courseEntity")
        val page = Robolectric.buildActivity(FragmentVideoLandActivity::class.java).setup()
        assertTrue(page.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.zenvetia.course.ui.video.newVideo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.CountdownDialog
import com.zenvetia.course.ui.video.newVideo.dialog.ChatToggleDialog
import com.zenvetia.course.ui.video.newVideo.dialog.VideoCourseDialog
import com.zenvetia.course.ui.video.newVideo.knowledge.KnowledgeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NewVideoOnliveActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    /** Opens a class on Wi-Fi the way the viewing history does (newIntent), and waits until it plays. */
    private fun openLiveClass(status: String = "ONLIVE"): NewVideoOnliveActivity {
        val page = launchOn(NetworkCapabilities.TRANSPORT_WIFI, status)
        rule.waitFor { page.findViewById<View>(R.id.activity_new_video_loading_layout).visibility == View.GONE }
        return page
    }

    private fun launchOn(transport: Int, status: String = "ONLIVE"): NewVideoOnliveActivity {
        val connectivity = rule.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetworkCapabilities.newInstance()
        shadowOf(network).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
        val course = CourseEntity().apply {
            courseId = 7301; courseOnShowId = "CS20301"; courseName = "唐诗鉴赏直播课"; courseTeacherName = "王老师"
            playWebcastId = "CS20301"
        }
        val intent = NewVideoOnliveActivity.newIntent(rule.app, course, 1, "", status, false, "melsanor")
        return Robolectric.buildActivity(NewVideoOnliveActivity::class.java, intent).setup().get()
    }

    /**
     * Off Wi-Fi the class waits for a connectivity change (ConnectionChangeReceiver); one that finds
     * mobile data asks first, and choosing to use it plays the class.
     */
    @Test
    fun offWifiAConnectivityChangeAsksBeforePlayingOnMobileData() {
        val page = launchOn(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isPlaying)

        rule.app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        texts(dialog.window!!.decorView).first { it.text.toString() == "任性开启" }.performClick()
        rule.waitFor { page.findViewById<View>(R.id.activity_new_video_loading_layout).visibility == View.GONE }
        assertTrue(page.isPlaying)
        assertEquals("CS20301", rule.server.lastRequest("course/live/playParams")!!.params()["classNumber"])
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Opens the more-operation panel from its icon. The icon's one-second click guard keeps the last
     * click's time across tests (the clock starts over in each), so it is cleared first.
     */
    private fun openMorePanel(page: NewVideoOnliveActivity): Fragment {
        DisplayUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        page.findViewById<View>(R.id.activity_new_video_iv_more_operation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page.supportFragmentManager.findFragmentById(R.id.fl_more_operation_act_new_video)!!
    }

    /**
     * The live page asks the server for the class's play parameters, plays the stream it names, and
     * shows the class: loading gone, the class and its teacher under the video.
     */
    @Test
    fun aLiveClassOpensWithItsPlayParametersAndShowsTheClass() {
        val page = openLiveClass()
        val sent = rule.server.lastRequest("course/live/playParams")!!.params()
        assertEquals(listOf("CS20301", "7301", "3"), listOf(sent["classNumber"], sent["teachUnitId"], sent["supplier"]))
        assertEquals("唐诗鉴赏直播课", page.findViewById<TextView>(R.id.video_promote_course_name).text.toString())
        assertEquals("王老师", page.findViewById<TextView>(R.id.video_promote_teacher_name).text.toString())
        assertTrue(page.isPlaying)
    }

    /** The more-operation panel opens from its icon; its chat switch closes the chat over the video and the panel. */
    @Test
    fun theMorePanelsChatSwitchClosesTheChatAndThePanel() {
        val page = openLiveClass()
        ChatToggleDialog.chatOpen = true
        val panel = openMorePanel(page)
        panel.requireView().findViewById<View>(R.id.tv_close_chat_more_opration).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChatToggleDialog.chatOpen)
        assertFalse(panel.isAdded)
        assertEquals(View.GONE, page.findViewById<View>(R.id.activity_on_video_chat_layout).visibility)
    }

    /** The panel's brief entry shows the class's brief once the class plays. */
    @Test
    fun theMorePanelsBriefShowsTheClass() {
        val page = openLiveClass()
        val panel = openMorePanel(page)
        panel.requireView().findViewById<View>(R.id.tv_brief_more_opration).performClick()
        val brief = ShadowDialog.getLatestDialog() as VideoCourseDialog
        assertTrue(brief.isShowing)
    }

    /** Leaving a live class from the float layer's back before attending asks with the minutes still to watch. */
    @Test
    fun leavingALiveClassEarlyAsksWithTheCountdown() {
        val page = openLiveClass()
        page.findViewById<View>(R.id.new_fragment_to_back_imageview).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as CountdownDialog).isShowing)
        assertFalse(page.isFinishing)
    }

    /** The teacher's floating window closes from its close button and comes back on restore. */
    @Test
    fun theTeachersFloatingWindowClosesAndComesBack() {
        val page = openLiveClass()
        val window = page.findViewById<View>(R.id.activity_new_video_rl_window_layout)
        page.findViewById<View>(R.id.activity_new_video_close_teacher).performClick()
        rule.waitFor { window.visibility == View.GONE }
        page.restoreTeacherWindow()
        rule.waitFor { window.visibility == View.VISIBLE }
    }

    /** A message typed in the chat room goes to the room and comes back into the chat list. */
    @Test
    fun aChatMessageSentInTheRoomIsListed() {
        val page = openLiveClass()
        page.sendChat("老师好", "老师好")
        rule.waitFor { page.chatMessages.size == 1 }
        assertEquals("老师好", page.chatMessages[0].msg.toString())
    }

    /**
     * A recorded class loads its chapter and knowledge points; choosing a point from the float
     * layer's list moves the video there, and the list then marks that point.
     */
    @Test
    fun aRecordedClassSeeksToTheChosenKnowledgePoint() {
        val page = openLiveClass("POINT")
        assertEquals("7301", rule.server.lastRequest("course/live/pointChapters")!!.params()["teachUnitId"])
        rule.waitFor { page.findViewById<View>(R.id.knowledge_im_tab_layout).visibility == View.VISIBLE }
        // the knowledge points load on their own: until they are in, the button shows the chapters instead
        rule.waitFor {
            page.findViewById<View>(R.id.tv_zhishidian).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog() is KnowledgeDialog || run { ShadowDialog.getLatestDialog()?.dismiss(); false }
        }
        pointRow(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.tv_zhishidian).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("平仄与对仗", pointRow(1).text.toString())
        assertEquals(0xFFCE0000.toInt(), pointRow(1).currentTextColor)
    }

    private fun pointRow(index: Int): TextView {
        val dialog = ShadowDialog.getLatestDialog() as KnowledgeDialog
        val rows = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return rows.getChildAt(index) as TextView
    }
}

package com.zenvetia.im

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** The IM part's screens: the class teachers list and the complaint page. */
class ImScreensTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** As the mine tab opens it: ImTeacherListActivity.start, an intent by class. */
    private fun open(userId: Int): ImTeacherListActivity {
        UserManager.userId.set(userId)
        return Robolectric.buildActivity(
            ImTeacherListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImTeacherListActivity::class.java)
        ).setup().get()
    }

    @Test
    fun listsTheClassTeachersAndNeedsTheImLoginToChat() {
        val activity = open(10001)
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals("王老师", first.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_layout).visibility)

        // No IM service runs here, so the user is never logged in to it.
        first.performClick()
        assertEquals("im未登录，请退出app重新进入", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aUserWithoutTeachersSeesTheEmptyState() {
        val activity = open(10002)
        waitFor { activity.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals("暂未分配班主任", activity.findViewById<TextView>(R.id.tv_empty).text.toString())
        assertEquals("10002", server.lastRequest("classTeacher/list").params()["userId"])
    }

    /** As a chat group's menu opens it: its route's class, with no live room. */
    @Test
    fun sendsTheChosenReasonOnlyOnceOneIsChosen() {
        val activity = Robolectric.buildActivity(
            ComplaintActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ComplaintActivity::class.java)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.complaint_list)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }

        activity.findViewById<TextView>(R.id.submit_button).performClick()
        assertEquals("请选择你要投诉的选项", ShadowToast.getTextOfLatestToast())

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val reason = list.getChildAt(1).findViewById<TextView>(R.id.tv_content)
        assertEquals("广告骚扰", reason.text.toString())
        reason.performClick()
        activity.findViewById<TextView>(R.id.submit_button).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "感谢您的关注，已收到您的投诉" }
        val sent = server.lastRequest("problem/save").params()
        assertEquals("2", sent["problemId"])
        assertEquals("GROUP", sent["type"])
    }
}

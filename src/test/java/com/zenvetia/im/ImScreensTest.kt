/*
 * Opens the IM screens as their callers do and runs each against a StubServer: the class teacher
 * list, the complaint page, a round's course materials and the post-forwarding picker. The tests
 * check what each screen lists, what request it sends and how it reacts to taps. Before each test
 * a fresh server starts and AppConfig, AppRuntime, MMKV and the image pipeline are set up. Tests
 * that depend on a user set UserManager.userId before building the page, because the teacher-list
 * request carries it as userId. The server's base-URL property is cleared after each test.
 */
package com.zenvetia.im

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.calligraphy.base.bean.CourseDataBean
import com.zenvetia.calligraphy.ui.bbs.postdetail.ShareTopicWrapBean
import com.zenvetia.im.entity.CourseDataInfoEntity
import app.userinfo.UserManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import image.ImagePipeline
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
/** The IM part's screens: the class teachers list, the complaint page and a group's course materials, and forwarding a post. */
class ImScreensTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // The image pipeline is built only while Fresco is uninitialised, so the process keeps the
        // one from the first test.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to 10000 ms, running 20 ms of main-looper work and sleeping 20 ms per round.
     * The final assert fails with "timed out" if the condition never held.
     */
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
        // The id must be set before setup, because the request the page sends on creation reads
        // it; aUserWithoutTeachersSeesTheEmptyState checks this.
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
        // For user 10001 the server's teacher reply yields two rows.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals("王老师", first.findViewById<TextView>(R.id.tv_name).text.toString())
        // With teachers listed, the empty layout stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_layout).visibility)

        // No IM service runs here, so the user is never logged in to it.
        first.performClick()
        // No IM login exists in this test, so a tap on a teacher shows the not-logged-in toast
        // instead of opening a chat.
        assertEquals("im未登录，请退出app重新进入", ShadowToast.getTextOfLatestToast())
    }

    /** Closing the teachers page lets go of its IM conversation listener, so the IM layer keeps no old page's view model. */
    @Test
    fun closingTheTeachersPageStopsListeningToConversations() {
        val manager = V2TIMManager.getConversationManager()
        // Reads the conversation manager's private "listeners" list by reflection. The same list
        // object is checked after setup and after destroy, so both counts come from one
        // collection.
        val listeners = manager.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(manager) as List<*>
        val before = listeners.size
        UserManager.userId.set(10002)
        val page = Robolectric.buildActivity(
            ImTeacherListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImTeacherListActivity::class.java)
        ).setup()
        // Building the page through setup adds exactly one conversation listener.
        assertEquals(before + 1, listeners.size)
        // Taking the page through pause, stop and destroy must remove that listener, bringing the
        // count back to where it started.
        page.pause().stop().destroy()
        assertEquals(before, listeners.size)
    }

    @Test
    fun aUserWithoutTeachersSeesTheEmptyState() {
        val activity = open(10002)
        // User 10002 gets no teachers, so the empty layout turns VISIBLE with the no-head-teacher
        // text.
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
        // Waits for at least three reasons, because row index 1 is used below.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }

        // Submitting with nothing picked shows the choose-a-reason toast.
        activity.findViewById<TextView>(R.id.submit_button).performClick()
        assertEquals("请选择你要投诉的选项", ShadowToast.getTextOfLatestToast())

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The second row holds "广告骚扰"; tapping it selects that reason for the next submit.
        val reason = list.getChildAt(1).findViewById<TextView>(R.id.tv_content)
        assertEquals("广告骚扰", reason.text.toString())
        reason.performClick()
        activity.findViewById<TextView>(R.id.submit_button).performClick()

        // The thanks toast appears only after the save request is answered, so the test waits for
        // it rather than asserting at once.
        waitFor { ShadowToast.getTextOfLatestToast() == "感谢您的关注，已收到您的投诉" }
        // The request carries the chosen reason's id and the type GROUP.
        val sent = server.lastRequest("problem/save").params()
        assertEquals("2", sent["problemId"])
        assertEquals("GROUP", sent["type"])
    }

    /** As a class group's input bar opens it: the course package as "bundleData", the group's id beside it. */
    @Test
    fun listsTheRoundsMaterialsUnderTheTypesThatHaveSome() {
        UserManager.userId.set(10001)
        // The reply lists one file with courseType 2; pager tabs are built only for types that
        // have files.
        server.answer("stApi/sartreApp/material/database/query", """{"code":200,"msg":"success","data":[
            {"id":1,"courseId":5,"courseName":"第一课","fileName":"笔画.pdf","filePath":"http://127.0.0.1/a.pdf","fileSize":9,"fileType":1,"courseType":2}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDataListActivity::class.java)
            .putExtra("bundleData", CourseDataBean(7, "二〇二六春季书法提高班", true))
            .putExtra("bundleDataExt", "group9")
        val activity = Robolectric.buildActivity(CourseDataListActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The pager stays empty until the material query is answered.
        waitFor { (pager.adapter?.count ?: 0) > 0 }

        // A name longer than ten characters is cut to ten and an ellipsis.
        assertEquals("二〇二六春季书法提高…", activity.title.toString())
        // roundId is the CourseDataBean's first constructor argument, 7, sent as text.
        assertEquals("7", server.lastRequest("material/database/query").params()["roundId"])
        // Of the round's two types only the second has files, so it is the one tab.
        assertEquals(1, pager.adapter!!.count)
        val list = activity.findViewById<RecyclerView>(R.id.course_rv)
        // The list shows two items for the one file in the reply; the first is that file's entity.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        val items = (list.adapter as MultiTypeAdapter).items
        assertEquals("笔画.pdf", (items[0] as CourseDataInfoEntity).fileName)
        // The tab layout is visible even with a single tab.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_layout).visibility)
    }

    /** As a post's share panel opens it: the post as "bundleData". */
    @Test
    fun forwardsAPostToTheTickedGroup() {
        UserManager.userId.set(10001)
        // The reply has one group (groupType 0) and the same teacher twice (groupType 1); the page
        // must show the teacher only once.
        server.answer("stApi/sartreApp/contacts/list", """{"code":200,"msg":"success","data":[
            {"groupType":0,"imGroupId":"group-7","roundName":"春季班","roundId":7},
            {"groupType":1,"imUserId":"teacher-3","rosterName":"王老师"},
            {"groupType":1,"imUserId":"teacher-3","rosterName":"王老师"}]}""")
        server.answer("live/tencentApi/imGroupUser/list", """{"code":200,"msg":"success","data":[]}""")
        val post = ShareTopicWrapBean(null, null, "楷书", postId = 31, senderUserId = 5, senderUserName = "小李",
            senderAvatar = null, postContent = "今天练了楷书", coverPageUrl = null, authorType = 0,
            authorTypeLabel = null, videoRatio = null)
        val intent = Intent(RuntimeEnvironment.getApplication(), ForwardSelectActivity::class.java).putExtra("bundleData", post)
        val activity = Robolectric.buildActivity(ForwardSelectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // Two sections: the group, and the head teacher once.
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        activity.findViewById<View>(R.id.tv_send).performClick()
        // Sending with no target ticked shows the generic error toast and keeps the page open.
        assertEquals("出现异常，请稍后再试", ShadowToast.getTextOfLatestToast())

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Tapping row 1, the group, ticks it, reveals the send bar with the group's roundName as
        // title, and sets the count to one.
        list.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_send_message).visibility)
        assertEquals("春季班", activity.findViewById<TextView>(R.id.tv_send_title).text.toString())
        assertEquals("发送·1", activity.findViewById<TextView>(R.id.tv_send).text.toString())

        activity.findViewById<View>(R.id.tv_send).performClick()
        // With one target ticked, send finishes the page once the forward is done.
        waitFor { activity.isFinishing }
    }
}

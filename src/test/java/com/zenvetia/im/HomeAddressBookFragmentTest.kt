package com.zenvetia.im

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** The main screen's address-book tab, as MainPagerAdapter creates it for CourseType.ADDRESS_BOOK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAddressBookFragmentTest {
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

    @Test
    fun listsTheGroupsAndTeachersAndATeacherOpensTheOneToOneChat() {
        server.answer(
            "stApi/sartreApp/contacts/list",
            """{"code":200,"msg":"success","data":[
              {"groupType":0,"imGroupId":"g_31","imGroupName":"书法一班","lastMsg":"今晚八点上课"},
              {"groupType":1,"imUserId":"teacher_2001","rosterName":"王老师"}]}"""
        )
        UserManager.userId.set(10001)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeAddressBookFragment.newInstance()).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.rv_address_book)
        waitFor { list.adapter?.itemCount == 2 }
        assertTrue(server.lastRequest("contacts/list").body.contains("\"userId\":10001"))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val group = list.getChildAt(0)
        assertEquals("书法一班", group.findViewById<TextView>(R.id.tv_address_book_name).text.toString())
        assertEquals("今晚八点上课", group.findViewById<TextView>(R.id.tv_address_book_message).text.toString())
        val teacher = list.getChildAt(1)
        assertEquals("王老师", teacher.findViewById<TextView>(R.id.tv_address_book_name).text.toString())

        teacher.performClick()
        assertTrue(ShadowLog.getLogsForTag("TUICore").any { "TUIC2CChatActivity" in it.msg && "teacher_2001" in it.msg })
    }
}

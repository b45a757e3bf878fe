package com.zenvetia.course.ui.free

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeCourseListActivityTest {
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

    /** The free courses screen lists the free series' lessons with their teacher, time and status. */
    @Test
    fun theFreeSeriesLessonsAreListed() {
        val page = Robolectric.buildActivity(FreeCourseListActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_free_course)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("考前串讲：管理学原理", row.findViewById<TextView>(R.id.tv_item_tip).text.toString())
        assertEquals("王老师  12-17 19:30", row.findViewById<TextView>(R.id.tv_item_teacher_time).text.toString())
        assertEquals("直播中", row.findViewById<TextView>(R.id.tv_go_course).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_no_data).visibility)
    }

    /** A refused answer shows the placeholder with its retry button, which asks again. */
    @Test
    fun aRefusedAnswerShowsTheRetryPlaceholder() {
        server.answer("freeCourse/getFreeSeriesCourse", """{"rs":0,"rsdesp":"busy"}""")
        val page = Robolectric.buildActivity(FreeCourseListActivity::class.java).setup().get()
        waitFor { page.findViewById<View>(R.id.layout_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.rv_free_course).visibility)
        fun asked() = server.requests().count { it.path.endsWith("freeCourse/getFreeSeriesCourse") }
        val before = asked()
        page.findViewById<View>(R.id.layout_no_data).findViewById<View>(R.id.btn_no_network_refresh).performClick()
        waitFor { asked() > before }
    }
}

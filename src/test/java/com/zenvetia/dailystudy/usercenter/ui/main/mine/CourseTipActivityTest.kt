package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class CourseTipActivityTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The class reminders, as the message centre opens them: each reminder under its own time row, the first page asked for with type CLASS_REMIND. */
    @Test
    fun theRemindersShowEachUnderItsTime() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val intent = Intent(app, CourseTipActivity::class.java).putExtra("bundleData", "CLASS_REMIND").putExtra("bundleDataExt1", "课提醒")
        val page = Robolectric.buildActivity(CourseTipActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(res.R.id.rv_content)
        val end = System.currentTimeMillis() + 10000
        while (page.adapter.itemCount < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 3000)

        assertEquals("课提醒", page.title.toString())
        val request = server.requests().single { it.path.endsWith("message/classTip/list") }
        assertEquals("CLASS_REMIND", request.params()["msgType"])
        assertEquals("1", request.params()["pageNum"])
        assertEquals(4, page.adapter.itemCount)
        assertEquals(-1, page.adapter.getItem(0).id)
        assertEquals("楷书基础第 3 课", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(res.R.id.tv_course_name).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(res.R.id.retry_view).visibility)
    }
}

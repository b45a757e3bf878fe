/*
 * Shows HomeAddressBookFragment in a bare FragmentActivity against a StubServer. It checks the
 * rows and unread badge built from the contacts reply, the toast shown when a row is tapped
 * without an IM login, and the empty view for an empty reply. Before each test the server starts
 * and AppConfig, AppRuntime, MMKV and Fresco are set up before any view is built. After each test
 * the StubServer base-URL system property is cleared so the next test sets its own.
 */
package com.zenvetia.im

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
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

/** The main screen's address-book tab, as its pager adds it. */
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
        // Fresco keeps one global pipeline for the whole process, so it is initialised only by the
        // first test that gets here.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to 10000 ms. Each round runs main-looper tasks due in the next 20 ms, then
     * sleeps 20 ms so replies on other threads can land. The final assert fails with "timed out"
     * if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun showTab(): View {
        // commitNow adds the fragment at once, so its view is in the content frame when this
        // returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeAddressBookFragment.newInstance()).commitNow()
        return activity.findViewById(android.R.id.content)
    }

    @Test
    fun listsGroupsAndContactsAndAsksForTheImLoginOnATap() {
        val view = showTab()
        val list = view.findViewById<RecyclerView>(R.id.address_book_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // Giving the list a 1080 by 1920 layout makes it bind child views; before this childCount
        // is 0 and getChildAt finds nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.address_book_name).text.toString()
        }
        // No answer is registered in this test, so these rows and their order come from what
        // StubServer returns for the contacts path by default.
        assertEquals(listOf("书法一班", "王老师"), names)
        assertEquals("2", list.getChildAt(0).findViewById<TextView>(R.id.address_book_unread).text.toString())

        // No IM login on this host: a chat cannot open, the tab says why.
        list.getChildAt(0).performClick()
        assertEquals("im未登录，请退出app重新进入", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyListShowsTheEmptyText() {
        // A success code with an empty data array must make the empty view VISIBLE, or waitFor
        // fails with "timed out".
        server.answer("stApi/sartreApp/contacts/list", "{\"code\": 20000, \"msg\": \"success\", \"data\": []}")
        val view = showTab()
        waitFor { view.findViewById<View>(R.id.address_book_empty).visibility == View.VISIBLE }
    }
}

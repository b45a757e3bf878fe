/*
 * Hosts the public-class fragment for user 42 against a stub server and waits for the series page
 * with skuId 11. It checks that the page has one class with two videos. It then clicks a video and
 * reads back what was cached as last studied.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Application
import android.os.Looper
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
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
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicClassFragmentNewTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        // Set before the fragment exists, so the series request carries userId 42.
        UserManager.userId.set(42)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Unlike the helpers in the other tests, this one fails with "timed out" when the condition
     * never holds within ten seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The study tab's public classes: a page per public-course series of the user, a series' page
     * lists its classes with their videos, and a video opened is remembered as the last studied.
     */
    @Test
    fun aSeriesPageListsItsClassesAndRemembersTheVideoOpened() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PublicClassFragmentNew.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A child page counts only once its view exists, so a page that is built but has no view
        // yet is skipped.
        fun page(skuId: Int) = fragment.childFragmentManager.fragments
            .firstOrNull { it is PublicClassLabelFragment && it.skuBean?.skuId == skuId && it.view != null } as PublicClassLabelFragment?
        waitFor { page(11) != null }
        assertEquals("42", server.lastRequest("getPublicCourseSkuId").params()["userId"])

        val list = page(11)!!.requireView().findViewById<ExpandableListView>(com.zenvetia.appblogic.R.id.expand_list_view)
        // The adapter may be null until the page binds, hence the safe call.
        waitFor { list.expandableListAdapter?.groupCount == 1 }
        assertEquals("楷书十讲", (list.expandableListAdapter.getGroup(0) as com.zenvetia.dailystudy.learn.entity.PublicClassBean).totalTitle)
        assertEquals(2, list.expandableListAdapter.getChildrenCount(0))

        list.expandGroup(0)
        // flat positions: 0 the class, 1 and 2 its videos
        list.performItemClick(null, 2, 0)
        // Read back with an empty default, so a missing save fails the match.
        assertEquals("113457", CacheStore.getString("publicClassLastStudyKey", ""))
    }
}

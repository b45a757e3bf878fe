/*
 * Starts a stub HTTP server and initializes the app's config, runtime, MMKV, image pipeline, login
 * flag and router in that order. It then opens the course detail page the way start() launches it
 * and waits for the price to render. A tap on buy is expected to claim a free course (type "2")
 * and show the teacher WeChat dialog, or to place an order for a paid one (type "3").
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.userinfo.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseAddTeacherWXDialog
import image.ImagePipeline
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
class NewCourseDetailActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        // The user is marked logged in before any page opens.
        AppPreferences.loginStatus.set(true)
        RouteNavigator.init(app)
    }

    @After
    fun forgetTheServer() {
        // Clears the StubServer base URL system property after each test, so its value does not
        // carry into later tests.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to 10 seconds, and each round runs 20 ms of main-looper time and sleeps 20 ms
     * of real time so that network threads can answer. It ends with an assertion, so a timeout
     * fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** As a quality course card opens it (its route with courseId and type): the course and its price. */
    private fun open(courseId: String, type: String): NewCourseDetailActivity {
        NewCourseDetailActivity.start(app, courseId, type)
        // start() only records the intent on the shadow application; nextStartedActivity takes
        // that intent so the activity gets exactly the extras start() set.
        val page = Robolectric.buildActivity(NewCourseDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val price = page.findViewById<TextView>(com.zenvetia.appblogic.R.id.price_text)
        // An empty price text means the course detail response has not been rendered yet.
        waitFor { price.text.isNotEmpty() }
        return page
    }

    @Test
    fun aFreeCourseIsTakenAndItsTeachersWechatShown() {
        val page = open("7", "2")
        // lastRequest returns the latest call to that path, and the !! fails if the page never
        // asked for the course detail.
        assertEquals("7", server.lastRequest("discovery/courseDetail")!!.params()["courseId"])

        page.findViewById<View>(com.zenvetia.appblogic.R.id.buy_button).performClick()

        waitFor { page.supportFragmentManager.fragments.any { it is AdvertiseAddTeacherWXDialog } }
        // For course 7 the claim request is expected to carry itemNo "IT7".
        assertEquals("IT7", server.lastRequest("discovery/receiveFreeCourse")!!.params()["itemNo"])
    }

    @Test
    fun aPaidCourseIsOrdered() {
        val page = open("8", "3")

        page.findViewById<View>(com.zenvetia.appblogic.R.id.buy_button).performClick()

        // Waits for the order request to reach the server, because the click does not send it at
        // once.
        waitFor { server.lastRequest("productItem/createOrder") != null }
        assertEquals("IT8", server.lastRequest("productItem/createOrder")!!.params()["itemNo"])
    }
}

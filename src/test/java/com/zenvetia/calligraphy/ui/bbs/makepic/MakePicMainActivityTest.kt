/*
 * Starts a StubServer and sets up AppConfig, AppRuntime, MMKV and AppHolder for each test. It then
 * builds MakePicMainActivity and polls the main looper until the Banner has an adapter, so the
 * stubbed banner list has been loaded. With no user logged in, a tap on the album button must show
 * a CommonDialog2. After the test the stub server's base URL property is cleared.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import android.app.Application
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.to.aboomy.pager2banner.Banner
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.module.bbs.R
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MakePicMainActivityTest {
    /**
     * A new server is started before each test.
     */
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppHolder.getOrCreate(app)
    }

    @After
    fun forgetTheServer() {
        // This clears the property named by BASE_URL_PROPERTY, so the next test does not reach
        // this server through it.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The entry lists the banners the server gives; a logged-out user picking from the album is asked to log in first. */
    @Test
    fun theBannersShowAndTheAlbumAsksALoggedOutUserToLogIn() {
        // Two banners are stubbed, one with a frameId and one with a sceneId, and both must be
        // listed.
        server.answer("miniMallFreeStudy/frame/banner/list", """{"code":200,"msg":"ok","data":[
            {"showImageUrl":"http://127.0.0.1/b1.png","frameId":3},{"showImageUrl":"http://127.0.0.1/b2.png","sceneId":4}]}""")
        val screen = Robolectric.buildActivity(MakePicMainActivity::class.java).setup().get()
        val banner = screen.findViewById<Banner>(R.id.banner)
        val end = System.currentTimeMillis() + 10000
        // Each pass moves the looper clock on 20 ms and sleeps 20 ms of real time, giving up after
        // 10000 ms.
        while (banner.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // If the wait timed out, the adapter is null and null does not equal 2.
        assertEquals(2, banner.adapter?.itemCount)

        screen.findViewById<View>(R.id.album_button).performClick()
        // Idling runs the posted work that shows the dialog; getLatestDialog returns the most
        // recent dialog shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is CommonDialog2)
    }
}

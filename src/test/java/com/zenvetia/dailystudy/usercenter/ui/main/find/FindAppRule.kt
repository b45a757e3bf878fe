package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import image.ImagePipeline
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The find screens' set-up as the app's start makes it: the stand-in server, the settings, the
 * key-value store, the image pipeline and a logged-in user; the server's address is dropped after.
 */
class FindAppRule : ExternalResource() {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        AppPreferences.loginStatus.set(true)
    }

    override fun after() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until done holds (the server answers on its own threads), at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The rows a list shows once laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}

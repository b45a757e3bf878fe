package com.zenvetia.course

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * The course screens' set-up as the app's start makes it: the stand-in server, the settings, the
 * key-value store and the image pipeline; the server's address is dropped after.
 */
class CourseAppRule : ExternalResource() {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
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

    /** The row at position once the list is laid out on a phone-sized screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

package com.zenvetia

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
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
 * The app's set-up as its start makes it: the stand-in server, the settings, the key-value store and
 * (when images) the image pipeline; the server's address is dropped after.
 */
open class AppRule(private val images: Boolean = true) : ExternalResource() {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // The default view-model factory keeps the Application of the first test that made one, so
        // a later test's view models would read an earlier Application (and its databases).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (images && !Fresco.hasBeenInitialized()) ImagePipeline.init(app)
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
}

/*
 * Sets up the stub server and app runtime as the other make-pic test does, and also sets up Fresco
 * and grants the storage permissions. The test writes a small PNG to the cache, shows
 * MakePicSharePosterDialog for it in a bare AppCompatActivity, and polls until the dialog's
 * callback reports a saved path. It then checks that the QR-code request named the frame page as
 * its source and that the reported path is an existing file.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import java.io.File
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
class MakePicSharePosterDialogTest {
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
        // Fresco's setup lasts for the whole process, so it is initialised only if it has not been
        // already.
        if (!Fresco.hasBeenInitialized()) {
            // The pipeline uses BUFFER_MEMORY chunks rather than the default chunk type.
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
        // The shadow application grants read and write access to external storage before the
        // dialog runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun forgetTheServer() {
        // This clears the property named by BASE_URL_PROPERTY, so the next test does not reach
        // this server through it.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The poster of a made picture asks for the frame page's QR code, then renders itself to a file for the caller. */
    @Test
    fun thePosterIsRenderedToAFileForTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "made.png")
        // The picture is a 60 by 40 ARGB_8888 bitmap. PNG ignores the quality value of 100, and
        // use closes the stream.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var saved: String? = null
        // Only the callback's first argument, the saved path, is kept.
        MakePicSharePosterDialog.newInstance(picture.path, 0) { path, _ -> saved = path }
            .show(activity.supportFragmentManager, "MakePicSharePosterDialog")
        val end = System.currentTimeMillis() + 10000
        // Each pass moves the looper clock on 100 ms but sleeps only 20 ms of real time, giving up
        // after 10000 ms.
        while (saved == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // sourceCode must be "addframe".
        assertEquals("addframe", server.lastRequest("qrCode/getQrCodeUrl")!!.params()["sourceCode"])
        // If the wait timed out, saved is still null and the !! fails the test.
        assertTrue(File(saved!!).isFile)
    }
}

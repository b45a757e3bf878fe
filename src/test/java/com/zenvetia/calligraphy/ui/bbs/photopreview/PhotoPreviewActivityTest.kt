/*
 * Opens the photo viewer under Robolectric on three remote pictures. The first test checks its
 * index label, its praise area and the result it hands back on close; the second checks that a
 * logged-out like only asks to log in. Before each test a stub server is started and config,
 * runtime, MMKV and Fresco are set up. After each test the server's base-URL system property is
 * cleared, so it does not carry into later tests.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.module.bbs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class PhotoPreviewActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        // The server is started first; its base URL is published through the system property that
        // the @After method clears.
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco may only be initialized once per process, so the guard lets this setup run before
        // every test.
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
     * The URLs are not checked; only the list size of 3 matters, because it is the denominator of
     * the index label.
     */
    private val pictures = listOf(ImageBean("https://img.example/a.jpg"), ImageBean("https://img.example/b.jpg"), ImageBean("https://img.example/c.jpg"))

    /** The viewer opens on the picture tapped, counts from one, and its close hands the post's praise count back. */
    @Test
    fun theViewerOpensOnThePictureTappedAndHandsBackThePraise() {
        // The start index is zero-based: 1 opens the second picture, which is shown as "2/3".
        val intent = PhotoPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), pictures, 1,
            showLikeButton = true, praiseCount = 3, praised = true, postId = 7)
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", activity.findViewById<TextView>(R.id.tv_index).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_praise).visibility)
        activity.findViewById<View>(R.id.iv_close).performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // No like happened, so the count 3 and praised = true come back exactly as they were
        // passed in.
        assertEquals(3, result.resultIntent.getIntExtra("bundleDataExt", -1))
        assertEquals(true, result.resultIntent.getBooleanExtra("bundleDataExt1", false))
    }

    /** Liking a picture needs a login: a logged-out tap asks to log in and sends nothing. */
    @Test
    fun aLoggedOutLikeAsksToLogIn() {
        // praised is left at its default here; only the count and post id are given.
        val intent = PhotoPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), pictures, 0,
            showLikeButton = true, praiseCount = 3, postId = 7)
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.layout_praise).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog appearing after the tap stands for the login prompt.
        assertNotNull(ShadowDialog.getLatestDialog())
        // A null here means that no request with "praise" in its path reached the stub server.
        assertNull(server.lastRequest("praise"))
    }
}

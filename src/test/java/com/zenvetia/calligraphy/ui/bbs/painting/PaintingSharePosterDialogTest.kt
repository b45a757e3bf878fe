/*
 * Checks the painting share posters against a StubServer started for each test. It covers the
 * poster's title, author and dynasty, the QR code request with the famous-painting source code,
 * cutting long titles, the choice poster's card, and the storage permission asked before sharing
 * to WeChat. Setup initializes app config, runtime, MMKV and Fresco before any dialog is shown.
 * Each dialog is shown on its own AppCompatActivity with the main looper idled, so its view
 * exists.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import android.Manifest
import app.resources.ViewIds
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
class PaintingSharePosterDialogTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco is initialized only when hasBeenInitialized reports it is not, so repeated setups
        // do not initialize it twice; BUFFER_MEMORY selects ByteBuffer-backed memory chunks
        // instead of native ones.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun forgetTheServer() {
        // Clears the system property holding the stub server's base URL, so no later test reads
        // this test's address.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun show(painting: PaintingDetailDataObject): PaintingSharePosterDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaintingSharePosterDialog.newInstance(painting, "")
        dialog.show(activity.supportFragmentManager, "PaintingSharePosterDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** The poster names the painting, its painter and dynasty, and asks the server for the famous-painting QR code. */
    @Test
    fun thePosterShowsThePaintingAndAsksForItsQrCode() {
        // The three texts are checked right after the dialog is shown; only the QR code request is
        // waited for.
        val view = show(PaintingDetailDataObject(opusId = 5, opusName = "清明上河图", opusAuthor = "张择端", opusTime = "北宋")).requireView()
        assertEquals("清明上河图", view.findViewById<TextView>(ViewIds.title).text.toString())
        assertEquals("张择端", view.findViewById<TextView>(ViewIds.author).text.toString())
        assertEquals("北宋", view.findViewById<TextView>(ViewIds.dynasty).text.toString())
        // Polls for up to 10000 ms: idleFor runs main-looper tasks due within 20 ms of simulated
        // time, and Thread.sleep gives real time to work off the main thread. If the deadline
        // passes, the !! below fails the test with a NullPointerException.
        val end = System.currentTimeMillis() + 10000
        while (server.lastRequest("qrCode/getQrCodeUrl") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals("famouspainting", server.lastRequest("qrCode/getQrCodeUrl")!!.params()["sourceCode"])
    }

    /** Names longer than seven characters are cut to seven and an ellipsis. */
    @Test
    fun aLongTitleIsCutAfterSevenCharacters() {
        // "千里江山图卷全景长卷" has ten characters; the first seven, "千里江山图卷全", are kept and "..." is
        // appended.
        val view = show(PaintingDetailDataObject(opusName = "千里江山图卷全景长卷")).requireView()
        assertEquals("千里江山图卷全...", view.findViewById<TextView>(ViewIds.title).text.toString())
    }

    /** The share-channel poster (WeChat or the circle) shows the same painting card. */
    @Test
    fun theChoicePosterShowsThePainting() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The choice poster is looked up through the same title and author view ids as the plain
        // poster, so the same lookups apply to both.
        val dialog = PaintingSharePosterChoiceDialog.create2(PaintingDetailDataObject(opusName = "溪山行旅图", opusAuthor = "范宽"), "")
        dialog.show(activity.supportFragmentManager, "PaintingSharePosterChoiceDialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("溪山行旅图", dialog.requireView().findViewById<TextView>(ViewIds.title).text.toString())
        assertEquals("范宽", dialog.requireView().findViewById<TextView>(ViewIds.author).text.toString())
    }

    /** Sharing the choice poster needs the storage permission: without it, a tap on WeChat asks the system for it. */
    @Test
    fun sharingTheChoicePosterAsksForStorageFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaintingSharePosterChoiceDialog.create2(PaintingDetailDataObject(opusName = "溪山行旅图"), "")
        dialog.show(activity.supportFragmentManager, "PaintingSharePosterChoiceDialog")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<android.view.View>(ViewIds.wechat_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastRequestedPermission is the permission request Robolectric recorded from the
        // activity; the check only needs WRITE_EXTERNAL_STORAGE to be among the requested names.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}

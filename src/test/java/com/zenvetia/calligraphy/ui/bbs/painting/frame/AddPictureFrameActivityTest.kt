/*
 * Checks the add-picture-frame screen against a per-test StubServer. Its frame tab requests the
 * first page of frames and lists them. After the activity is recreated, both the frame tab and the
 * scene tab list their items again, and a tapped frame is still handled. Setup initializes config,
 * runtime, MMKV, the app holder and Fresco. Each wait steps the main looper against a real-time
 * deadline, sleeping between steps so that work off the main thread can finish.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.bbs.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class AddPictureFrameActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppHolder.getOrCreate(app)
        if (!Fresco.hasBeenInitialized()) {
            // Fresco is initialized only when it has not been yet, using ByteBuffer-backed memory
            // chunks instead of native ones.
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The frame tab lists the frames the server gives, a page at a time, for the cropped picture. */
    @Test
    fun theFrameTabListsTheFrames() {
        // Two frames on a single last page; only frame 5 carries useVipStatus.
        server.answer("miniMallFreeStudy/frame/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,
            "list":[{"frameId":3,"thumbnailImageUrl":"http://127.0.0.1/f3.png"},{"frameId":5,"thumbnailImageUrl":"http://127.0.0.1/f5.png","useVipStatus":1}]}}""")
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "cropped.jpg")
        // Writes a 60 × 40 JPEG to the cache directory and passes its file Uri in the
        // bundleDataExt extra as the picture the screen opens on.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = android.content.Intent(app, AddPictureFrameActivity::class.java).putExtra("bundleDataExt", Uri.fromFile(picture))
        val screen = Robolectric.buildActivity(AddPictureFrameActivity::class.java, intent).setup().get()
        fun frames() = screen.findViewById<RecyclerView>(R.id.frame_rv)?.adapter?.itemCount
        val end = System.currentTimeMillis() + 10000
        while (frames() != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(2, frames())
        // The first request asks for page 1, sent as the string "1".
        assertEquals("1", server.lastRequest("frame/list")!!.params()["pageNum"])
    }

    /** Both tabs come back with their lists when the screen is rebuilt (rotation, a restored process), and a tapped frame still reaches the screen. */
    @Test
    fun theTabsSurviveTheirScreenBeingRebuilt() {
        server.answer("miniMallFreeStudy/frame/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,
            "list":[{"frameId":3,"thumbnailImageUrl":"http://127.0.0.1/f3.png"},{"frameId":5,"thumbnailImageUrl":"http://127.0.0.1/f5.png","useVipStatus":1}]}}""")
        server.answer("miniMallFreeStudy/frame/sceneList", """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,
            "list":[{"sceneId":7,"thumbnailImageUrl":"http://127.0.0.1/s7.png"}]}}""")
        val app = RuntimeEnvironment.getApplication()
        // No picture extra is given here; only the tab lists and the frame tap are checked.
        val intent = android.content.Intent(app, AddPictureFrameActivity::class.java)
        // setup() returns the ActivityController, and every lookup goes through screen.get()
        // because recreate() replaces the activity instance.
        val screen = Robolectric.buildActivity(AddPictureFrameActivity::class.java, intent).setup()
        fun frames() = screen.get().findViewById<RecyclerView>(R.id.frame_rv)?.adapter?.itemCount
        // singleOrNull gives null when there is no scene fragment or more than one, so the wait
        // also fails if rebuilding leaves a duplicate; the scene fragment's list reuses the
        // frame_rv id.
        fun scenes() = screen.get().supportFragmentManager.fragments.filterIsInstance<AddPictureSceneFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.frame_rv)?.adapter?.itemCount
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
        waitFor { frames() == 2 && scenes() == 1 }
        // recreate() takes the activity through destruction and a new creation with saved state,
        // as a rotation does.
        screen.recreate()
        // The wait also requires a view holder at position 0, so the rebuilt list has laid out the
        // row about to be clicked.
        waitFor { frames() == 2 && scenes() == 1 && screen.get().findViewById<RecyclerView>(R.id.frame_rv).findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, frames())
        assertEquals(1, scenes())
        screen.get().findViewById<RecyclerView>(R.id.frame_rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first frame, whose stub entry has no useVipStatus, leaves the VIP layout
        // hidden.
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.layout_vip).visibility)
    }
}

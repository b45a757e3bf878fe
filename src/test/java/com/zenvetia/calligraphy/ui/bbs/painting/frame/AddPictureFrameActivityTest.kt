package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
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
        server.answer("miniMallFreeStudy/frame/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,
            "list":[{"frameId":3,"thumbnailImageUrl":"http://127.0.0.1/f3.png"},{"frameId":5,"thumbnailImageUrl":"http://127.0.0.1/f5.png","useVipStatus":1}]}}""")
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "cropped.jpg")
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
        assertEquals("1", server.lastRequest("frame/list")!!.params()["pageNum"])
    }
}

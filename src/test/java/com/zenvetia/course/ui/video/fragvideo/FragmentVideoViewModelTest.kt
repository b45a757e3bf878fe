package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import android.os.Looper
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.ui.video.fragvideo.gift.GiftManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentVideoViewModelTest {
    private lateinit var server: StubServer
    private lateinit var model: FragmentVideoViewModel

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        model = FragmentVideoViewModel(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The replay's short videos come from the server; a play time falls in the clip whose running
     * end passes it, and the next clip follows the current one until the last.
     */
    @Test
    fun theShortVideosAreLoadedAndFollowThePlayTime() {
        model.queryFragData(7, 8, "P-1")
        waitFor { model.shortVideoList.value != null }
        val sent = server.lastRequest("fragment/getVideoQuestionInfoByUnitId").params()
        assertEquals("7", sent["unitId"])
        assertEquals("P-1", sent["paperCode"])
        val clips = model.shortVideoList.value!!
        assertEquals(3, clips.size)
        assertEquals(clips[1], model.findVideoAtTime(25))
        assertEquals(clips[2], model.findVideoAtTime(100))

        model.currentShortVideo.value = clips[1]
        model.nextShortVideo()
        assertEquals(clips[2], model.currentShortVideo.value)
        model.nextShortVideo()
        assertEquals(clips[2], model.currentShortVideo.value)
    }

    /** A clip starts where the clips before it end, so the second of 10 s, 20 s and 30 s starts at 10 s. */
    @Test
    fun aClipStartsWhereTheClipsBeforeItEnd() {
        model.queryFragData(7, 8, "P-1")
        waitFor { model.shortVideoList.value != null }
        assertEquals(10L, model.getVideoStartTime(model.shortVideoList.value!![1]))
    }

    /** A gift another member sends in the room queues the animation of that gift from the room's list. */
    @Test
    fun aReceivedGiftQueuesItsAnimation() {
        model.getLiveGiftList()
        waitFor { model.giftListData.value != null }
        GiftManager.pendingGifts().clear()
        model.onLiveGiftMessage(ImLiveReceiveMsgNotify.DataBean("u-9", "小明", "", 1, 6,
            """{"id":2,"name":"鲜花","price":10,"count":1}""", 0))
        assertEquals(listOf("http://127.0.0.1/gift/flower.zip"), GiftManager.pendingGifts())
    }
}

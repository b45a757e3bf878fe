package com.zenvetia.bf.vm

import android.app.Application
import app.userinfo.UserManager
import com.zenvetia.bf.BfAppRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFFragmentVideoViewModelTest {
    @get:Rule
    val rule = BfAppRule()
    private val server get() = rule.server
    private lateinit var model: BFFragmentVideoViewModel

    @Before
    fun startTheApp() {
        val app = rule.app
        UserManager.nickName.set("学员甲")
        model = BFFragmentVideoViewModel(app)
    }

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * The learn page asks when the teacher evaluation pops up: the server's time for this user, or
     * 600 when the server fails.
     */
    @Test
    fun theEvaluationPopTimeIsTheServersOr600() {
        model.fetchEvaluatePopTime()
        waitFor { model.getEvaluatePopTimeLiveData().value != null }
        assertEquals(900, model.getEvaluatePopTimeLiveData().value)
        assertEquals("42", server.lastRequest("evaluate/popTime").params()["userId"])

        server.answer("joint/app/api/evaluate/popTime", """{"code": 500, "msg": "busy", "data": null}""")
        model.fetchEvaluatePopTime()
        waitFor { model.getEvaluatePopTimeLiveData().value == 600 }
    }

    /** The replay's gifts are the room's list, each stamped as the signed-in user's own. */
    @Test
    fun theGiftsAreStampedWithTheUser() {
        model.fetchLiveGiftList()
        waitFor { model.getGiftList().value != null }
        val gifts = model.getGiftList().value!!
        assertEquals(listOf("掌声", "鲜花"), gifts.map { it.name })
        assertTrue(gifts.all { it.userId == "42" && it.userName == "学员甲" })
    }

    /**
     * The lesson's short videos run one after the other: a play time falls in the video whose
     * running end lies past it, the last one beyond the end, and a video starts after the ones
     * before it.
     */
    @Test
    fun aPlayTimeFallsInTheVideoWhoseRunningEndLiesPastIt() {
        model.queryFragData(7, 42, "paper")
        waitFor { model.getShortVideoList().value != null }
        val videos = model.getShortVideoList().value!!
        assertEquals(501, model.getVideoAtTime(0)?.videoId)
        assertEquals(502, model.getVideoAtTime(15)?.videoId)
        assertEquals(503, model.getVideoAtTime(1000)?.videoId)
        assertEquals(30L, model.getElapsedDuration(videos[2]))
        assertEquals("7", server.lastRequest("getVideoQuestionInfoByUnitId").params()["unitId"])
    }

    /** A chat record without a sender's name shows as the plain "学员" (not a library's text). */
    @Test
    fun aNamelessChatRecordShowsAsAStudent() {
        val record = PullVideoMsgRecord.MessageRecord(1, 1, "hello", 0L, null, null, "9")
        assertEquals("学员", model.toChatMessages(listOf(record))!![0].sender)
    }

    /** A lesson opened for the first time has no saved place, so nothing is sought; a saved place is read back. */
    @Test
    fun aFirstOpenedLessonHasNoSavedPlaceAndASavedOneIsReadBack() {
        model.loadVideoProgress(90)
        model.saveVideoProgress(12.5, 91)
        model.loadVideoProgress(91)
        waitFor { model.seekProgress.value != null }
        assertEquals(12.5, model.seekProgress.value!!, 0.0)
    }
}

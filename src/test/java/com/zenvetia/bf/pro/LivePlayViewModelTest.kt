/*
 * Exercises LivePlayViewModel.fetchToken against BfAppRule's server and checks that roomData takes
 * the token from a good answer and keeps the last good token when a later request fails.
 */
package com.zenvetia.bf.pro

import android.app.Application
import android.os.Looper
import com.zenvetia.bf.BfAppRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivePlayViewModelTest {
    @get:Rule
    val rule = BfAppRule()

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /** The online live player enters a round with the room's token; a failed request keeps the last one. */
    @Test
    fun theRoomTokenOfARound() {
        val server = rule.server
        val model = LivePlayViewModel()

        model.fetchToken(31, 2)
        waitFor { model.roomData.value != null }
        assertEquals("room-token-7", model.roomData.value!!.token)
        val sent = server.lastRequest("live/roomToken")!!.params()
        // userId comes from the rule's signed-in user (42), roundId and videoSourcePro from
        // fetchToken's two arguments (31 and 2).
        assertEquals(listOf("42", "31", "2"), listOf(sent["userId"], sent["roundId"], sent["videoSourcePro"]))

        // The server now answers the same path with code 500; counting requests confirms the
        // second call reached it, and the extra 200 ms idle lets any failure callback post before
        // roomData is checked.
        server.answer("joint/app/api/live/roomToken", """{"code": 500, "msg": "busy", "data": null}""")
        model.fetchToken(31, 2)
        waitFor { server.requests().count { it.path.endsWith("live/roomToken") } == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("room-token-7", model.roomData.value!!.token)
    }
}

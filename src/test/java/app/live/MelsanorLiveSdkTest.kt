/*
 * Runs the live SDK singleton against a local web-socket server and checks frames in both
 * directions. serve queues socket upgrades whose listener answers the login frame with the given
 * code. When that code is 1, the listener also pushes the stream address, and it answers the
 * client's next frame with a chat. Listener callbacks are turned into strings in events, and
 * waitFor drives the main looper until a given string appears or ten seconds pass. The third test
 * starts a replay delegate and checks that releasing it clears the danmu sender's scheduler field.
 */
package app.live

import android.app.Application
import android.os.Looper
import app.livecall.CancelHelper
import app.livelog.LiveEventListener
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.DanmuItemEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.entity.PublicChatEntity
import com.melsanor.live.channel.DanmuChannel
import com.melsanor.live.http.LiveHttpManager
import app.live.danmu.DanmuConnector
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A live room as the player screen opens it, against a local socket server standing in for the live server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelsanorLiveSdkTest {
    private val server = MockWebServer()
    /**
     * Socket threads append frames while the test thread reads them, so a copy-on-write list holds
     * them.
     */
    private val received = CopyOnWriteArrayList<JSONObject>()
    private val events = CopyOnWriteArrayList<String>()
    private val sdk = MelsanorLiveSdk.getLazyInstance()

    /** Answers each login (code as given) and, once logged in, pushes the room's notices. */
    private fun serve(loginCode: Int) {
        val room = object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Each incoming frame is recorded before it is answered, so the tests can check
                // the order in which the client sent its frames.
                val frame = JSONObject(text).also { received += it }
                fun reply(cmd: Int, data: String) = webSocket.send("""{"cmd":$cmd,"data":$data}""")
                when (frame.getInt("cmd")) {
                    100001 -> {
                        // A login answer whose code is not 1 carries its desc; the refused-login
                        // test expects that desc to come back as a notice.
                        reply(100001, """{"code":$loginCode,"desc":"room closed"}""")
                        // Frame 110000 is sent only after a successful login, and it reaches the
                        // listener as onBeginLive with its hlsPullUrl.
                        if (loginCode == 1) reply(110000, """{"hlsPullUrl":"hls://room"}""")
                    }
                    400001 -> {
                        reply(400001, """{"code":1}""")
                        // Frame 310002 reaches the listener as onChat, with its name and msg.
                        reply(310002, """{"name":"teacher","msg":"hello","role":1}""")
                    }
                }
            }
        }
        // Each queued response serves one connection, so two connections can reach the same room
        // listener.
        repeat(2) { server.enqueue(MockResponse().withWebSocketUpgrade(room)) }
        server.start()
        sdk.startLive(RuntimeEnvironment.getApplication(), true, server.url("/").toString(), LiveAuthReqParam(),
            object : CancelHelper.LiveCallback {})
        sdk.addListener(object : LiveEventListener {
            override fun onChat(chat: PublicChatEntity?) { events += "chat ${chat?.name}: ${chat?.msg}" }
            override fun onNotice(notice: String?) { events += "notice $notice" }
            override fun onEndLive(entity: EndLiveEntity?) { events += "end" }
            override fun onStart() {}
            override fun onStop() { events += "connected" }
            override fun onBeginLive(entity: BeginLiveEntity?) { events += "begin ${entity?.hlsPullUrl}" }
            override fun onPauseLive(entity: PauseLiveEntity?) { events += "pause" }
            override fun onDanmu(list: List<DanmuItemEntity>?) {}
            override fun onLogin(reply: LoginReplyEntity?) { events += "login ${reply?.code}" }
        })
    }

    private fun waitFor(event: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (event !in events && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs callbacks posted to it, and the sleep gives the socket
            // threads time. The loop ends at the first match or after ten seconds, and the
            // assertion then prints every event seen so far.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no '$event' in $events", event in events)
    }

    @After
    fun tearDown() {
        // The SDK is released before the server closes its sockets.
        sdk.release()
        // Under load the socket's close can outlast MockWebServer's 5 s wait; that is no fault of the job.
        runCatching { server.shutdown() }
    }

    @Test
    fun roomLogsInAndHandsOnTheLiveAndItsChatBothWays() {
        serve(loginCode = 1)

        // Login, begin and chat are awaited in the order the server sends them.
        waitFor("login 1")
        waitFor("begin hls://room")
        waitFor("chat teacher: hello")
        sdk.sendMessage("hi all")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the received frames for the outgoing chat frame, 300002, for up to ten seconds.
        while (received.none { it.getInt("cmd") == 300002 } && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // Frames of 200001 are filtered out, so the comparison covers only the login frame, the
        // after-login frame and the chat frame, in that order.
        assertEquals(listOf(100001, 400001, 300002), received.map { it.getInt("cmd") }.filter { it != 200001 })
        // data is read as a string and parsed again to reach msg.
        assertEquals("hi all", JSONObject(received.last { it.getInt("cmd") == 300002 }.getString("data")).getString("msg"))
    }

    @Test
    fun refusedLoginIsReportedAndOpensNoChat() {
        serve(loginCode = 3)

        waitFor("notice room closed")
        // A refused login must not reach onLogin; the check looks for the word anywhere in the
        // joined events.
        assertTrue("login" !in events.joinToString())
        // Only the login frame was sent, so no after-login frame followed the refusal.
        assertEquals(listOf(100001), received.map { it.getInt("cmd") })
    }

    @Test
    fun closingAReplayStopsItsDanmuRequests() {
        // This server records every frame and answers only frame 600001, with code 1.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                received += JSONObject(text)
                if (JSONObject(text).getInt("cmd") == 600001) webSocket.send("""{"cmd":600001,"data":{"code":1}}""")
            }
        }))
        server.start()
        // The replay's requests go to the base url set here.
        LiveHttpManager.setBaseUrl(server.url("/").toString())
        val replay = DefaultLiveSdkDelegate()
        replay.init(RuntimeEnvironment.getApplication(), false, LiveAuthReqParam(), object : CancelHelper.LiveCallback {})
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the first danmu request, 600003, reaches the server, so release comes after
        // requests have started.
        while (received.none { it.getInt("cmd") == 600003 } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no danmu request", received.any { it.getInt("cmd") == 600003 })
        // The sender is read before release and checked after it.
        val sender = (replay.sdkPresenter?.channel as DanmuChannel).sender

        replay.release()

        // scheduler is private, so it is read by reflection; null after release means the
        // repeating danmu requests have stopped.
        val timer = DanmuConnector::class.java.getDeclaredField("scheduler").apply { isAccessible = true }
        assertNull("the danmu timer still runs", timer.get(sender))
    }
}

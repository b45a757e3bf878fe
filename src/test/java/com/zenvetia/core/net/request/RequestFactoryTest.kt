/*
 * Sends requests built by RequestFactory to a local StubServer and checks what the server receives
 * and what the JsonCallback gets back. The callback stores the parsed answer or the failure in two
 * fields. awaitResult polls the main looper until one of them is set, so each test reads the
 * fields only after awaiting.
 */
package com.zenvetia.core.net.request

import android.app.Application
import android.os.Looper
import com.zenvetia.core.net.request.callback.JsonCallback
import okhttp3.Call
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestFactoryTest {
    /**
     * Set by the callback; both fields stay null until the request ends, which is what awaitResult
     * watches for.
     */
    private var answer: JSONObject? = null
    private var error: Exception? = null

    /** As RNCallNativeModule's requests hand their answers on. */
    private val callback = object : JsonCallback() {
        override fun onSuccess(json: JSONObject?, id: Int) {
            answer = json
        }

        override fun onFailure(call: Call?, e: Exception?, id: Int) {
            error = e
        }
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Gives up after ten seconds and leaves both fields null, so a hang shows up as a failed
     * assertion instead of a stuck test.
     */
    private fun awaitResult() {
        val until = System.currentTimeMillis() + 10_000
        while (answer == null && error == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aPathRequestReachesTheServerWithItsParamsAndHandsBackTheParsedAnswer() {
        val server = StubServer.start()
        server.answer("mobile_um/userManage/userInfoManage.action", """{"rs":1,"sex":"FEMALE"}""")

        val builder = RequestFactory.newBuilder()
        builder.url("mobile_um/userManage/userInfoManage.action")
        builder.param("sex", "FEMALE")
        builder.header("specifyVersion", "4.3.0")
        builder.build().enqueue(callback)
        awaitResult()

        assertEquals("FEMALE", answer!!.optString("sex"))
        val request = server.lastRequest("userInfoManage.action")
        assertEquals("FEMALE", request.params()["sex"])
        // The header is looked up as "specifyversion" because the recorded header map holds names
        // in lower case.
        assertEquals("4.3.0", request.headers["specifyversion"])
    }

    @Test
    fun aPathTheServerDoesNotKnowEndsInTheErrorPath() {
        StubServer.start()

        RequestFactory.newRequest().url("studyRecord/missing").build().enqueue(callback)
        awaitResult()

        assertNull(answer)
        // An unknown path answers 404, which reaches onFailure with the status in the message and
        // never reaches onSuccess.
        assertTrue(error!!.message!!.contains("404"))
    }
}

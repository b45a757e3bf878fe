/*
 * Checks the app's retrofit service factory against a stub server. A suspend call's body is sent
 * as request parameters, and the JSON answer is parsed into the response bean. A failure code
 * comes back as a bean whose isSuccess is false. A path with no stored answer surfaces as an
 * HttpException with code 404.
 */
package app.network2

import android.app.Application
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZenvetiaServiceTest {
    /** A service in the form of the app's, e.g. ConfigApi.getTypeByUserId. */
    interface ItemOrderApi {
        /**
         * answer registers this path without its leading slash.
         */
        @POST("/joint/itemOrder/getTypeByUserId")
        suspend fun getTypeByUserId(@Body body: Map<String, Int>): RespDataJavaBean<List<Int>>

        /** A path that the stand-in holds no data file for. */
        @POST("/joint/itemOrder/noDataFile")
        suspend fun noDataFile(@Body body: Map<String, Int>): RespDataJavaBean<List<Int>>
    }

    @After
    fun forgetTheServer() {
        // The stub server's base url is kept in a system property, which is cleared after each
        // test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun aCallReachesTheServerAndHandsBackItsParsedAnswer() {
        val server = StubServer.start()
        server.answer("joint/itemOrder/getTypeByUserId", """{"code":200,"msg":"ok","data":[15,21]}""")

        val answer = runBlocking { ZenvetiaService.create(ItemOrderApi::class.java).getTypeByUserId(mapOf("userId" to 1608)) }

        assertTrue(answer.isSuccessDataNotNull)
        assertEquals(listOf(15, 21), answer.value)
        // The Int 1608 arrives at the server as the string "1608".
        assertEquals("1608", server.lastRequest("getTypeByUserId").params()["userId"])
    }

    @Test
    fun aFailureCodeIsNoSuccessAndAnHttpErrorIsThrown() {
        val server = StubServer.start()
        server.answer("joint/itemOrder/getTypeByUserId", """{"code":500,"msg":"busy","data":null}""")
        val api = ZenvetiaService.create(ItemOrderApi::class.java)

        val answer = runBlocking { api.getTypeByUserId(emptyMap()) }
        // A code of 500 still parses without throwing; only isSuccess and msg show the failure.
        assertFalse(answer.isSuccess)
        assertEquals("busy", answer.msg)

        // A fresh stub server takes over the base url, so create, called after it starts, reaches
        // this server.
        val missing = StubServer.start()
        try {
            runBlocking { ZenvetiaService.create(ItemOrderApi::class.java).noDataFile(emptyMap()) }
            fail("a 404 must not pass as an answer")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
        // The 404 came from a single request, so the failed call was not retried.
        assertEquals(1, missing.requests().size)
    }
}

/*
 * Decodes JSON through Moshi into RespDataJavaBean and RespJavaBean, builds two error beans
 * locally, and checks how each one reports success, value and error text. The newer envelope
 * counts codes 200 and 20000 as success and the older one only rs 1, while a missing code fails.
 * isSuccessDataNotNull also needs non-null data. On failure the error text is the server's msg or
 * rsdesp, on success a fixed ok string, and for the error beans the constructor message; those
 * beans stay failed whatever code is set.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The reply envelopes as the network layer reads them: Moshi finds the committed adapters through
 * the beans, and the beans decide success and the error text.
 */
class RespEnvelopeTest {

    /**
     * Built with no registered adapters, so each lookup below depends on the bean type alone.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Builds the parameterised type RespDataJavaBean<type> so the payload is decoded as T; the !!
     * fails the test if the JSON decodes to null.
     */
    private fun <T> dataBean(json: String, type: Class<T>): RespDataJavaBean<T> =
        moshi.adapter<RespDataJavaBean<T>>(Types.newParameterizedType(RespDataJavaBean::class.java, type)).fromJson(json)!!

    @Test
    fun aReplyWithCode200Or20000IsASuccessWithItsData() {
        val ok = dataBean("""{"code":200,"msg":"ok","data":"payload","msgDetail":"d"}""", String::class.java)
        assertTrue(ok.isSuccess)
        assertTrue(ok.isSuccessDataNotNull())
        assertEquals("payload", ok.value)
        assertEquals("d", ok.msgDetail)
        // On success error holds "result is ok" rather than the msg field.
        assertEquals("result is ok", ok.error)

        assertTrue(dataBean("""{"code":20000,"data":"x"}""", String::class.java).isSuccess)
    }

    @Test
    fun anyOtherOrMissingCodeIsAFailureCarryingTheServersMessage() {
        val failed = dataBean("""{"code":500,"msg":"busy","data":null}""", String::class.java)
        assertFalse(failed.isSuccess)
        assertEquals("busy", failed.error)

        // With no code field at all the bean is not a success.
        val noCode = dataBean("""{"data":"x"}""", String::class.java)
        assertFalse(noCode.isSuccess)
        assertFalse(noCode.isSuccessDataNotNull())

        // A success without data is still no usable result.
        assertFalse(dataBean("""{"code":200}""", String::class.java).isSuccessDataNotNull())
    }

    @Test
    fun aLocalFailureIsNeverASuccessEvenWhenACodeIsSetLater() {
        val error = RespDataJavaBeanError<String>("network down", IllegalStateException())
        // Setting a success code afterwards must not turn isSuccess on.
        error.code = 200
        assertFalse(error.isSuccess)
        assertEquals("network down", error.error)
        assertNull(error.value)

        val oldError = RespJavaBeanError<String>(error = "timeout")
        assertFalse(oldError.isSuccess)
        assertEquals("timeout", oldError.error)
    }

    @Test
    fun theOlderServicesCountOnlyRs1AsSuccess() {
        val adapter = moshi.adapter<RespJavaBean<String>>(Types.newParameterizedType(RespJavaBean::class.java, String::class.java))
        // An empty rsdesp, with resultMessage carrying the value.
        val ok = adapter.fromJson("""{"rs":1,"rsdesp":"","resultMessage":"v"}""")!!
        assertTrue(ok.isSuccess)
        assertEquals("v", ok.value)

        // rs 200 would be a success code for the newer envelope but is a failure here.
        val failed = adapter.fromJson("""{"rs":200,"rsdesp":"denied"}""")!!
        assertFalse(failed.isSuccess)
        assertEquals("denied", failed.error)
    }
}

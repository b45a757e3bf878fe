/*
 * Checks that starting FakeApplication, which @Config makes Robolectric do before the test, leaves
 * HttpClientHolder with a client that has a 20 000 ms connect timeout, a 30 000 ms read timeout,
 * and a TraceInterceptor and a RetryInterceptor among its network interceptors.
 */
package com.zenvetia.calligraphy.ui.bbs.fakemain

import http.HttpClientHolder
import interceptor.RetryInterceptor
import interceptor.TraceInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The community's developer Application: at its start the app's HTTP client gets its timeouts and interceptors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FakeApplication::class)
class FakeApplicationTest {
    /**
     * The holder outlives this test, so a default OkHttpClient is put back and later tests do not
     * start from this client.
     */
    @After
    fun plainClientAgain() = HttpClientHolder.setClient(OkHttpClient())

    @Test
    fun theStartBuildsTheHttpClient() {
        val client = HttpClientHolder.get()
        assertEquals(20000, client.connectTimeoutMillis)
        assertEquals(30000, client.readTimeoutMillis)
        // This checks networkInterceptors, so an interceptor added as an application interceptor
        // instead would fail here.
        assertTrue(client.networkInterceptors.any { it is TraceInterceptor })
        assertTrue(client.networkInterceptors.any { it is RetryInterceptor })
    }
}

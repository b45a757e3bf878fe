package com.zenvetia.dailystudy

import app.interceptor.HeaderInterceptor
import com.zenvetia.calligraphy.base.AppHolder
import http.HttpClientHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Robolectric creates the Application that the manifest names, as a device would. */
@RunWith(RobolectricTestRunner::class)
class AppApplicationTest {

    @Test
    fun theManifestsApplicationSetsUpTheProgramsServices() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        // The community's repository and the shared HTTP client come from onCreate.
        // AppHolder keeps the first Application it is given; in this JVM another test's may come first.
        assertTrue(AppHolder.getInstance().application is AppApplication)
        assertNotNull(AppHolder.getInstance().bbsManager)
        val client = HttpClientHolder.get()
        assertEquals(20_000, client.connectTimeoutMillis)
        assertEquals(30_000, client.readTimeoutMillis)
        assertTrue(client.networkInterceptors.first() is HeaderInterceptor)
    }
}

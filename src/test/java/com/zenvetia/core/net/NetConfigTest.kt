package com.zenvetia.core.net

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The backend addresses: the release host by default, and the zenvetia.baseUrl setting moves every
 * one of them to another server (the local stand-in) without touching the addresses' paths.
 */
class NetConfigTest {

    /** The stand-in server of other tests may have set the setting; it gets it back afterwards. */
    private val before: String? = System.clearProperty(NetConfig.BASE_URL_PROPERTY)

    @After
    fun restoreSetting() {
        if (before == null) System.clearProperty(NetConfig.BASE_URL_PROPERTY)
        else System.setProperty(NetConfig.BASE_URL_PROPERTY, before)
    }

    @Test
    fun addressesUseTheReleaseHostUnlessTheSettingNamesAnother() {
        NetConfig.setEnvironment(NetEnvironment.RELEASE)
        assertEquals("http://api-prod.example", NetConfig.getBaseUrl())
        assertEquals("http://api-prod.example/", NetConfig.getApiDomain())

        System.setProperty(NetConfig.BASE_URL_PROPERTY, "http://127.0.0.1:8089/")
        assertEquals("http://127.0.0.1:8089", NetConfig.getZenvetiaApi())
        assertEquals("http://127.0.0.1:8089/", NetConfig.getCenterDomain())
        assertEquals("http://127.0.0.1:8089/freeCourseDetail", ApiHost.getFreeCourseDetailUrl())
    }
}

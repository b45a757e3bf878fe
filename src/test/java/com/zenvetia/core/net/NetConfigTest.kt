package com.zenvetia.core.net

import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The backend addresses: the release host by default, and the zenvetia.baseUrl setting moves every
 * one of them to another server (the local stand-in) without touching the addresses' paths.
 */
class NetConfigTest {

    @Before
    @After
    fun clearSetting() {
        System.clearProperty(NetConfig.BASE_URL_PROPERTY)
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

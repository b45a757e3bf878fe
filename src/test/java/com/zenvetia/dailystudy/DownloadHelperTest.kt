/*
 * Starts a replay download through DownloadHelper.downloadLive twice, once on Wi-Fi and once with
 * no active network, and checks what reaches Robolectric's shadows. On Wi-Fi, VideoDownloadService
 * is started with a VodDownLoadMyEntity extra built from the LivePlay. With no network, no service
 * starts and the check-network toast is shown instead. AppConfig, AppRuntime and MMKV are set up
 * before any of this runs.
 */
package com.zenvetia.dailystudy

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.res.StringResources
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.course.service.VideoDownloadService
import com.zenvetia.dailystudy.learn.entity.LivePlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Caching a live course's replay, as the learn tab's course lists start it (DownloadHelper.downloadLive). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadHelperTest {

    @Test
    fun onWifiTheDownloadServiceStartsAndWithoutANetworkTheUserIsTold() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A capabilities object with only the Wi-Fi transport is attached to the active network.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The play is parsed with a plain Moshi adapter from JSON holding its id, its live id and
        // its course name.
        val play = Moshi.Builder().build().adapter(LivePlay::class.java).fromJson("""{"id":5,"liveId":88,"courseName":"楷书入门"}""")

        DownloadHelper.downloadLive(app, play)
        val started = shadowOf(app).nextStartedService
        assertEquals(VideoDownloadService::class.java.name, started.component!!.className)
        // The record's download id is the live id 88 as a string, not the play's id 5, and its
        // subject is the course name.
        val record = started.getParcelableExtra<VodDownLoadMyEntity>("VodDownLoadMyEntity")!!
        assertEquals("88", record.downLoadId)
        assertEquals("楷书入门", record.vodSubject)

        // With no active network info, the device reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        DownloadHelper.downloadLive(app, play)
        // A null nextStartedService shows that the second call started no service.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(StringResources.al_check_network_connect), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Tests the marks view model's paging directly against a stub server, with no screen. Setup starts
 * the server, the app's config, the runtime and MMKV storage, then builds the model. Teardown
 * clears the system property that points requests at the server. The test refreshes to page one,
 * then asks for the next page, and counts requests to show that no second request goes out once
 * every mark is shown.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportantRecordsViewModelTest {
    private lateinit var server: StubServer
    private lateinit var model: ImportantRecordsViewModel

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        model = ImportantRecordsViewModel(app)
    }

    @After
    fun forgetTheServer() {
        // A system property is process-wide, so this is cleared to keep this server's base URL out
        // of later test classes.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Each round runs 20 ms of queued main-looper work and then sleeps 20 ms of real time so that
     * work on other threads can progress. After 10 s of wall time it fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Counts every request over the whole test whose path ends with the marks query, so the count
     * stays 1 if loadNextPage sends nothing.
     */
    private fun asked() = server.requests().count { it.path.endsWith("screenshot/queryImportantCard") }

    /**
     * The marks of a subject load page by page: a refresh asks for the first page of the package's
     * subject, and when every mark is already shown the next page is not asked for.
     */
    @Test
    fun theMarksLoadByPageAndStopWhenAllAreShown() {
        model.refresh(12, 34)
        waitFor { model.teachUnitLiveData.value != null }
        val sent = server.lastRequest("screenshot/queryImportantCard").params()
        assertEquals("12", sent["ordDetailId"])
        assertEquals("34", sent["subjectId"])
        assertEquals("1", sent["pageNo"])
        assertEquals(listOf("第一单元 基础", "Unit 2 Practice"), model.teachUnitLiveData.value!!.map { it.teachUnitName })

        // 3 marks on a page of 20: nothing more to ask for
        model.loadNextPage(12, 34)
        // One idle is enough here because the expected outcome is that no request is sent, so
        // there is no answer to wait for.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asked())
        assertEquals(true, model.toastLiveData.value)
    }
}

/*
 * Runs the quality course view model against a stub server answering the sku's course lists and
 * its new trial courses. Each test reads the resulting tabs as pairs of name and view type. With
 * new trials, the experience tab gets view type 4 in place of the old type-0 tab, and an empty
 * list gives no tab.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.os.Looper
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class QualityCourseViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
    }

    @After
    fun forgetTheServer() {
        // This clears the stub server's base URL property after each test so it does not reach
        // later tests.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * This creates a fresh model, asks it to load one sku, and polls the combined live data for up
     * to 10 seconds. It then maps each tab to (tabName, getViewType()), and the !! throws if
     * loading timed out or the tabs are null.
     */
    private fun loadTabs(skuId: Int): List<Pair<String, Int>> {
        val model = QualityCourseViewModel(RuntimeEnvironment.getApplication())
        model.loadAllQualityCourseData(skuId)
        val end = System.currentTimeMillis() + 10000
        while (model.getAllCourseLiveData().value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return model.getAllCourseLiveData().value!!.tabs!!.map { it.tabName to it.getViewType() }
    }

    @Test
    fun theSkusCoursesGiveOneTabPerNonEmptyListAndNewTrialsReplaceTheOldExperienceTab() {
        // One old experience course, one public course and an empty advanced list.
        server.answer(
            "joint/recommendCourse/qualityCourse",
            """{"code":200,"msg":"ok","data":{
                "baseExperienceCourseInfoList":[{"id":"5","itemName":"Old trial"}],
                "basePublicCourseInfoList":[{"id":7,"itemName":"Open class"}],
                "baseAdvancedCourseInfoList":[]}}"""
        )
        // New trials answer with one course for sku 3.
        server.answer("joint/recommendCourse/newTrialCourse", """{"code":200,"msg":"ok","data":[{"chainUrl":"","countDownMis":0,"courseCategory":"trial","courseName":"Brush basics","id":11,"skuId":3}]}""")

        val tabs = loadTabs(3)

        val res = RuntimeEnvironment.getApplication().resources
        // There are two tabs: the experience tab with view type 4 for the new trial and the open
        // class with type 1. The empty advanced list adds no tab, and the old experience course
        // gets no separate tab.
        assertEquals(
            listOf(res.getString(app.res2.StringIds.daily_experience_course) to 4, res.getString(app.res2.StringIds.open_class_title) to 1),
            tabs
        )
        // The model is expected to send the sku it was given as the skuId parameter.
        assertEquals("3", server.lastRequest("qualityCourse").params()["skuId"])
    }

    @Test
    fun withoutNewTrialsTheOldExperienceCoursesKeepTheirTab() {
        server.answer(
            "joint/recommendCourse/qualityCourse",
            """{"code":200,"msg":"ok","data":{"baseExperienceCourseInfoList":[{"id":"5"}],
                "baseAdvancedCourseInfoList":[{"id":"9"}]}}"""
        )
        // A code 500 answer means there are no new trials.
        server.answer("joint/recommendCourse/newTrialCourse", """{"code":500,"msg":"down"}""")

        // The old experience list keeps its tab with type 0, and the advanced list gives type 2.
        assertEquals(listOf(0, 2), loadTabs(3).map { it.second })
    }
}

/*
 * Tests HomeRecommendPostViewModel against a StubServer started for each test, after AppConfig,
 * AppRuntime, MMKV and AppHolder are set up on the Robolectric application. feedOf selects a sort
 * tab and polls the model's posts until they are non-empty or 10 s have passed. The shared page
 * mixes one real post (dataType 0) with rows of dataType 2, 3 and 5. An empty course type sends
 * FRIENDS and fills or drops those rows from their own requests, while PAID keeps all of them as
 * sent.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.app.Application
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import java.time.Duration
import kotlinx.coroutines.Dispatchers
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

/** The find page's recommend tab: its friends' feed, with the placeholder rows filled or dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRecommendPostViewModelTest {
    /**
     * A new server is started before each test.
     */
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppHolder.getOrCreate(app)
    }

    @After
    fun forgetTheServer() {
        // This clears the property named by BASE_URL_PROPERTY, so the next test does not reach
        // this test's server through it.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        // AppHolder keeps its first application for the whole run: the next test's application must be its own
        AppHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun feedOf(courseType: String): List<PostListViewObject> {
        // The service runs on Dispatchers.IO, so the work happens off the main thread; the loop
        // below both idles the main looper and sleeps to let that work finish.
        val model = HomeRecommendPostViewModel(BbsApiService(Dispatchers.IO))
        // skuId 8 must reach the request as skuType "8".
        model.selectSortTab(SortTabDataObject("推荐", 8, 0, 1, listOf(SecondTabEntityObject(courseType, "全部", 0))))
        val end = System.currentTimeMillis() + 10000
        // The loop ends on the first non-empty posts list or after 10000 ms; on timeout the empty
        // list fails the assertions.
        while (model.posts.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return model.posts.value
    }

    /**
     * taskId 0 marks the rows that are not posts; two of them carry an index in dataParam.
     */
    private val page = """{"code":200,"msg":"ok","data":{"pageNum":1,"isLastPage":true,"list":[
        {"taskId":1,"content":"first post","dataType":0},
        {"taskId":0,"dataType":2,"dataParam":{"index":1}},
        {"taskId":0,"dataType":3},
        {"taskId":0,"dataType":5,"dataParam":{"index":3}}]}}"""

    @Test
    fun placeholderRowsAreFilledFromTheirOwnRequestsOrDropped() {
        server.answer("joint/social/task2/dynamicList", page)
        server.answer("joint/social/column/list", """{"code":200,"msg":"ok","data":[{"columnId":4,"columnTopic":"书法史"}]}""")
        // The activity request fails with code 500.
        server.answer("joint/social/task2/activity", """{"code":500,"msg":"down"}""")

        val posts = feedOf("")

        // Four rows go in and two come out: the post and the dataType 2 row. The rows of dataType
        // 3 and 5 are dropped.
        assertEquals(listOf(1, 0), posts.map { it.taskId })
        assertEquals(PostTypeEnum.CUSTOM_COLUMN, posts[1].postType)
        // The filled row carries the columns from column/list, here one column.
        assertEquals("书法史", (posts[1].payload as List<*>).filterIsInstance<RecommendColumnBean>().single().columnTopic)
        val sent = server.lastRequest("dynamicList").params()
        assertEquals("8", sent["skuType"])
        // The sub-tab's empty course type is sent as FRIENDS.
        assertEquals("FRIENDS", sent["courseType"])
        // The index 1 comes from the dataType 2 row's dataParam.
        assertEquals("1", server.lastRequest("column/list").params()["index"])
    }

    @Test
    fun aCourseTypeKeepsThePageAsTheServerSentIt() {
        server.answer("joint/social/task2/dynamicList", page)

        // With PAID, the rows that are not posts stay, in the order 2, 3, 5.
        assertEquals(listOf(2, 3, 5), feedOf("PAID").map { it.dataType }.filter { it != 0 })
    }
}

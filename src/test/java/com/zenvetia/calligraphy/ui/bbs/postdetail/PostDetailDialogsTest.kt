/*
 * Builds the post screen's poster and more-menu dialogs directly over a bare AppCompatActivity,
 * using a PostDetailViewModel whose post is set by hand. Setup starts a stub server and
 * initializes config, runtime, MMKV and Fresco, the last only once per process. Teardown clears
 * the server's base-URL property. Network calls are awaited by polling the server's last request
 * while advancing the main looper.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.UserManager
import app.resources.ViewIds
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostDetailDialogsTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The post screen's view model, holding a loaded homework post. */
    private fun viewModelWithPost(): PostDetailViewModel {
        // The post is written straight into postLiveData, so the dialogs read this fixed value;
        // the author name and the date are the fields asserted later.
        val viewModel = PostDetailViewModel(BbsApiService(), autoLoad = true)
        viewModel.postLiveData.value = PostDetailViewObject(postId = 42, senderUserName = "王羲之",
            senderTimeYYYYMMDD = "2026-12-17", skuType = "10", courseType = PostTypeEnum.FREE)
        return viewModel
    }

    /**
     * Each call builds a fresh activity, so every dialog shown in a test gets its own fragment
     * manager.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Polls for up to 10 seconds. Each round advances the main-looper clock by 20 ms and sleeps 20
     * ms so background threads can progress. It returns the last matching request, or null on
     * timeout, which makes a caller's !! fail.
     */
    private fun waitFor(path: String): StubServer.Request? {
        val end = System.currentTimeMillis() + 10000
        // The loop stops as soon as either a matching request has been recorded or the deadline
        // has passed.
        while (server.lastRequest(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return server.lastRequest(path)
    }

    /** The homework poster names the author and the day, and asks the server for the post's share code. */
    @Test
    fun theHomeworkPosterShowsTheAuthorAndAsksForTheShareCode() {
        val dialog = HomeWorkPosterDialog.create(viewModelWithPost())
        dialog.show(activity().supportFragmentManager, "HomeWorkPosterDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("王羲之", view.findViewById<TextView>(ViewIds.tv_nickname).text.toString())
        assertEquals("2026-12-17", view.findViewById<TextView>(ViewIds.tv_time).text.toString())
        val request = waitFor("skipUrl/getPagePath")!!
        // extraParam is a JSON string; it is checked by substring for the post id 42 under
        // "productionId".
        assertTrue(request.params()["extraParam"]!!.contains("\"productionId\":42"))
    }

    /** Sharing the dub poster before its pictures and share code have loaded is refused with a toast. */
    @Test
    fun theDubPosterIsNotSharedBeforeItsPicturesLoad() {
        // Nothing is loaded for this dialog, so its pictures and share code are still missing when
        // share is tapped.
        val dialog = DubWorkPosterDialog.newInstance(viewModelWithPost())
        dialog.show(activity().supportFragmentManager, "DubWorkPosterDialog")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<TextView>(ViewIds.btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is recognized only by the toast showing the load-failed string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(app.resources.StringResourceIds.DubWorkPosterDialog_string_load_image_failed),
            ShadowToast.getTextOfLatestToast())
    }

    /** The post's more menu offers its author to delete it and anyone else to report it. */
    @Test
    fun theMoreMenuOffersDeleteToTheAuthorAndReportToOthers() {
        // The current user id becomes 5, so the first post below, sent by 5, is the user's own and
        // the second, sent by 6, belongs to someone else.
        UserManager.getUserId().set(5)
        // Builds a fresh dialog on a new activity for each post, using the show overload that
        // takes the post in place of a tag.
        fun menuOf(post: PostDetailViewObject): List<PostShareItem> {
            val dialog = PostMoreShareDialog.newInstance(null)
            dialog.show(activity().supportFragmentManager, post)
            shadowOf(Looper.getMainLooper()).idle()
            val menu = dialog.requireView().findViewById<RecyclerView>(com.zenvetia.module.bbs.R.id.share_menu)
            // The menu entries are read from the adapter's data rather than from rendered rows, so
            // no layout pass is needed.
            return (menu.adapter as ShareMoreAdapter).getDataList()
        }
        val own = menuOf(PostDetailViewObject(postId = 9, senderUserId = 5))
        assertTrue(PostShareItem.DELECT in own && PostShareItem.REPORT !in own)
        val other = menuOf(PostDetailViewObject(postId = 9, senderUserId = 6))
        assertTrue(PostShareItem.REPORT in other && PostShareItem.DELECT !in other)
    }
}

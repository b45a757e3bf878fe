/*
 * Tests PostShareDialog as a post list opens it, over a bare AppCompatActivity with a stub server,
 * and also the finished-send dialog's listener. show builds the dialog with an optional callback,
 * shows it with a post, channel 3 and source "shequ_list", then idles once. The tests read the
 * ShareWrapBean that the dialog stores in its arguments under "bundleData". They then click
 * buttons and check callbacks, server requests and dismissal.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.DrawableRes2
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.module.bbs.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostShareDialogTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Advances the main-looper clock by 20 ms, running whatever tasks fall due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls for up to 10 seconds and returns silently on timeout, so it is the caller's following
     * assertions that fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * taskId 812 and the content are filled in first, so the build lambda can override them or add
     * fields.
     */
    private fun post(build: PostListViewObject.() -> Unit) = PostListViewObject().apply {
        taskId = 812
        content = "今天的楷书练习"
        build()
    }

    /** As a post list's share button opens it. */
    private fun show(item: PostListViewObject, callback: PostShareDialog.ShareCallback? = null): Pair<AppCompatActivity, PostShareDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PostShareDialog()
        // The callback is set before show, so it is already in place when the dialog reports its
        // view ready, which is the first entry expected in heard.
        dialog.setShareCallback(callback)
        // Channel 3 and the source "shequ_list" come back as shareChannel and sourceCode in the
        // share page URL.
        dialog.show(activity.supportFragmentManager, item, 3, "shequ_list")
        idle()
        return activity to dialog
    }

    @Test
    fun sharingToAChatCompletesTheShareTaskAndCloses() {
        val heard = mutableListOf<String>()
        val (activity, dialog) = show(post { picUrls = listOf("https://img.example/1.png") }, object : PostShareDialog.ShareCallback {
            override fun onViewReady() { heard += "ready" }
            override fun onShareClicked() { heard += "chat" }
            override fun onAltShareClicked() { heard += "timeline" }
        })
        // The bean's title comes from the post content and its cover from the first picture URL,
        // as the next two checks show.
        val shared = dialog.requireArguments().getParcelable<ShareWrapBean>("bundleData")!!
        assertEquals("今天的楷书练习", shared.title)
        assertEquals("https://img.example/1.png", shared.cover)
        // The page URL is passed as the assertion message, so a failure prints the URL that was
        // actually built.
        assertTrue(shared.pageUrl, shared.pageUrl.contains("postId=812&shareChannel=3&sourceCode=shequ_list"))

        dialog.requireView().findViewById<View>(R.id.share_wxchat).performClick()
        // The test waits until both the task request has been sent and the dialog has closed,
        // since either can finish last.
        waitFor { server.lastRequest("autoFinishTask") != null && !dialog.isAdded }
        assertEquals("shareWork", server.lastRequest("autoFinishTask")!!.params()["missionCode"])
        // Only the chat callback fires after ready; the timeline callback is never called.
        assertEquals(listOf("ready", "chat"), heard)
        assertNull(activity.supportFragmentManager.findFragmentByTag("sharePost"))
    }

    @Test
    fun theCoverFallsBackByKindOfPost() {
        // A video post (contentType 2) gets the video drawable as its cover id even though it has
        // a cover URL.
        val video = show(post { contentType = 2; coverPageUrl = "https://img.example/c.png" }).second
        assertEquals(DrawableRes2.share_video_pic, video.requireArguments().getParcelable<ShareWrapBean>("bundleData")!!.coverId)

        // A question post keeps its title and has no cover URL; the Q&A drawable is used instead.
        val question = show(post { courseType = PostTypeEnum.QAA; title = "怎么握笔" }).second
        val qa = question.requireArguments().getParcelable<ShareWrapBean>("bundleData")!!
        assertEquals(DrawableRes2.icon_share_post_qa, qa.coverId)
        assertNull(qa.cover)
        assertEquals("怎么握笔", qa.title)

        // The close button dismisses the dialog, which is checked after one idle.
        question.requireView().findViewById<View>(R.id.share_close).performClick()
        idle()
        assertFalse(question.isAdded)
    }

    @Test
    fun theFinishedSendSheetHandsOnTheTimelineChoice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val dialog = FinishSendShareDialog.newInstance(object : FinishSendShareDialog.ShareActionListener {
            override fun onFriendsShare() { heard += "friends" }
            override fun onMomentsShare() { heard += "moments" }
        })
        dialog.show(activity.supportFragmentManager, "FinishSendShareDialog")
        idle()
        // The timeline button reaches only onMomentsShare, and the dialog closes afterwards.
        dialog.requireView().findViewById<View>(R.id.share_wxtimeline).performClick()
        idle()
        assertEquals(listOf("moments"), heard)
        assertFalse(dialog.isAdded)
    }
}

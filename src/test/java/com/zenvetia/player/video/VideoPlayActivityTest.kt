/*
 * Drives the post video page under Robolectric, where ShadowMediaPlayer stands in for playback.
 * The first test registers media info for the url, so the player can prepare it. It opens the page
 * with url and postId extras, waits for the server's post data, and checks the request, the texts,
 * the guide overlay, the duration label and the play button toggle. The second test leaves out the
 * url and runs the page through the rest of its lifecycle.
 */
package com.zenvetia.player.video

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * A post's video page: it plays the url it is opened with, shows the post and the course's students over the
 * video, follows the playing time, and pauses and resumes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayActivityTest {
    @get:Rule
    val rule = FindAppRule()

    private val url = "http://localhost/video/post-5.mp4"

    @Test
    fun playsThePostsVideoShowsThePostAndPausesOnTheButton() {
        // MediaInfo gives a duration of 125000 ms and a preparation delay of 0, so the shadow
        // player prepares at once. Without an entry for this url, ShadowMediaPlayer would not know
        // the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(125000, 0))
        val intent = Intent(rule.app, VideoPlayActivity::class.java).putExtra("url", url).putExtra("postId", 5)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        rule.waitFor { activity.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "墨香" }

        // The postId extra of 5 reaches the server as the taskId parameter of the taskDetail
        // request.
        assertEquals("5", rule.server.lastRequest("joint/social/task/taskDetail").params()["taskId"])
        assertTrue(activity.player.isPlaying)
        assertEquals("今天临了一遍兰亭序", activity.findViewById<TextView>(R.id.tv_content).text.toString())
        val guide = activity.findViewById<VideoGuideAnimationView>(R.id.guide_view)
        // The guide view fills its text after the post's text, so the test waits for it
        // separately.
        rule.waitFor { guide.findViewById<TextView>(R.id.tv_text).text.isNotEmpty() }
        assertEquals("正在学习《兰亭序精讲》", guide.findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals("小楷同学", guide.findViewById<TextView>(R.id.tv_name).text.toString())
        // A duration of 125000 ms is 125 s, that is 2 min 5 s, shown as "02:05".
        rule.waitFor { activity.findViewById<TextView>(R.id.tv_duration).text.toString() == "02:05" }

        // The same button pauses the video on one click and resumes it on the next.
        activity.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertFalse(activity.player.isPlaying)
        activity.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertTrue(activity.player.isPlaying)
    }

    /** Opened without a playback address, the page says so, and it can be left without a crash. */
    @Test
    fun aPageWithoutAPlaybackAddressCanBeLeft() {
        val intent = Intent(rule.app, VideoPlayActivity::class.java).putExtra("postId", 5)
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        assertEquals("无效的播放地址", ShadowToast.getTextOfLatestToast())
        // Pausing, stopping and destroying after a start without a url must all complete. The
        // destroyed flag confirms the last step ran.
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }
}

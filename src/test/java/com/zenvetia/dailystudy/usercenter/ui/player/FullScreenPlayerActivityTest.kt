/*
 * Opens FullScreenPlayerActivity from a plain intent carrying the "url" and "title" extras, then
 * checks the title view and the back button.
 */
package com.zenvetia.dailystudy.usercenter.ui.player

import android.app.Application
import android.content.Intent
import android.widget.TextView
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The landscape player as AppRouter.openFullScreenPlayer opens it: the stream's name, and back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenPlayerActivityTest {
    @Test
    fun showsTheStreamsNameAndBackClosesIt() {
        // The rtmp URL is only carried as an extra; the test asserts nothing about playback.
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenPlayerActivity::class.java)
            .putExtra("url", "rtmp://localhost/live/1").putExtra("title", "周末直播课")
        val player = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()

        assertEquals("周末直播课", player.findViewById<TextView>(ViewIds.player_title).text.toString())
        player.findViewById<android.view.View>(ViewIds.player_back_img).performClick()
        // isFinishing turns true once finish() has been called, which is all the back tap has to
        // show.
        assertTrue(player.isFinishing)
    }
}

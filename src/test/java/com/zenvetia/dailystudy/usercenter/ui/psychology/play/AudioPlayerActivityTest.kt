/*
 * Runs AudioPlayerActivity on two chapters whose audio URLs are registered with Robolectric's
 * ShadowMediaPlayer. Playback state is read from the player that AudioPlaybackHub hands to the
 * activity and the tests alike. The first test taps the screen's play and list buttons and a row
 * of the list dialog. The second starts AudioPlayService by hand from the intent the screen sent,
 * then ends it. stop releases the player after each test so its state does not carry over.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList
import org.junit.After
import app.res.DrawableIds
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The psychology audio player: it plays the chapter it is opened on, pauses, and plays another from its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioPlayerActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @After
    fun stop() = AudioPlaybackHub.player().release()

    /**
     * Two chapters, 411 and 412, each with its own audio URL; both tests register these URLs
     * before opening the screen.
     */
    private val chapters = arrayListOf(
        MuseDetailList(41, 411, "第一天", 600, "", "http://localhost/muse/411.mp3"),
        MuseDetailList(41, 412, "第二天", 720, "", "http://localhost/muse/412.mp3")
    )

    @Test
    fun playsTheChapterItOpensOnPausesAndPlaysAnotherFromTheList() {
        // MediaInfo(600000, 0) gives each URL a 600 000 ms duration and no preparation delay, so
        // the chapter is still playing when the test checks it. An unregistered URL would be
        // unknown to ShadowMediaPlayer.
        chapters.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.audioUrl), ShadowMediaPlayer.MediaInfo(600000, 0)) }
        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java,
            AudioPlayerActivity.createIntent(rule.app, chapters, 412)).setup().get()
        // Drains the main looper so the start of chapter 412 has taken effect before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val player = AudioPlaybackHub.player()

        assertEquals("第二天", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(AudioPlayer.STATE_PLAYING, player.state())
        // iv_play toggles, so on a playing chapter it pauses.
        activity.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertEquals(AudioPlayer.STATE_PAUSED, player.state())

        activity.findViewById<android.view.View>(R.id.iv_list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Fragment transactions commit through the main looper, so the dialog tagged "audio_list"
        // can only be found after the idle above.
        val dialog = activity.supportFragmentManager.findFragmentByTag("audio_list") as AudioListDialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_audio)
        rule.rows(rows)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(411, player.currentItem()?.courseDetailId)
        assertEquals(AudioPlayer.STATE_PLAYING, player.state())
    }

    /**
     * The screen starts AudioPlayService; while it runs the player's changes reach the screen (the
     * chapter's end shows the play button), and when it ends the player stops.
     */
    @Test
    fun theServiceTheScreenStartsCarriesThePlayersStateToItAndItsEndStopsThePlayer() {
        // Only 500 ms long this time, so the chapter ends during waitFor and the player falls back
        // to idle.
        chapters.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.audioUrl), ShadowMediaPlayer.MediaInfo(500, 0)) }
        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java,
            AudioPlayerActivity.createIntent(rule.app, chapters, 411)).setup().get()
        // Robolectric records started services instead of running them. The test therefore takes
        // the intent and drives AudioPlayService itself with create and startCommand.
        val started = shadowOf(rule.app).nextStartedService
        assertEquals(AudioPlayService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(AudioPlayService::class.java, started).create().startCommand(0, 1)
        val play = activity.findViewById<ImageView>(R.id.iv_play)

        // createdFromResId tells which resource the image was set from; the wait ends when it is
        // the play icon.
        rule.waitFor { shadowOf(play.drawable).createdFromResId == DrawableIds.muse_floating_window_play_icon }
        assertEquals(AudioPlayer.STATE_IDLE, AudioPlaybackHub.player().state())

        play.performClick()
        rule.waitFor { AudioPlaybackHub.player().state() == AudioPlayer.STATE_PLAYING }
        // Destroying the service has to bring the player from playing straight back to idle.
        service.destroy()
        assertEquals(AudioPlayer.STATE_IDLE, AudioPlaybackHub.player().state())
    }
}

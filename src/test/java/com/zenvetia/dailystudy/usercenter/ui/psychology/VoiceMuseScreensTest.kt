/*
 * Drives the voice and meditation home screen, its album lists and a meditation album's chapter
 * list through FindAppRule. The rule supplies the application, a StubServer, waitFor and the row
 * views of a RecyclerView. home opens the screen on a given tab, and albumsOf waits for that tab's
 * fragment before reading its list. Each test then taps a row and reads the intent the activity
 * started. The membership list in UserManager is state shared between tests, so forgetTheVip
 * clears it after each one.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.userinfo.UserManager
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlayerActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The psychology tab's voice and meditation screens: albums, an album's chapters, and what a tap opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceMuseScreensTest {
    /**
     * The rule's app, server, waitFor and rows are used throughout the class.
     */
    @get:Rule
    val rule = FindAppRule()

    @After
    fun forgetTheVip() = UserManager.vipSkuList.set(null)

    /**
     * bundleData picks the starting tab: 1 shows the meditation page, as the second test checks.
     * bundleDataExt1 carries 12, which reappears on the album detail intent.
     */
    private fun home(tab: Int) = Robolectric.buildActivity(VoiceMuseHomeActivity::class.java,
        Intent(rule.app, VoiceMuseHomeActivity::class.java).putExtra("bundleData", tab).putExtra("bundleDataExt1", 12)).setup().get()

    private fun firstRowOf(list: RecyclerView) = rule.rows(list).first()

    /**
     * Reified so that `is T` can test the fragment's class at run time. The pager's fragments are
     * not ready right after setup, so it waits until one of type T has a view before reading
     * recycler_view from it.
     */
    private inline fun <reified T> albumsOf(activity: VoiceMuseHomeActivity): RecyclerView {
        rule.waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T }.requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun aVoiceAlbumPlaysItsChaptersFromTheFirst() {
        val activity = home(0)
        val list = albumsOf<VoiceFragment>(activity)
        rule.waitFor { list.adapter?.itemCount == 1 }

        firstRowOf(list).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it. The player starts only after an asynchronous step, which is why the test
        // waits here.
        rule.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("31", rule.server.lastRequest("course/detailList").params()["courseId"])
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, player.component?.className)
        // 411 is the first chapter, the one the player opens on.
        assertEquals(411, player.getIntExtra("bundleDataExt", 0))
    }

    @Test
    fun aMeditationAlbumOpensItsChapters() {
        val activity = home(1)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val list = albumsOf<MuseFragment>(activity)
        rule.waitFor { list.adapter?.itemCount == 1 }

        // No wait is needed: the detail screen starts straight from the tap, with the album itself
        // passed as a VoiceList parcel.
        firstRowOf(list).performClick()

        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MuseDetailActivity::class.java.name, detail.component?.className)
        assertEquals(41, detail.getParcelableExtra<VoiceList>("bundleData")?.courseId)
        assertEquals(12, detail.getIntExtra("bundleDataExt1", 0))
    }

    /**
     * Opens a meditation album with courseId 41 and 12 as bundleDataExt1. Each call builds a fresh
     * activity, so the second half of the paid-album test sees the membership set between the two
     * calls.
     */
    private fun album(): MuseDetailActivity {
        val intent = Intent(rule.app, MuseDetailActivity::class.java)
            .putExtra("bundleData", VoiceList(type = 1, courseId = 41, title = "正念呼吸", courseAmount = 7, viewTotal = 25000)).putExtra("bundleDataExt1", 12)
        return Robolectric.buildActivity(MuseDetailActivity::class.java, intent).setup().get()
    }

    /** A paid album locks its chapters for a user without the membership: a tap offers the membership. */
    @Test
    fun aPaidAlbumsChaptersOfferTheMembershipOrPlay() {
        val locked = album()
        val chapters = locked.findViewById<RecyclerView>(R.id.recycler_view)
        rule.waitFor { chapters.adapter?.itemCount == 2 }
        assertEquals("正念呼吸", locked.findViewById<android.widget.TextView>(R.id.tv_muse_title).text.toString())
        assertEquals(android.view.View.VISIBLE, locked.findViewById<android.view.View>(R.id.muse_vip).visibility)
        firstRowOf(chapters).performClick()
        assertEquals(BuyVipActivity::class.java.name, shadowOf(locked).nextStartedActivity.component?.className)

        // The membership list now holds the same 12 that album() passes, so the second album shows
        // no lock and its rows play.
        UserManager.vipSkuList.set(listOf(12))
        val open = album()
        val rows = open.findViewById<RecyclerView>(R.id.recycler_view)
        rule.waitFor { rows.adapter?.itemCount == 2 }
        assertEquals(android.view.View.GONE, open.findViewById<android.view.View>(R.id.muse_vip).visibility)
        // Row 1 is the second chapter, 412, and the player opens on it.
        rule.rows(rows)[1].performClick()
        val player = shadowOf(open).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, player.component?.className)
        assertEquals(412, player.getIntExtra("bundleDataExt", 0))
    }
}

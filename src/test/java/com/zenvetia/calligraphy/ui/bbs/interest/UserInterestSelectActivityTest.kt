/*
 * Opens UserInterestSelectActivity through createIntent, either with a UserInterestBean of two
 * interests or with none, in which case the list comes from FindAppRule's stub server. The tests
 * tap rows and check that the confirm button follows the selection and that the adapter reports
 * the chosen ids. They also check that skipping stores a flag in CacheStore and closes the screen,
 * and that confirming sends the chosen ids to interest/save.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.CacheStore
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The interest screen as HomeActivity opens it, with the interests the server gave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserInterestSelectActivityTest {
    /**
     * The rule supplies the application, the stub server, and the waitFor and rows helpers.
     */
    @get:Rule val app = FindAppRule()

    /**
     * Both entries have 0 as their third value, and with them the confirm button starts disabled.
     */
    private val interests = UserInterestBean(1, listOf(SkuInterestBean(3, "书法", 0), SkuInterestBean(8, "国画", 0)))

    private fun open() = Robolectric.buildActivity(
        UserInterestSelectActivity::class.java,
        UserInterestSelectActivity.createIntent(RuntimeEnvironment.getApplication(), interests)
    ).setup().get()

    @Test
    fun showsTheInterestsAndConfirmsOnlyWithAChoice() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.interest_list)
        val confirm = activity.findViewById<Button>(R.id.confirm_button)
        // A manual measure and layout make the RecyclerView create its rows; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Position 1 is the second interest, whose id is 8.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("国画", second.text.toString())
        assertFalse(confirm.isEnabled)

        second.performClick()
        // Idling runs any work the click posted, including the confirm button's update.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.isEnabled)
        assertEquals(hashSetOf(8), (list.adapter as UserInterestSelectAdapter).getSelectedIds())

        // a second tap takes the choice back
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun skippingIsRememberedAndCloses() {
        val activity = open()
        activity.findViewById<TextView>(R.id.skip_button).performClick()

        assertTrue(activity.isFinishing)
        // The key is used as spelled. The false default means only a stored true passes.
        assertTrue(CacheStore.getBoolean("userSkipInterect", false))
    }

    /** Opened with no interests, as the find tab opens it, it lists the server's and saves the choice. */
    @Test
    fun withoutInterestsItListsTheServersAndSavesTheChoice() {
        val activity = Robolectric.buildActivity(UserInterestSelectActivity::class.java,
            UserInterestSelectActivity.createIntent(app.app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.interest_list)
        // Three rows come from the stubbed interest list.
        app.waitFor { list.adapter?.itemCount == 3 }
        // The server had the third chosen: it is taken back and the first chosen.
        app.rows(list).let { it[2].performClick(); it[0].performClick() }
        activity.findViewById<Button>(R.id.confirm_button).performClick()
        app.waitFor { activity.isFinishing }
        // Only the first row is left chosen, and its id is sent as the bracketed list "[3]".
        assertEquals("[3]", app.server.lastRequest("interest/save")!!.params()["skuIds"])
    }
}

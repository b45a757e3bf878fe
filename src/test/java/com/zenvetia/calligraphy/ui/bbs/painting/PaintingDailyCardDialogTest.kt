/*
 * Checks the daily painting card dialog: the free offer shows or hides according to the user's sku
 * ids, and the close button removes the card. Each test shows the dialog on a fresh
 * AppCompatActivity through show(), which runs the main looper so the fragment transaction has
 * completed and requireView can be used.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.ViewIds
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingDailyCardDialogTest {

    @Before
    fun openTheStore() {
        // Runs before every test, so MMKV is ready on the application Robolectric creates for that
        // test.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /** Shows the card the way the painting detail screen does. */
    private fun show(): Pair<AppCompatActivity, PaintingDailyCardDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaintingDailyCardDialog()
        dialog.show(activity.supportFragmentManager, "PaintingDailyCardDialog")
        // DialogFragment.show commits asynchronously; idling the main looper runs that commit, so
        // the dialog has a view when show() returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun theFreeOfferShowsOnlyToUsersWithoutThePaintingRight() {
        UserManager.skuIds().set(listOf(2))
        val (_, withoutRight) = show()
        assertEquals(View.VISIBLE, withoutRight.requireView().findViewById<View>(ViewIds.tv_free).visibility)

        // The second show() builds a new activity and dialog, so the card shown for sku 2 alone is
        // not reused; with 15 added, the offer is expected to be gone.
        UserManager.skuIds().set(listOf(2, 15))
        val (_, withRight) = show()
        assertEquals(View.GONE, withRight.requireView().findViewById<View>(ViewIds.tv_free).visibility)
    }

    @Test
    fun theCloseButtonDismissesTheCard() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<View>(ViewIds.iv_close).performClick()
        // Dismissal also goes through the fragment manager, so the looper is idled before checking
        // that no fragment is left under the tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PaintingDailyCardDialog"))
    }
}

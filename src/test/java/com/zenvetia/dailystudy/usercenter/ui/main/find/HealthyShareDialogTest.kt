/*
 * Shows the health share dialog in a bare activity and checks its card. Each test builds a
 * HealthShareEntity, shows the dialog under the tag "share", and idles the main looper so the
 * transaction runs and the view exists. The tests read the energy lines, close the card, and tap
 * save without the storage permission granted; save must ask for the permission while leaving the
 * dialog open.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.entity.HealthShareEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The health record's share card: the day's eaten and burned energy under the member's name; close dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthyShareDialogTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theCardShowsTheDaysEnergyAndClosesOnTheCross() {
        val entity = HealthShareEntity().apply {
            nickname = "小林"; date = "2026-12-17"; recommendKcal = 1800f; eatKcal = 1200; consume = 300
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = HealthyShareDialog.newInstance(entity)
        dialog.show(activity.supportFragmentManager, "share")
        // show() only queues the fragment transaction, so without this idle requireView would
        // fail.
        shadowOf(Looper.getMainLooper()).idle()
        val card = dialog.requireView()

        assertEquals("小林", card.findViewById<TextView>(R.id.q).text.toString())
        assertEquals("2026-12-17", card.findViewById<TextView>(R.id.p).text.toString())
        // The whole numbers 1200 and 300 must come out as plain digits, with no decimal or unit
        // added.
        assertEquals(listOf("1200", "300"), listOf(R.id.r, R.id.o).map { card.findViewById<TextView>(it).text.toString() })

        card.findViewById<android.view.View>(R.id.d).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the idle the dialog must be gone from the fragment manager, not just hidden.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("share") == null)
    }

    @Test
    fun aDayWithNothingEatenOrBurnedShowsNoughts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the nickname is set, so the energy fields stay at the entity's defaults. The card
        // must still show 0 for each rather than a blank.
        val dialog = HealthyShareDialog.newInstance(HealthShareEntity().apply { nickname = "小林" })
        dialog.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0", "0"), listOf(R.id.r, R.id.o).map { dialog.requireView().findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun savingWithoutTheStoragePermissionAsksForItFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = HealthyShareDialog.newInstance(HealthShareEntity().apply { eatKcal = 1200; consume = 300 })
        dialog.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.k).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertTrue(asked.contains("android.permission.WRITE_EXTERNAL_STORAGE"))
        // Asking for the permission must not dismiss the card: it is still found under its tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("share"))
    }
}

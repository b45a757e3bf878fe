/*
 * Shows the subscription dialog over a bare activity and counts confirm callbacks. It checks that
 * confirm keeps the dialog open while close removes it.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.appblogic.databinding.LearnSubscribeDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnSubscribeDialogTest {

    /**
     * Runs queued main-looper work without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheSubscriptionPicturesAndHandsTheConfirmToTheStudyTab() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = LearnSubscribeDialog()
        // Only the confirm callback is given, and each call adds one to confirmed.
        dialog.setCallbacks({ confirmed++ })
        dialog.show(activity.supportFragmentManager, "subscribe")
        idle()

        val binding = LearnSubscribeDialogBinding.bind(dialog.requireView())
        // four pictures, with a copy at each end for the endless banner
        assertEquals(6, binding.subscribeBanner.bannerAdapter.count)

        binding.btnSubscribe.performClick()
        idle()
        assertEquals(1, confirmed)
        // Confirm hands off without dismissing, so the dialog is still found under its tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("subscribe"))

        binding.ivClose.performClick()
        idle()
        // Close dismisses the dialog, and the idle lets the removal run.
        assertNull(activity.supportFragmentManager.findFragmentByTag("subscribe"))
    }
}

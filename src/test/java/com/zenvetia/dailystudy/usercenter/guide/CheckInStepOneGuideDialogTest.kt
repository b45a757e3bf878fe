/*
 * Shows the first check-in guide step over a bare AppCompatActivity, with an int and a title in
 * its arguments, and clicks its next button. It then reads the next started intent to check that
 * the post screen opens in check-in mode with the guide flag on, and checks that the dialog has
 * left the fragment manager.
 */
package com.zenvetia.dailystudy.usercenter.guide

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.res.ViewIds
import com.zenvetia.calligraphy.ui.bbs.send.SendStationPostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The check-in guide's first step: its button opens the check-in post for the activity, with the guide on, and closes it. */
@RunWith(RobolectricTestRunner::class)
class CheckInStepOneGuideDialogTest {
    @Test
    fun nextOpensTheCheckInPostWithTheGuide() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val guide = CheckInStepOneGuideDialog().apply {
            arguments = Bundle().apply {
                putInt("bundleDataExt", 31)
                putString("bundleDataExt1", "晨读打卡")
            }
        }
        guide.show(activity.supportFragmentManager, "guide")
        // Idling the main looper runs the pending show transaction, so requireView below finds a
        // created view.
        shadowOf(Looper.getMainLooper()).idle()

        guide.requireView().findViewById<android.view.View>(ViewIds.tv_next).performClick()
        // The second idle lets the dismissal commit before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val post = shadowOf(activity).nextStartedActivity
        assertEquals(SendStationPostActivity::class.java.name, post.component!!.className)
        assertEquals("CHECKIN_TYPE", post.getStringExtra("bundleDataExt4"))
        assertTrue(post.getBooleanExtra("bundleDataExt7", false))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("guide") == null)
    }
}

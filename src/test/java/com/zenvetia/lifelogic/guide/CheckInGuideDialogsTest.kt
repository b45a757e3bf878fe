/*
 * Shows the check-in guide dialogs in a bare FragmentActivity and clicks through them. Each next
 * button dismisses the current step and shows the following one, tagged with its class name. Skip
 * on the last step stores a per-user seen flag in CacheStore and finishes the host activity.
 */
package com.zenvetia.lifelogic.guide

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckInGuideDialogsTest {

    /** The check-in guide: next walks step two to three to four; skipping ends it and remembers it was seen. */
    @Test
    fun nextWalksTheStepsAndSkipEndsTheGuideForThisUser() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // Dialog shows and dismissals run as main-looper work, so idle must follow each show or
        // click before fragments are looked up.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // The key ends with the current user's id, so each user has their own seen flag.
        val flag = "checkin_activity_guide_flag_${UserManager.instance.userId}"

        CheckInStepTwoGuideDialog().show(fm, "two")
        idle()
        (fm.findFragmentByTag("two") as CheckInStepTwoGuideDialog).requireView()
            .findViewById<android.view.View>(app.res.ViewIds.tv_next).performClick()
        idle()
        assertNull(fm.findFragmentByTag("two"))
        // Step three is found by its class-name tag, the tag step two used when showing it.
        val three = fm.findFragmentByTag("CheckInStepThreeGuideDialog") as CheckInStepThreeGuideDialog
        three.requireView().findViewById<android.view.View>(app.res.ViewIds.tv_next).performClick()
        idle()
        val four = fm.findFragmentByTag("CheckInStepFourGuideDialog")
        assertNotNull(four)
        // Reaching step four does not set the flag; only skip does.
        assertFalse(CacheStore.getBoolean(flag, false))

        four!!.requireView().findViewById<android.view.View>(app.res.ViewIds.skip).performClick()
        idle()
        assertTrue(CacheStore.getBoolean(flag, false))
        assertTrue(activity.isFinishing)
    }
}

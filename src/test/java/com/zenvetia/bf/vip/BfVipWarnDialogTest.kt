/*
 * Checks the two buttons of the VIP warning dialog through its view binding. Submit runs the
 * callback given to setSubmitCallback and leaves the dialog shown; cancel dismisses it. The main
 * looper is idled after showing and after each click, so fragment transactions have run before
 * isAdded is read.
 */
package com.zenvetia.bf.vip

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BfVipWarnDialogTest {

    /** The VIP video page's warning: submit goes on to buying and leaves it open, cancel closes it. */
    @Test
    fun submitRunsTheCallbackAndCancelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var submitted = 0
        val dialog = BfVipWarnDialog().apply { setSubmitCallback { submitted++ } }
        // An empty tag is enough, since the test holds the dialog itself and never looks it up by
        // tag.
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.mViewBinding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, submitted)
        assertTrue(dialog.isAdded)

        dialog.mViewBinding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

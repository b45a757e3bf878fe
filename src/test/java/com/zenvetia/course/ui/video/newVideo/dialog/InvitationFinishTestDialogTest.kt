/*
 * Shows InvitationFinishTestDialog in a bare FragmentActivity, with isPoint false in its
 * arguments. It checks that one click on travel_to calls the DismissListener exactly once and
 * removes the dialog from the fragment manager.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvitationFinishTestDialogTest {

    /** The video page's invitation to its test: going there closes it and hands on to the quiz. */
    @Test
    fun travelToClosesAndTellsThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A counter rather than a flag, so a second onDismiss call would show up as 2 and fail the
        // check.
        var dismissed = 0
        val dialog = InvitationFinishTestDialog()
        // The arguments are set before show, while the fragment is not yet added.
        dialog.arguments = Bundle().apply { putBoolean("isPoint", false) }
        dialog.setDismissListener(object : InvitationFinishTestDialog.DismissListener {
            override fun onDismiss() {
                dismissed++
            }
        })
        dialog.show(activity.supportFragmentManager, "InvitationFinishTestDialog")
        // Runs the asynchronous show transaction so that requireView() has a view to return.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.travel_to).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, dismissed)
        assertFalse(dialog.isAdded)
    }
}

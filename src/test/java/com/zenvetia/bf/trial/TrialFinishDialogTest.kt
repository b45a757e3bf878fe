/*
 * Shows TrialFinishDialog with its arguments and callbacks set, then checks how an optional extra
 * text changes the layout and what each button runs. The open helper fills the Bundle keys
 * bundleData and bundleDataExt and sets the callbacks before show, then idles the main looper so
 * that requireView has a view to return.
 */
package com.zenvetia.bf.trial

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.R
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrialFinishDialogTest {

    /**
     * Returns the dialog with its root view; extra may be null to leave the description in place.
     */
    private fun open(extra: String?, onConfirm: () -> Unit, onCancel: () -> Unit): Pair<TrialFinishDialog, View> {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TrialFinishDialog().apply {
            arguments = Bundle().apply {
                putString("bundleData", "https://example.invalid/teacher.png")
                // A null extra is stored as a null string, which the second test relies on to keep
                // the description visible.
                putString("bundleDataExt", extra)
            }
            setCallbacks(onConfirm, onCancel)
        }
        dialog.show(activity.supportFragmentManager, "trial")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to dialog.requireView()
    }

    /** The trial video's end: the extra text, when given, takes the description's place. */
    @Test
    fun showsTheExtraTextAndConfirmGoesOn() {
        var confirmed = 0
        val (dialog, root) = open("加老师领取完整课程", { confirmed++ }, {})

        assertEquals("加老师领取完整课程", root.findViewById<TextView>(R.id.tv_extra).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_desc).visibility)

        root.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(1, confirmed)
        // Confirm only runs its callback here; the dialog is not cancelable, so back or an outside
        // touch does not dismiss it.
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun withoutExtraTextTheDescriptionStaysAndCancelCloses() {
        var cancelled = 0
        val (dialog, root) = open(null, {}, { cancelled++ })

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_desc).visibility)
        root.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancel's callback runs and the dialog is removed once the looper runs the pending
        // transaction.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cancelled)
        assertFalse(dialog.isAdded)
    }
}

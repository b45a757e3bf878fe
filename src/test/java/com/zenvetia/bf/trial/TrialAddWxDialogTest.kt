/*
 * Shows TrialAddWxDialog in a bare FragmentActivity, with its two callbacks counting calls, and
 * checks its banner text, that it cannot be cancelled, and what each of its two buttons does.
 */
package com.zenvetia.bf.trial

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvetia.bf.R
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class TrialAddWxDialogTest {

    /**
     * Collects the text of every TextView under a view, depth first in child order, so the
     * banner's text is matched wherever it sits in the layout; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The trial lesson's add-teacher dialog: its banner shows what adding the teacher gives; open WeChat
     * hands on and keeps the dialog, only the close button shuts it.
     */
    @Test
    fun theBannerAndItsTwoButtons() {
        AppRuntime.init(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened = 0
        var dismissed = 0
        // Callbacks are set before show; the first counts open-WeChat taps and the second counts
        // dismissals.
        val dialog = TrialAddWxDialog().apply { setCallbacks({ opened++ }, { dismissed++ }) }
        dialog.show(activity.supportFragmentManager, "addwx")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertTrue(texts(root.findViewById(R.id.bf_trial_banner)).contains("一对一答疑"))
        assertFalse(dialog.isCancelable)

        // The open-WeChat button calls its callback once and leaves the dialog added.
        root.findViewById<View>(R.id.bf_trial_open_wx).performClick()
        assertEquals(1, opened)
        assertTrue(dialog.isAdded)

        // Close runs the dismissal callback once and, after the looper runs the transaction, the
        // dialog is no longer added.
        root.findViewById<View>(R.id.bf_trial_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
        assertFalse(dialog.isAdded)
    }
}

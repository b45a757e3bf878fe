/*
 * Shows DailyCheckInShareDialog with a DailyCheckInDataObject passed as the bundleDataExt
 * parcelable argument, then checks its texts and taps. show builds a fresh activity, attaches the
 * argument before showing and idles the main looper so the view is ready. A showDate of 2024-05-01
 * is expected to appear as year "2024" and day "05-01". Tapping the preview leaves the dialog in
 * place, while the close icon removes it.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.zenvetia.module.bbs.R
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
class DailyCheckInShareDialogTest {

    @Before
    fun openTheStore() {
        // MMKV is initialised before each test, ahead of any dialog.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    private fun show(card: DailyCheckInDataObject): Pair<AppCompatActivity, DailyCheckInShareDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DailyCheckInShareDialog().apply {
            // Arguments are set before show, so they are in place when the dialog builds its view.
            arguments = Bundle().apply { putParcelable("bundleDataExt", card) }
        }
        dialog.show(activity.supportFragmentManager, "DailyCheckInShareDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    /** The card to share shows the day's sentence, its explanation and the date split into year and day. */
    @Test
    fun theCardShowsTheDaysSentenceAndDate() {
        val (_, dialog) = show(DailyCheckInDataObject(showDate = "2024-05-01", sentence = "学而时习之", explanation = "learn and practise"))
        val view = dialog.requireView()
        assertEquals("学而时习之", view.findViewById<TextView>(R.id.tv_sentence).text.toString())
        assertEquals("learn and practise", view.findViewById<TextView>(R.id.tv_explanation).text.toString())
        assertEquals("2024", view.findViewById<TextView>(R.id.tv_year).text.toString())
        assertEquals("05-01", view.findViewById<TextView>(R.id.tv_date).text.toString())
    }

    @Test
    fun aTapOnTheCardKeepsTheDialogAndTheCloseButtonDismissesIt() {
        // Only showDate is given; the other card fields keep their defaults.
        val (activity, dialog) = show(DailyCheckInDataObject(showDate = "2024-05-01"))
        dialog.requireView().findViewById<View>(R.id.layout_preview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The preview tap must not close the dialog: the same instance is still found under its
        // tag.
        assertEquals(dialog, activity.supportFragmentManager.findFragmentByTag("DailyCheckInShareDialog"))

        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DailyCheckInShareDialog"))
    }
}

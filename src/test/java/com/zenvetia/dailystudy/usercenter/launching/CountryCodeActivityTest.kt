/*
 * Opens the country-code picker, waits for its list of 13 entries from the asset, and taps the
 * second row. It checks that the activity finishes with RESULT_OK and returns that entry's short
 * code, name and dialing code as extras.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryCodeActivityTest {

    /** The list is read from countrycode.txt off the main thread; wait until it is shown. */
    private fun shownList(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls for up to 5 seconds, sleeping 10 ms and then idling so the background read can
        // post its adapter; past the deadline the list is returned as is and the assertions on it
        // fail.
        val end = System.currentTimeMillis() + 5000
        while (list.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun listsTheCountriesOfTheAssetAndHandsBackThePickedOne() {
        val activity = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()
        val list = shownList(activity)

        assertEquals(13, list.adapter!!.itemCount)
        // Position 1 is the second entry; the click finishes the activity at once, with no looper
        // idle needed.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent
        assertEquals("MO", picked.getStringExtra("short"))
        assertEquals("澳门", picked.getStringExtra("name"))
        assertEquals("853", picked.getStringExtra("tel"))
    }
}

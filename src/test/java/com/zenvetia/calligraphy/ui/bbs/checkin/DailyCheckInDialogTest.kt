/*
 * Runs DailyCheckInDialog and DailyCheckInActivity against a StubServer and checks what they show
 * and what they request. The dialog test reads the card texts and checks that dailySign/list was
 * sent resource 1. It then taps the card and expects DailyCheckInActivity started with the card as
 * a parcelable extra, the dialog removed and the dismiss callback run once. The page test starts
 * the activity with a handed card and expects it shown without any request. It then moves the
 * pager one step back from DailyCheckInViewModel.CENTER and expects the previous date to be
 * fetched and shown.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenvetia.module.bbs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The daily card that HomeActivity shows once a day, and the page of cards that a tap on it opens;
 * the server's daily-sign list answers from stubs/server/data.
 */
@RunWith(RobolectricTestRunner::class)
class DailyCheckInDialogTest {

    /**
     * Clears the property named by StubServer.BASE_URL_PROPERTY after each test so it does not
     * carry into the next one.
     */
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Cards are fetched off the main thread; idle until this one's text is shown. */
    private fun textOf(root: View, id: Int): String {
        val text = root.findViewById<TextView>(id)
        // Gives up after five seconds and returns the text as it stands, possibly empty, so the
        // assert shows what was reached; sleeping before each idle gives the background fetch time
        // to post its result.
        val end = System.currentTimeMillis() + 5000
        while (text.text.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return text.text.toString()
    }

    @Test
    fun showsTodaysCardAndOpensItsPageOnATap() {
        // Started before the activity so the dialog's first fetch goes to the stub.
        val server = StubServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissed = 0
        val dialog = DailyCheckInDialog()
        dialog.setDismissCallback { dismissed++ }
        dialog.show(activity.supportFragmentManager, "DailyCheckInDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("学而时习之", textOf(view, R.id.tv_sentence))
        assertEquals("Learn and practise in season.", textOf(view, R.id.tv_explanation))
        assertEquals("2026", textOf(view, R.id.tv_year))
        assertEquals("12-16", textOf(view, R.id.tv_date))
        // today's card: the request names no show date
        val sent = server.lastRequest("dailySign/list").params()
        assertEquals("1", sent["resource"])
        assertNull(sent["showDate"])

        view.findViewById<View>(R.id.cl_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DailyCheckInActivity::class.java.name, opened.component!!.className)
        // The card travels under bundleDataExt with the full showDate, which the dialog showed
        // split into year "2026" and day "12-16".
        assertEquals("2026-12-16", opened.getParcelableExtra<DailyCheckInDataObject>("bundleDataExt")!!.showDate)
        assertFalse(dialog.isAdded)
        // Closing on the tap ran the dismiss callback exactly once.
        assertEquals(1, dismissed)
    }

    @Test
    fun thePageShowsTheHandedCardAndFetchesTheEarlierOneOnASwipe() {
        val server = StubServer.start()
        // previousDate is the date that the backward swipe later asks the server for.
        val card = DailyCheckInDataObject(showDate = "2026-12-16", sentence = "学而时习之", previousDate = "2026-12-15", nextDate = "")
        val activity = Robolectric.buildActivity(
            DailyCheckInActivity::class.java, DailyCheckInActivity.createIntent(RuntimeEnvironment.getApplication(), card)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Several item fragments can be attached at once, and only the resumed one counts as
        // shown; single fails unless exactly one is resumed.
        fun shownPage(): Fragment = activity.supportFragmentManager.fragments.filterIsInstance<DailyCheckInItemFragment>().single { it.isResumed }
        assertEquals("2026", textOf(shownPage().requireView(), R.id.tv_year))
        assertEquals("12-16", textOf(shownPage().requireView(), R.id.tv_date))
        // the handed card is not fetched again
        assertNull(server.lastRequest("dailySign/list"))

        // CENTER - 1 is one page before the handed card, which the asserts below treat as the
        // previous day.
        activity.findViewById<DailyCheckInViewPager>(R.id.view_pager).currentItem = DailyCheckInViewModel.CENTER - 1
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("温故而知新", textOf(shownPage().requireView(), R.id.tv_vertical))
        // The swipe's fetch sends the handed card's previousDate as showDate.
        assertEquals("2026-12-15", server.lastRequest("dailySign/list").params()["showDate"])
    }
}

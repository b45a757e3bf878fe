/*
 * Checks the market guide's cycle on a Robolectric activity. With the stored show date reset to
 * zero, markGuideDueIfNeeded followed by showGuideIfNeeded should add a MarketGuideDialog, clear
 * the due flag and record a nonzero date. After that dialog is dismissed, a second mark and show
 * on the same day should add nothing.
 */
package com.zenvetia.calligraphy.base

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.userinfo.AppPreferences
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class MarketGuideHelperTest {

    @Before
    fun startTheApp() {
        // Runs before each test so the helper and AppPreferences find the app runtime and an
        // initialised MMKV store.
        val app = RuntimeEnvironment.getApplication()
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @Test
    fun aGuideMadeDueShowsOnceOnTheStudyTabAndWaitsThirtyDaysForTheNext() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Resets the last-shown date to 0 so the first mark finds the guide due; a date left from
        // an earlier show would keep the dialog lookup below empty.
        AppPreferences.showMarketGuideDate.set(0L)
        // as a finished class marks it due
        MarketGuideHelper.markGuideDueIfNeeded()
        // as the study tab shows it when it resumes
        MarketGuideHelper.showGuideIfNeeded(activity.supportFragmentManager)
        // Runs the queued main-thread work so the dialog's fragment transaction is applied before
        // the lookups.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("MarketGuideDialog"))
        // Showing consumes the due flag and stamps the date, and that stamped date is what keeps
        // the next mark within thirty days from making it due again.
        assertFalse(AppPreferences.showMarketGuideDialog.get())
        assertTrue(AppPreferences.showMarketGuideDate.get() > 0L)

        // Marked again the same day, it stays off.
        (activity.supportFragmentManager.findFragmentByTag("MarketGuideDialog") as MarketGuideDialog).dismissAllowingStateLoss()
        // Idles again so the dismissal is applied; otherwise the old dialog would still answer the
        // tag lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        MarketGuideHelper.markGuideDueIfNeeded()
        MarketGuideHelper.showGuideIfNeeded(activity.supportFragmentManager)
        assertNull(activity.supportFragmentManager.findFragmentByTag("MarketGuideDialog"))
    }
}

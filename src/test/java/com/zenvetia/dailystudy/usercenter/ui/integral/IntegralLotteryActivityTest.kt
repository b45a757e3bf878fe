package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import android.view.View
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The credit draw, as the credit page's draw entry opens it: the reels of the server's prizes, a draw and its prize. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegralLotteryActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun aDrawSpinsTheReelsAndShowsTheServersPrize() {
        // the page's tip line animates for ever: its frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(IntegralLotteryActivity::class.java).setup().get()
        rule.waitFor { activity.findViewById<View>(R.id.slot_machine_view).visibility == View.VISIBLE }
        // The draws left come by a request of their own, apart from the reels' prizes.
        rule.waitFor { activity.findViewById<TextView>(R.id.tv_total_times).text.toString() == "3" }

        activity.findViewById<View>(R.id.btn_draw).performClick()

        rule.waitFor { activity.supportFragmentManager.findFragmentByTag("PrizeWinDialog") != null }
        assertEquals("0", rule.server.lastRequest("lottery/start").params()["isFree"])
    }
}

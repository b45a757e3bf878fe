/*
 * Tests the dialogs raised by the credit draw button, using FindAppRule's stub server and waitFor.
 * open pauses Choreographer frames before building the screen and waits until the reels are
 * visible. dialogView waits until a tagged dialog fragment has a view. One test answers with no
 * draws left but enough credit and expects a dialog that draws for credit. The other answers with
 * a lost draw and expects the retry button to send a second draw request.
 */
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

/** The credit draw's dialogs, as its draw button brings them up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegralLotteryDialogsTest {
    @get:Rule
    val rule = FindAppRule()

    /**
     * Frames are paused before the build, because the tip line's endless animation only advances
     * with the clock.
     */
    private fun open(): IntegralLotteryActivity {
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(IntegralLotteryActivity::class.java).setup().get()
        rule.waitFor { page.findViewById<View>(R.id.slot_machine_view).visibility == View.VISIBLE }
        return page
    }

    /**
     * Waits for the fragment's view, not just the fragment, because the view only exists once the
     * dialog has been created.
     */
    private fun dialogView(page: IntegralLotteryActivity, tag: String): View {
        rule.waitFor { page.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return page.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** No draws left but credit enough: the dialog offers a draw for credit, which is drawn as a paid one. */
    @Test
    fun withNoDrawsLeftTheDialogDrawsForCredit() {
        // No free or member draws remain and the total is 0, but 320 credits cover the 50 a draw
        // costs, so the credit-draw dialog is offered.
        rule.server.answer("joint/app/api/integral/lottery/count",
            """{"code":200,"msg":"success","data":{"freeTimes":0,"vipTimes":0,"userIntegral":320,"totalTimes":0,"integralRule":50}}""")
        val page = open()
        rule.waitFor { page.findViewById<TextView>(R.id.tv_total_times).text.toString() == "0" }
        page.findViewById<View>(R.id.btn_draw).performClick()

        val button = dialogView(page, "IntegralLotteryDialog").findViewById<TextView>(R.id.lottery_dialog_button)
        assertEquals("抽奖", button.text.toString())
        button.performClick()
        rule.waitFor { rule.server.lastRequest("lottery/start") != null }
        // A draw taken from this dialog sends isFree as "1".
        assertEquals("1", rule.server.lastRequest("lottery/start")!!.params()["isFree"])
    }

    /** A lost draw with draws left offers another, which is drawn. */
    @Test
    fun aLostDrawOffersAnotherDraw() {
        // isWin 0 makes the draw a loss, which brings up the lose dialog instead of the prize
        // dialog.
        rule.server.answer("joint/app/api/integral/lottery/start", """{"code":200,"msg":"success","data":{"id":0,"isWin":0}}""")
        val page = open()
        // With the default count answer, 3 draws are left, so the lose dialog offers another draw.
        rule.waitFor { page.findViewById<TextView>(R.id.tv_total_times).text.toString() == "3" }
        page.findViewById<View>(R.id.btn_draw).performClick()

        val button = dialogView(page, "PrizeLoseDialog").findViewById<TextView>(R.id.btn_action)
        assertEquals("再抽一次", button.text.toString())
        button.performClick()
        // Two start requests are expected: the first draw, then the retry from the lose dialog.
        rule.waitFor { rule.server.requests().count { it.path.endsWith("lottery/start") } == 2 }
    }
}

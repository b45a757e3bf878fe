/*
 * Checks the balance dialog of the painting VIP flow: a view model is prepared for opus 101 with a
 * non-VIP balance, the dialog is shown over it, and the balance text is tapped. With credit, the
 * confirm-study request goes out with the opus id and the caller's callback runs. Without credit,
 * no such request is sent.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingVipBalanceDialogTest {
    @get:Rule val app = FindAppRule()

    private fun show(balance: Int, onSpent: () -> Unit): NewPaintingDetailFragmentViewModel {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The model is built by hand on the app holder's bbs manager, and its painting and VIP
        // balance are set before it is passed to the dialog.
        val model = NewPaintingDetailFragmentViewModel(AppHolder.getOrCreate(app.app).bbsManager)
        model.setPaintingData(PaintingDetailDataObject(opusId = 101))
        model.vipData.value = PaintingVipDataObject(isVip = false, balance = balance)
        PaintingVipBalanceDialog.newInstance(model, onSpent).show(activity.supportFragmentManager, "PaintingVipBalanceDialog")
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("PaintingVipBalanceDialog")!!
            .requireView().findViewById<View>(R.id.balance_text).performClick()
        return model
    }

    /** With credit left, confirming spends one on the painting (the server confirms the study) and the caller goes on. */
    @Test
    fun confirmingSpendsACreditAndGoesOn() {
        app.server.answer("miniMallFreeStudy/miniMallFreeStudy/painting/confirmStudyOpus", """{"code":200,"msg":"ok","data":true}""")
        var spent = false
        show(2) { spent = true }
        // The wait ends only once the callback has run and the request has reached the stub, in
        // either order.
        app.waitFor { spent && app.server.lastRequest("painting/confirmStudyOpus") != null }
        assertEquals("101", app.server.lastRequest("painting/confirmStudyOpus")!!.params()["opusId"])
    }

    /** Without credit the tap only closes the dialog: nothing is asked of the server. */
    @Test
    fun withoutCreditNothingIsSpent() {
        // Requests are counted before the dialog is shown, so only those made after this point are
        // searched.
        val before = app.server.requests().size
        show(0) { }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(app.server.requests().drop(before).any { it.path.endsWith("confirmStudyOpus") })
    }
}

/*
 * Shows FindAccountDialog with a fixed message and a callback that logs which of its two methods
 * runs. For each dialog type it checks the top button's text and what a click does: type 1
 * confirms and dismisses, type 2 takes the alternate path, and the close icon dismisses without
 * any callback.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.module.dailylogic.R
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
class FindAccountDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val callback = object : FindAccountDialog.FindAccountDialogCallback {
        override fun onConfirm() {
            calls += "confirm"
        }

        override fun onAlternate() {
            calls += "alternate"
        }
    }

    private fun show(type: Int): FindAccountDialog {
        // As FindAccountActivity shows the server's answer to a find-account request.
        val dialog = FindAccountDialog(activity, R.style.commonDialogTheme, type, "该身份证号已绑定其他账号", callback)
        // Idling after show lets anything the dialog posts while showing run before its views are
        // read.
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun typeOneOffersTheAppealAndConfirms() {
        val dialog = show(1)
        assertEquals("该身份证号已绑定其他账号", dialog.binding.tvContent.text.toString())
        assertEquals(activity.getString(R.string.find_account_dialog_btn_top), dialog.binding.btnTop.text.toString())
        dialog.binding.btnTop.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun typeTwoTakesTheAlternateWayAndCloseOnlyCloses() {
        val dialog = show(2)
        assertEquals(activity.getString(R.string.find_account_dialog_btn_top2), dialog.binding.btnTop.text.toString())
        dialog.binding.btnTop.performClick()
        // Only the callback is checked for type 2; whether that click also dismisses the dialog is
        // not asserted.
        assertEquals(listOf("alternate"), calls)

        // A second dialog shares the same callback, and calls still holds the earlier alternate,
        // so an unchanged list proves the close icon added nothing.
        val other = show(2)
        other.binding.ivClose.performClick()
        assertFalse(other.isShowing)
        assertEquals(listOf("alternate"), calls)
    }
}

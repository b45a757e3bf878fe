/*
 * Drives SigninUnlockDialog for a gold sign-up costing 100, first with the user owning 50 gold and
 * then 200. The local show helper creates the dialog with callbacks that record booleans, idles
 * the looper and binds the dialog's view, so the texts can be read through the view binding. With
 * too little gold the texts offer to earn gold, and submitting reports false to the coin callback
 * and closes the dialog. With enough gold, cancelling reports true to the confirm callback.
 */
package com.zenvetia.calligraphy.ui

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.module.core.databinding.SigninUnlockDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigninUnlockDialogTest {

    /**
     * Runs pending main-thread work, including the show and dismiss transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aGoldSignUpOffersToEarnGoldWhenTheUserHasTooLittleAndToSignUpWhenEnough() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val coinResults = mutableListOf<Boolean>()
        val confirms = mutableListOf<Boolean>()
        // Each call reuses the same tag; the first dialog is gone before the second call, so the
        // lookup finds the new one.
        fun show(owned: Int): SigninUnlockDialogBinding {
            // as the activity page opens it for a gold (type 1) sign-up of 100 gold
            SigninUnlockDialog.create(100, owned, 1, 0f, {}, { confirms += it }, {}, { coinResults += it })
                .show(activity.supportFragmentManager, "SigninUnlockDialog")
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("SigninUnlockDialog") as SigninUnlockDialog
            return SigninUnlockDialogBinding.bind(dialog.requireView())
        }

        val poor = show(50)
        assertEquals("您当前金币余额不足", poor.signinTitle.text.toString())
        assertEquals("赚取金币", poor.signinSubmitText.text.toString())
        assertEquals("您当前拥有金币：50", poor.signinNum.text.toString())
        poor.signinSubmit.performClick()
        idle()
        // confirms stays empty at this point, since the later check expects it to hold exactly one
        // entry.
        assertEquals(listOf(false), coinResults)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SigninUnlockDialog"))

        // 200 covers the price of 100, so the dialog switches to its sign-up texts.
        val rich = show(200)
        assertEquals("报名课程，开启学习之旅", rich.signinTitle.text.toString())
        assertEquals("暂不报名", rich.signinCancel.text.toString())
        rich.signinCancel.performClick()
        idle()
        // Cancel passes true, not false, to the confirm callback.
        assertEquals(listOf(true), confirms)
    }
}

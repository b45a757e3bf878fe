/*
 * Puts a bare VerificationCodeView in an activity and records, in order, every onSuccess and
 * onInputIncomplete call its listener gets. The tests check that each typed digit lands in the
 * next of four slots, that the code is reported once the fourth slot is filled, and that delete
 * clears the last slot.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Application
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationCodeViewTest {

    /**
     * Fields are built per test instance, so each test gets a fresh activity, view and event list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = VerificationCodeView(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()

    init {
        view.setOnInputListener(object : VerificationCodeView.InputListener {
            override fun onSuccess(code: String) {
                events += "code $code"
            }

            override fun onInputIncomplete() {
                events += "incomplete"
            }

            override fun onFocusChanged(hasFocus: Boolean) {}
        })
    }

    /**
     * Each setText is one entry, placed in the next empty slot.
     */
    private fun type(digit: String) = view.mViewBinding.etInput.setText(digit)

    @Test
    fun fourEntriesFillTheSlotsAndGiveTheCode() {
        assertEquals(activity.getString(R.string.verification_code_hint), view.mViewBinding.etInput.hint.toString())
        listOf("3", "1", "4", "1").forEach(::type)

        // There are three incomplete calls, then one code call: 3, 1 and 4 each leave a slot open,
        // and the last 1 fills the fourth.
        assertEquals(listOf("incomplete", "incomplete", "incomplete", "code 3141"), events)
        with(view.mViewBinding) {
            assertEquals("3141", "${firstDigit.text}${secondDigit.text}${thirdDigit.text}${fourthDigit.text}")
            // The hint is gone once the slots are filled.
            assertEquals("", etInput.hint.toString())
        }
        // A fifth entry is dropped.
        type("9")
        assertEquals("1", view.mViewBinding.fourthDigit.text.toString())
    }

    @Test
    fun deleteTakesBackTheLastEntry() {
        listOf("7", "2").forEach(::type)
        view.mViewBinding.etInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))

        assertEquals("7", view.mViewBinding.firstDigit.text.toString())
        assertEquals("", view.mViewBinding.secondDigit.text.toString())
        type("5")
        assertEquals("5", view.mViewBinding.secondDigit.text.toString())
    }
}

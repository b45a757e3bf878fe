/*
 * Checks that CommonLoadingDialog shows its text line only when given text that is not blank. The
 * show helper builds the dialog with newInstance, adds it, and idles the main looper so the
 * dialog's view exists. It then returns that view for lookups.
 */
package com.zenvetia.calligraphy.base

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.module.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonLoadingDialogTest {

    /**
     * One activity per test instance serves every dialog the test shows; each call to show adds
     * another fragment under the same tag.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(text: String?): View {
        val dialog = CommonLoadingDialog.newInstance(extraText = text)
        dialog.show(activity.supportFragmentManager, "CommonLoadingDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun showsItsTextOnlyWhenItHasOne() {
        val saving = show("保存中").findViewById<TextView>(R.id.loading_text)
        assertEquals(View.VISIBLE, saving.visibility)
        assertEquals("保存中", saving.text.toString())
        // A single space counts as no text and leaves the label GONE, so a blank string is treated
        // the same way as no text at all.
        assertEquals(View.GONE, show(" ").findViewById<TextView>(R.id.loading_text).visibility)
    }
}

/*
 * Checks the gift course dialog under Robolectric. show() builds a live activity and hands the
 * dialog its course and title through the arguments bundle. It then idles the main looper so the
 * dialog's view exists. Each test either reads the views or closes the dialog. Closing is checked
 * by idling again and asserting the fragment is no longer added, because a dismissal is committed
 * as a fragment transaction.
 */
package com.zenvetia.calligraphy.ui.vip

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift course dialog shows the course it is handed (title, name, sign-ups) and closes by its close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaintingGiftCourseDialogTest {
    @get:Rule val app = FindAppRule()

    private fun show(): PaintingGiftCourseDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PaintingGiftCourseDialog().apply {
            arguments = Bundle().apply {
                // The course goes under "bundleDataExt" and the title string under
                // "bundleDataExt1". The assertions below expect itemName and signUpCount from the
                // first key and the title from the second.
                putParcelable("bundleDataExt", PaintingGiftCourseDataObject(itemName = "国画入门课", id = 7, signUpCount = 120))
                putString("bundleDataExt1", "送你一门课")
            }
        }
        dialog.show(activity.supportFragmentManager, "PaintingGiftCourseDialog")
        // show() only queues the fragment transaction; idling the main looper commits it, so
        // requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun showsTheGiftCourseAndCloses() {
        val dialog = show()
        val root = dialog.requireView()
        assertEquals("送你一门课", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("国画入门课", root.findViewById<TextView>(R.id.tv_course_name).text.toString())
        // signUpCount 120 is shown as the number followed by the layout's suffix text, giving
        // "120人已报名".
        assertEquals("120人已报名", root.findViewById<TextView>(R.id.tv_sign_up_count).text.toString())

        root.findViewById<View>(R.id.iv_dialog_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    /** Back (a cancel of the dialog) closes it as the close button does. */
    @Test
    fun backClosesTheDialog() {
        val dialog = show()
        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

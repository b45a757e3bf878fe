/*
 * Shows AdvertiseAddTeacherWXDialog through its showDialog helper with a
 * SignExperienceCourseDataObject whose last field is a WeChat id, then checks the view and its two
 * buttons. The id must appear in tv_wx_chat_id. The copy button must put it on the system
 * clipboard as the first clip item. The close button must remove the dialog stored under the tag
 * AdvertiseAddTeacherWXDialog. Each test builds its own activity through show, which idles the
 * main looper so the view exists before it is read.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.zenvetia.module.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AdvertiseAddTeacherWXDialogTest {

    @Before
    fun openTheStore() {
        // MMKV is initialised before each test, ahead of any dialog.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /** Shows the dialog as the course detail pages do after a sign-up, with the teacher's WeChat. */
    private fun show(): Pair<AppCompatActivity, AdvertiseAddTeacherWXDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // showDialog returns the dialog it added, so the test keeps a reference for requireView.
        val dialog = AdvertiseAddTeacherWXDialog.showDialog(
            activity.supportFragmentManager,
            SignExperienceCourseDataObject("NO-1", "student", "", "teacher_wx_42")
        )
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun theTeachersWeChatIdIsShownAndCopied() {
        val (activity, dialog) = show()
        assertEquals("teacher_wx_42", dialog.requireView().findViewById<TextView>(R.id.tv_wx_chat_id).text.toString())

        // No idle follows the tap: the clip is expected to be set inside the click handler itself.
        dialog.requireView().findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("teacher_wx_42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCloseButtonDismissesTheDialog() {
        val (activity, dialog) = show()
        dialog.requireView().findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("AdvertiseAddTeacherWXDialog"))
    }
}

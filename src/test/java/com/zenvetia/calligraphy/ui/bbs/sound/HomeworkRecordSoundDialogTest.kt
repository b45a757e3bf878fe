/*
 * Shows the homework sound-recording dialog in a bare activity and checks how a tap on its start
 * button depends on the microphone permission. Each test grants or denies RECORD_AUDIO through the
 * application shadow before showing the dialog. It then taps iv_start, idles the main looper and
 * reads view visibilities and the button text. MMKV is initialized before every test, ahead of any
 * dialog being created.
 */
package com.zenvetia.calligraphy.ui.bbs.sound

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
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
class HomeworkRecordSoundDialogTest {

    @Before
    fun openTheStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    private fun show(): HomeworkRecordSoundDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The listener does nothing, since these tests look only at the dialog's own views and
        // never at a finished recording.
        val dialog = HomeworkRecordSoundDialog.newInstance(object : HomeworkRecordSoundDialog.OnResultListener {
            override fun onResult(record: AudioRecord) {}
        })
        dialog.show(activity.supportFragmentManager, "HomeworkRecordSoundDialog")
        // show() commits asynchronously; idling runs the transaction so requireView() has a view
        // to return.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** With the microphone allowed, a tap on start turns the dialog into its recording state. */
    @Test
    fun aTapOnStartRecordsOnceTheMicrophoneIsAllowed() {
        // Granting before show() means the permission check made on the tap passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val view = show().requireView()
        view.findViewById<View>(R.id.iv_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_start).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_progress).visibility)
        assertEquals("再次点击完成录音", view.findViewById<TextView>(R.id.tv_record_button).text.toString())
    }

    /** Without the permission the tap only asks for it: the dialog stays idle. */
    @Test
    fun withoutTheMicrophoneTheDialogStaysIdle() {
        // Denying before show() sends the tap down the permission-request path instead of
        // recording.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val view = show().requireView()
        view.findViewById<View>(R.id.iv_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The start button staying visible shows the dialog never switched to its recording state.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_start).visibility)
    }
}

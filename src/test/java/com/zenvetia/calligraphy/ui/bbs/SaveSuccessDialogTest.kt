package com.zenvetia.calligraphy.ui.bbs

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.ViewIds
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveSuccessDialogTest {

    /** As the painting detail screen shows it after saving: its share button runs the screen's callback on the dialog. */
    @Test
    fun theShareButtonHandsTheDialogToTheCallback() {
        AppRuntime.init(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SaveSuccessDialog.newInstance { dismissAllowingStateLoss() }
        dialog.show(activity.supportFragmentManager, "SaveSuccessDialog")
        shadowOf(Looper.getMainLooper()).idle()

        // Neither a tap outside nor back closes it.
        assertFalse(shadowOf(dialog.dialog).isCancelable)
        dialog.requireView().findViewById<View>(ViewIds.btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

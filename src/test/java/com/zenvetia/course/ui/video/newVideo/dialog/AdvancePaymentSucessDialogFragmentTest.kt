/*
 * Shows AdvancePaymentSucessDialogFragment in a bare AppCompatActivity, with FindAppRule preparing
 * the app, and checks its texts and its two buttons. After the show and after each click the main
 * looper is idled, so the fragment's committed and posted work runs before the asserts.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.course.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancePaymentSucessDialogFragmentTest {
    @get:Rule
    val rule = FindAppRule()

    /**
     * After a deposit is paid the dialog shows the default title and the teacher's WeChat number;
     * adding the teacher without WeChat installed only says so and stays open; close dismisses it.
     */
    @Test
    fun showsTheTeachersNumberAndAsksForWeChatBeforeAddingTheTeacher() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The title check below is made with the first argument null. The second argument is the
        // number expected in the WeChat number view.
        val dialog = AdvancePaymentSucessDialogFragment.newInstance(null, "zen-teacher-01", "D-9", null)
        dialog.show(activity.supportFragmentManager, "deposit_paid")
        // show() commits the transaction asynchronously, so the looper has to run before
        // requireView() can find a view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()

        assertEquals("定金支付成功", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("zen-teacher-01", view.findViewById<TextView>(R.id.tv_teacher_wechat_num).text.toString())

        // No WeChat package is installed in this test, so the click only ends in a toast and the
        // dialog stays added.
        view.findViewById<View>(R.id.add_teacher).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        view.findViewById<View>(R.id.close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

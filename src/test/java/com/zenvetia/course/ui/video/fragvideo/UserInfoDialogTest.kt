/*
 * Shows the user sheet on a bare FragmentActivity with a stored user name and two number
 * arguments, reads its three text fields and then closes it. MMKV and the image pipeline are
 * started first because the test uses a plain Application that does not start them.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.common.UserUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.course.R
import image.ImagePipeline
import org.junit.Assert.assertEquals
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
class UserInfoDialogTest {

    /**
     * The video page's user sheet shows the learner's name, the learning time it is given (hours, as
     * minutes) and the gold (whole units), and closes from its button.
     */
    @Test
    fun theSheetShowsTheLearnersTimeAndGoldAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // The check is needed because Fresco may already be running from an earlier test in the
        // same process.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        UserUtils.saveUserName(app, "小明")
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UserInfoDialog()
        // totalTime 2.0 shows as 120 minutes (2 × 60), and totalGold 12.7 shows as 12, with its
        // fraction dropped rather than rounded up.
        dialog.arguments = bundleOf("totalTime" to 2.0, "totalGold" to 12.7)
        dialog.show(page.supportFragmentManager, "UserInfoDialog")
        // The show transaction is run and then the looper is idled, so the view exists before
        // requireView() is called.
        page.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("小明", view.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("累计学习 120 分钟", view.findViewById<TextView>(R.id.user_total_time).text.toString())
        assertEquals("12", view.findViewById<TextView>(R.id.user_total_gold).text.toString())

        // The close is confirmed through isAdded, after the dismiss transaction and the looper
        // have been run.
        view.findViewById<android.view.View>(R.id.close).performClick()
        page.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}

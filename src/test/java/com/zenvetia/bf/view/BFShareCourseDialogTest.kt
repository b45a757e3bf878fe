package com.zenvetia.bf.view

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenvetia.bf.BfAppRule
import com.zenvetia.bf.R
import com.zenvetia.core.greendao.dao.CourseEntity
import java.time.Duration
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
class BFShareCourseDialogTest {
    @get:Rule
    val rule = BfAppRule()

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * The share dialog of a free lesson: without WeChat the card is not sent and the dialog stays;
     * the poster button hands the lesson's poster on and closes it.
     */
    @Test
    fun thePosterIsHandedOnAndWithoutWeChatNothingIsShared() {
        val server = rule.server
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var poster: String? = null
        val dialog = BFShareCourseDialog.newInstance(CourseEntity().apply { classId = "c-3"; videoId = 12 }, true, "livepage") { poster = it }
        dialog.show(activity.supportFragmentManager, "share")
        waitFor { server.lastRequest("miniApp/getShareImg") != null && server.lastRequest("miniApp/getShareInfo") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val root = dialog.requireView()

        root.findViewById<View>(R.id.btn_share_wechat).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        // The button does nothing until the poster has loaded; under load that can come late.
        waitFor { root.findViewById<View>(R.id.btn_share_poster).performClick(); poster != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.invalid/poster.png", poster)
        assertFalse(dialog.isAdded)
    }
}

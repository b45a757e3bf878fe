/*
 * Opens CommonShareDialog in a Robolectric FragmentActivity with two callbacks that log which
 * channel ran, taps the WeChat chat button and waits for the dialog to leave the fragment manager.
 * It expects only the first callback to have run, exactly once, and the dialog to be gone
 * afterwards.
 */
package com.zenvetia.calligraphy.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.resources3.StyleRes2
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.core.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonShareDialogTest {
    @Test
    fun sharingToAChatRunsTheCallerFirstThenCloses() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shared = ArrayList<String>()
        // The first callback serves the chat button and the second the timeline one; each records
        // its own tag, so the list shows which one ran.
        CommonShareDialog.newInstance("", "", "", -1, "", StyleRes2.shareDialogTheme)
            .setCallback({ shared.add("wx") }, { shared.add("timeline") })
            .show(page.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("share") as CommonShareDialog

        dialog.requireView().findViewById<android.view.View>(R.id.share_wx).performClick()
        // Polls instead of idling once: each round moves the main looper clock forward by 20 ms
        // and sleeps 20 ms of real time, so both delayed posts and work from other threads can
        // finish; after ten seconds it stops and leaves the asserts to report the state reached.
        val end = System.currentTimeMillis() + 10000
        while (page.supportFragmentManager.findFragmentByTag("share") != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // Only the chat callback ran, and the dialog closed after it.
        assertEquals(listOf("wx"), shared)
        assertNull(page.supportFragmentManager.findFragmentByTag("share"))
    }
}

/*
 * Opens SettingActivity without a server and checks its title, the entries its RecyclerView lays
 * out, and the hidden user-id toast behind the version row. startTheApp initializes config,
 * runtime and MMKV before each test; the list test itself reads AppConfig to know which entries to
 * expect.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {

    @Before
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    /** As the mine tab's settings row opens it: by its class. */
    private fun open() = Robolectric.buildActivity(
        SettingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)
    ).setup().get()

    @Test
    fun listsItsEntriesUnderItsTitle() {
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("设置", activity.title.toString())
        val list = activity.findViewById<RecyclerView>(R.id.setting_list)
        // A RecyclerView creates no child views until it is measured and laid out. A 1080 × 1920
        // area holds both entries, so childCount matches the entry count.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The message-notification entry shows only where the app's settings turn messages on.
        val expected = if (AppConfig.isMessageVisible()) listOf("关于我们", "消息通知") else listOf("关于我们")
        assertEquals(expected, (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
        })
    }

    @Test
    fun theEleventhTapOnTheVersionShowsTheUserId() {
        // Set before the screen opens; the eleventh tap shows it as userid:10001.
        UserManager.userId.set(10001)
        val activity = open()
        val version = activity.findViewById<TextView>(R.id.version_view)
        // No toast has shown after ten taps. The count carries across taps, so the next one is the
        // eleventh.
        repeat(10) { version.performClick() }
        assertNull(ShadowToast.getTextOfLatestToast())
        version.performClick()
        assertEquals("userid:10001", ShadowToast.getTextOfLatestToast())
    }
}

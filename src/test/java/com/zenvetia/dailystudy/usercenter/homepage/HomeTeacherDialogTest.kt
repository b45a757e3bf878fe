/*
 * Checks the teacher web dialog, a platform fragment shown over a plain Activity. The URL its
 * WebView loads depends on the login flag and user id held in preferences, and its close button
 * removes it. MMKV is initialised before every test because those preference values are read
 * through it.
 */
package com.zenvetia.dailystudy.usercenter.homepage

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.zenvetia.appblogic.R
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.core.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HomeTeacherDialogTest {

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Shows the dialog and forces both its transaction and the main looper to run, so the view
     * exists and the page load has been requested before the caller asks for the URL.
     */
    private fun show(): Pair<Activity, HomeTeacherDialog> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = HomeTeacherDialog()
        @Suppress("DEPRECATION")
        dialog.show(activity.fragmentManager, "teacher")
        @Suppress("DEPRECATION")
        activity.fragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    private fun HomeTeacherDialog.loadedUrl(): String? =
        shadowOf(view!!.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun showsTheTeacherPageOfTheLoggedInUserAndClosesOnTheCross() {
        // Both values are set before show(), so they are in place when the dialog builds its URL;
        // 10001 ends up as the userId query.
        AppPreferences.loginStatus.set(true)
        UserManager.userId.set(10001)
        val (_, dialog) = show()

        assertEquals(NetConfig.getTeacherPageUrl() + "?userId=10001", dialog.loadedUrl())
        dialog.view!!.findViewById<android.view.View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aVisitorGetsThePageWithoutAUserId() {
        AppPreferences.loginStatus.set(false)
        val (_, dialog) = show()
        assertEquals(NetConfig.getTeacherPageUrl(), dialog.loadedUrl())
    }
}

/*
 * Follows the update from the main screen's version check to the installer. The local server
 * answers the latest-version request, and the test waits for the offer dialog and accepts it. It
 * then completes the system download through Robolectric's DownloadManager shadow and checks the
 * install intent. texts() walks the dialog's view tree to find the offer by its visible text.
 * Privacy consent is set before each test, ahead of HomeActivity's start.
 */
package com.zenvetia.core.version

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.userinfo.AppPreferences
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's update: offered by the main screen, downloaded by the system, installed when the download ends. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadManagerTest {
    @get:Rule
    val rule = FindAppRule()

    @Before
    fun consented() {
        AppPreferences.confirmUserPrivacy.set(true)
    }

    @Test
    fun aNewerVersionOfferedByTheMainScreenIsDownloadedAndItsInstallerOpensWhenTheDownloadEnds() {
        // The answer carries versionCode 2 and versionName 2.0; the offer text below is built from
        // the name, and the download uses apkUrl.
        rule.server.answer("stApi/sartreApp/version/latest",
            """{"code":200,"msg":"ok","data":{"versionCode":2,"versionName":"2.0","apkUrl":"http://127.0.0.1/app-2.0.apk"}}""")
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        lateinit var offer: AlertDialog
        // Polls until a showing AlertDialog contains the offer text, and keeps that dialog in
        // offer.
        rule.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { dialog ->
                dialog.isShowing && texts(dialog.window!!.decorView).any { it.text.toString() == "发现新版本 2.0" }
            }?.also { offer = it } != null
        }
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val downloads = shadowOf(rule.app.getSystemService(DownloadManager::class.java))
        // Accepting the offer queues exactly one DownloadManager request, for the apk URL.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("http://127.0.0.1/app-2.0.apk", request.uri.toString())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The request is marked successful, and the completion broadcast names download id 0,
        // matching the request read above.
        rule.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()

        // Drains every started intent; among them exactly one ACTION_VIEW with the apk MIME type
        // must be present.
        val started = generateSequence { shadowOf(rule.app).nextStartedActivity }.toList()
        assertEquals(listOf("application/vnd.android.package-archive"),
            started.filter { it.action == Intent.ACTION_VIEW }.map { it.type })
    }

    /**
     * Collects every TextView in the tree depth first; views that are neither text nor groups add
     * nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

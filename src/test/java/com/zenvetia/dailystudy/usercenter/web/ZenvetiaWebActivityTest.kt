package com.zenvetia.dailystudy.usercenter.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import app.res.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's web page, with the address and title that its route hands on. */
@RunWith(RobolectricTestRunner::class)
class ZenvetiaWebActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun thePageLoadsTheAddressItIsGivenUnderItsTitle() {
        val url = rule.server.baseUrl() + "h5/agreement"
        val intent = Intent(rule.app, ZenvetiaWebActivity::class.java).putExtra("url", url).putExtra("title", "用户协议")
        // Checked once created: on each resume the page is told so by a script call, loaded after the address.
        val activity = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, intent).create().get()
        val web = activity.findViewById<WebView>(ViewIds.activity_web_webview)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("用户协议", activity.findViewById<TextView>(ViewIds.toolbar_web_tv_title).text.toString())
    }

    /** A file input on the page: the file chosen in the picker goes back to the page. */
    @Test
    fun theFileChosenForThePageIsHandedToIt() {
        val intent = Intent(rule.app, ZenvetiaWebActivity::class.java).putExtra("url", rule.server.baseUrl() + "h5/agreement")
        val activity = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, intent).create().get()
        val web = activity.findViewById<WebView>(ViewIds.activity_web_webview)
        var chosen: Array<Uri>? = null
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, null)

        val file = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), chosen?.toList())
    }
}

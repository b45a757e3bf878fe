/*
 * Starts ZenvetiaWebActivity with a url extra and an optional title extra, and checks what it
 * loads, what it shows and what it hands back through the page's WebChromeClient. Each test only
 * creates the activity, then drives its WebView through Robolectric's shadow to check the loaded
 * address, the file chooser callback and a permission request. The url points at the FindAppRule
 * stub server.
 */
package com.zenvetia.dailystudy.usercenter.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.TextView
import app.res.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // The chooser starts an activity for a result; the callback fires only once that result
        // arrives.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, null)

        val file = Uri.parse("content://media/external/images/media/7")
        // The result comes back with the started intent and one content Uri, which reaches the
        // callback as a single-item array.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), chosen?.toList())
    }

    /** A page asking for the camera gets it only once the user allows it. */
    @Test
    fun aPagesCameraRequestIsGrantedOnlyWhenTheUserAllowsIt() {
        val intent = Intent(rule.app, ZenvetiaWebActivity::class.java).putExtra("url", rule.server.baseUrl() + "h5/agreement")
        val activity = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, intent).create().get()
        val web = activity.findViewById<WebView>(ViewIds.activity_web_webview)
        val granted = mutableListOf<String>()
        // A PermissionRequest for video capture that records whatever is granted.
        shadowOf(web).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://page.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted += resources }
            override fun deny() {}
        })
        // The request opens a confirm dialog instead of granting at once.
        assertTrue(granted.isEmpty())

        val buttons = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless there is exactly one confirm button in the dialog.
        buttons.single().performClick()
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }
}

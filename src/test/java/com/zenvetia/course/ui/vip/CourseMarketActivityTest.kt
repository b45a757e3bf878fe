/*
 * Launches CourseMarketActivity with an https link under the "LINK" extra. It checks the action
 * bar title, the WebView's first load and its JavaScript setting, then asks the WebView client how
 * it treats an http link and a link of another scheme.
 */
package com.zenvetia.course.ui.vip

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.zenvetia.course.CourseIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseMarketActivityTest {

    /** The market page opens the link it is given under its title, and follows only web links. */
    @Test
    fun theMarketPageOpensItsLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseMarketActivity::class.java)
            .putExtra("LINK", "https://127.0.0.1/market/index.html")
        val page = Robolectric.buildActivity(CourseMarketActivity::class.java, intent).setup().get()
        assertEquals("示例教育", page.findViewById<TextView>(CourseIds.actionbarTitle).text.toString())
        val web = page.findViewById<WebView>(CourseIds.market_webView)
        assertEquals("https://127.0.0.1/market/index.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // The client is called directly rather than through real navigation, so both its return
        // value and the shadow's lastLoadedUrl can be read.
        val client = shadowOf(web).webViewClient
        // An http link, though the page started on https, still counts as a web link: false is
        // returned and it becomes the last loaded URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/market/item.html"))
        assertEquals("http://127.0.0.1/market/item.html", shadowOf(web).lastLoadedUrl)
        // A weixin link returns true and leaves the last loaded URL on the http page from before.
        assertTrue("another scheme is not followed", client.shouldOverrideUrlLoading(web, "weixin://pay"))
        assertEquals("http://127.0.0.1/market/item.html", shadowOf(web).lastLoadedUrl)
    }
}

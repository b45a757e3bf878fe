/*
 * Tests that the private-class pay receiver, told a payment succeeded, fetches the class detail
 * and routes to the teacher QR screen with the image URL the server named. AppRule supplies the
 * application, the stub server and a polling waitFor.
 */
package com.zenvetia.dailystudy.usercenter.school

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.zenvetia.AppRule
import com.zenvetia.core.PrivateClassOrderChain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeacherQRCodeActivityTest {
    @get:Rule val rule = AppRule()

    /** A private class paid for opens, by its route, the class teacher's WeChat QR code that the server names. */
    @Test
    fun aPaidPrivateClassShowsItsTeachersQrCode() {
        // The receiver opens the screen by route, so the router is set up first.
        RouteNavigator.init(rule.app)
        val url = "http://127.0.0.1/qr/teacher5.png"
        // The answer carries only the teacher image field, and the QR screen's qrUrl must come out
        // equal to it.
        rule.server.answer("bit16/ko/privateClassDetail", """{"classTeacherWxUrl":"$url"}""")
        val paid = PrivateClassOrderChain.PrivateClassResultOfPayReceiver("A17", "P5")
        rule.app.registerReceiver(paid, IntentFilter("com.zenvetia.test.PAID"))
        // onReceive is called directly with bundleData set to true, which the receiver takes as a
        // paid result.
        paid.onReceive(rule.app, Intent().putExtra("bundleData", true))
        // Peek leaves the intent in place, so nextStartedActivity can still take it below.
        rule.waitFor { shadowOf(rule.app).peekNextStartedActivity() != null }

        val started = shadowOf(rule.app).nextStartedActivity
        assertEquals(TeacherQRCodeActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(TeacherQRCodeActivity::class.java, started).setup().get()
        assertEquals(url, page.qrUrl)
    }
}

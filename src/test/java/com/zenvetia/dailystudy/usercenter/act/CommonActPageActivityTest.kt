/*
 * Opens the activity landing page with activity id 88 in its intent and a stubbed detail answer,
 * and waits for the submit button's label. A sign-up activity (skipType 4) is expected to show its
 * two pictures and a share button. A group activity (skipType 1) is expected to send its group id
 * to joinGroup on tap and show a success toast.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.userinfo.AppPreferences
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The activity landing page: it shows the activity the route names, and its button acts on it. */
@RunWith(RobolectricTestRunner::class)
class CommonActPageActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheServer() {
        server = StubServer.start()
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        // This resets the login flag that the group test sets, so it does not carry into other
        // tests.
        AppPreferences.loginStatus.set(false)
    }

    private fun open(detail: String): CommonActPageActivity {
        server.answer("small/siteApi/activity/detail", """{"code":200,"msg":"ok","data":$detail}""")
        // The activity id travels as the "bundleData" extra, and the detail request body is
        // expected to echo it as id.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonActPageActivity::class.java).putExtra("bundleData", 88)
        val page = Robolectric.buildActivity(CommonActPageActivity::class.java, intent).setup().get()
        // An empty button label means the detail answer has not been rendered yet.
        waitFor { page.findViewById<TextView>(ViewIds.submit_btn).text.isNotEmpty() }
        return page
    }

    /**
     * This polls for up to 10 seconds without asserting, and callers check the result afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheActivitysPicturesAndButtonAndASignUpActivityCanBeShared() {
        // detailPic holds two comma-separated URLs, which the test expects as two rows in
        // recycler_info.
        val page = open("""{"id":88,"detailPic":"http://localhost/a.png,http://localhost/b.png","tabWord":"立即报名","skipType":4}""")

        assertEquals(88, JSONObject(server.lastRequest("small/siteApi/activity/detail").body).getInt("id"))
        assertEquals("立即报名", page.findViewById<TextView>(ViewIds.submit_btn).text.toString())
        assertEquals(2, page.findViewById<RecyclerView>(ViewIds.recycler_info).adapter!!.itemCount)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.toolbar_share_button).visibility)
    }

    @Test
    fun aGroupActivitysButtonJoinsItsGroup() {
        // The user is logged in before the click, and the join request is stubbed to succeed.
        AppPreferences.loginStatus.set(true)
        server.answer("live/api/imGroupUser/joinGroup", """{"code":200,"msg":"ok","data":"ok"}""")
        val page = open("""{"id":88,"tabWord":"加入社群","skipType":1,"bfGroupId":"g-7"}""")

        page.findViewById<View>(ViewIds.submit_btn).performClick()
        // The toast appears only after the join request answers, so the test polls for it.
        waitFor { ShadowToast.getTextOfLatestToast() == "加群成功" }

        assertEquals("g-7", JSONObject(server.lastRequest("live/api/imGroupUser/joinGroup").body).getString("bfGroupId"))
        assertEquals("加群成功", ShadowToast.getTextOfLatestToast())
    }
}

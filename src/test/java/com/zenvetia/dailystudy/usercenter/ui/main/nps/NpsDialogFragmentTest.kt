/*
 * Shows the service evaluation dialog with one package and two star levels, each offering its own
 * tags, over a stub server that accepts the save. Setting the rating to 5 should show only the
 * 5-star tag group. Picking its tag, typing a comment and submitting should post one save request
 * and then call the host's `submitDialog`. The body of that request is read back as JSON to check
 * the stars, tag, text and package.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.nps

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.zenvetia.calligraphy.base.DialogCallback
import com.zenvetia.calligraphy.base.bean.NpsPackageEntity
import com.zenvetia.calligraphy.base.bean.NpsStarsDetailEntity
import com.zenvetia.calligraphy.base.bean.NpsStarsEntity
import com.zenvetia.calligraphy.base.bean.NpsStarsTagsEntity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The chat's service evaluation: stars pick the tags offered, submit saves it and tells the host. */
@RunWith(RobolectricTestRunner::class)
class NpsDialogFragmentTest {

    /**
     * The stub server is used with this property. It is cleared so a later test does not reach
     * this test's server.
     */
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Advances the main looper by 20 ms, which runs posted work and pending fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun theRatingOffersItsTagsAndSubmitSavesTheEvaluation() {
        val server = StubServer.start()
        server.answer("stApi/sartreApp/nps/save", """{"code":200,"msg":"ok","data":true}""")
        // Each star level maps to a titled group of tags: 2 stars give tag 7 and 5 stars give tag
        // 9.
        val stars = arrayListOf(
            NpsStarsEntity(2, "一般", listOf(NpsStarsDetailEntity("待改进", listOf(NpsStarsTagsEntity(7, "回复慢"))))),
            NpsStarsEntity(5, "满意", listOf(NpsStarsDetailEntity("满意之处", listOf(NpsStarsTagsEntity(9, "讲解清楚")))))
        )
        val dialog = NpsDialogFragment().apply {
            // `bundleData` carries the package and `bundleDataExt` carries the star levels.
            arguments = Bundle().apply {
                putParcelable("bundleData", NpsPackageEntity(roundId = 3, productPackageId = 21, productPackageName = "书法入门"))
                putParcelableArrayList("bundleDataExt", stars)
            }
        }
        // The dialog reports a finished submit only through this callback, so the flag is the
        // test's signal to stop polling.
        var submitted = false
        dialog.setCloseListener(object : DialogCallback {
            override fun submitDialog() { submitted = true }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "nps")
        // `show` commits the transaction asynchronously, so the looper must run before
        // `requireView` can succeed.
        idle()
        val root = dialog.requireView()
        val submit = root.findViewById<TextView>(ViewIds.btn_nps_submit)
        assertEquals("书法入门", root.findViewById<TextView>(ViewIds.tv_nps_package_name).text.toString())
        // Submit stays disabled until a rating is chosen.
        assertFalse(submit.isEnabled)

        // A rating of 5 selects the 5-star level, whose group title and tag fill the list.
        root.findViewById<RatingBar>(ViewIds.nps_rating_bar).rating = 5f
        val list = root.findViewById<RecyclerView>(ViewIds.nps_list)
        // Measuring unspecified and laying out 1000 by 1000 creates the child views that are read
        // below.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("满意之处", "讲解清楚"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Child 1 is the 5-star tag, id 9. Child 0 is the group title.
        list.getChildAt(1).performClick()
        root.findViewById<EditText>(ViewIds.et_nps_other).setText("很好")
        submit.performClick()
        // The save goes over the network, so the test polls up to 10 s for the callback.
        val end = System.currentTimeMillis() + 10000
        while (!submitted && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }

        assertTrue(submitted)
        val sent = JSONObject(server.lastRequest("stApi/sartreApp/nps/save").body)
        // The request sends the rating as `starsNum`, the chosen tags as `tagIds` and the typed
        // text as `content`.
        assertEquals(5, sent.getInt("starsNum"))
        assertEquals(9, sent.getJSONArray("tagIds").getInt(0))
        assertEquals("很好", sent.getString("content"))
        assertEquals(21, sent.getInt("productPackageId"))
    }
}

/*
 * Adds PromotListFrgment to a bare activity with two promoted goods and a PromoteListener that
 * records deletions and the hide request, then closes the rows one at a time. The entity is set
 * before the fragment is attached, and its two goods are already listed right after commitNow.
 */
package com.zenvetia.course.ui.video.newVideo.promote

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.course.R
import com.zenvetia.course.entity.PromoteBean
import com.zenvetia.course.entity.PromoteEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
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
class PromotListFrgmentTest {

    /**
     * The live room's promote strip lists the pushed goods of the promote it is given; closing one
     * tells the page which, and closing the last asks the page to hide the strip.
     */
    @Test
    fun theStripListsThePromotedGoodsAndHidesOnceAllAreClosed() {
        val app = RuntimeEnvironment.getApplication()
        // Fresco has to be set up before its drawee views are inflated. The check keeps it from
        // being initialised a second time.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        val deleted = ArrayList<Int?>()
        var hidden = false
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val strip = PromotListFrgment()
        strip.setPromoteListener(object : PromoteListener {
            override fun onPromoteMessage(msg: String?) {}
            override fun onDeleteItem(id: Int?) { deleted.add(id) }
            override fun hidePromoteView() { hidden = true }
        })
        strip.setPromoteEntity(PromoteEntity(0, 1L, arrayListOf(
            PromoteBean(7, "书法课", "https://img/7.png", "https://shop/7"),
            PromoteBean(8, "绘画课", "https://img/8.png", "https://shop/8"))))
        // commitNow attaches the fragment synchronously into the activity's content view, so its
        // view exists on the next line.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, strip).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(strip.isShowing())
        val list = strip.requireView().findViewById<RecyclerView>(R.id.promote_cy_view)
        assertEquals(2, list.adapter!!.itemCount)

        // First close: position 0 holds id 7, so 7 is reported and the count falls from 2 to 1.
        // One row is left, so the strip stays.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.promote_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Int?>(7), deleted)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(!hidden)

        // After the removal, id 8 sits at position 0. Closing it reports 8 and, with no rows left,
        // asks the page to hide the strip. No looper idle is needed, because both callbacks come
        // straight from the click.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.promote_close).performClick()
        assertEquals(listOf<Int?>(7, 8), deleted)
        assertTrue(hidden)
    }
}

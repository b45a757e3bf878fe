/*
 * Checks that a page built by FindBannerAdapter for a banner with skipType 2 reports its tap to
 * the adapter's callback and also starts CourseDetailActivity carrying the banner's itemNo. The
 * test builds a live activity, has the adapter build page 0 in a throwaway FrameLayout, clicks
 * that page, and then reads the callback list and the activity's next started intent.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.dailystudy.usercenter.entity.BannerEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The find pages' banner: a tap tells the listener and opens the course its banner names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindBannerAdapterTest {
    /**
     * JUnit applies this rule around the test, but the test reads nothing from it, so only what
     * the rule does around the run matters here.
     */
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun aCourseBannersTapTellsTheListenerAndOpensItsCourse() {
        val tapped = mutableListOf<BannerEntity>()
        // skipType 2 is the case this test drives to the course detail page, and "A17" is the
        // itemNo the started intent must carry.
        val banner = BannerEntity(adBannerUrl = "", skipType = 2, itemNo = "A17")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = FindBannerAdapter(activity, listOf(banner)) { tapped.add(it) }
        // instantiateItem is the PagerAdapter call that builds a page, and its returned key is
        // cast to View, so the click below only reaches the listener if the adapter returns the
        // page view itself.
        val page = adapter.instantiateItem(FrameLayout(activity), 0) as View

        page.performClick()

        assertEquals(listOf(banner), tapped)
        // nextStartedActivity removes and returns the oldest intent the activity started; the tap
        // is the only thing here that starts one.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, opened.component?.className)
        assertEquals("A17", opened.getStringExtra("itemNo"))
    }
}

/*
 * Builds the quality course banner adapter over two banners, creates a page and taps it, then
 * expects the listener to receive the banner entity itself.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.AppRule
import com.zenvetia.dailystudy.quality.entity.QualityCourseBannerEntity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quality course banner: it shows the banners it is given, and a tap tells the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QualityCourseBannerAdapterTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun aBannersTapTellsTheListener() {
        val tapped = mutableListOf<QualityCourseBannerEntity>()
        // The second banner differs only by its picUrl, so the entity passed to the listener
        // identifies which banner was tapped.
        val banners = listOf(QualityCourseBannerEntity(picUrl = ""), QualityCourseBannerEntity(picUrl = "x"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = QualityCourseBannerAdapter(activity, banners) { tapped.add(it) }
        // realCount equals the two banners given.
        assertEquals(2, adapter.realCount)
        // Page 2 is expected to map to the second banner (index 1), which the final assertion
        // checks.
        val page = adapter.instantiateItem(FrameLayout(activity), 2) as View

        page.performClick()

        assertEquals(listOf(banners[1]), tapped)
    }
}

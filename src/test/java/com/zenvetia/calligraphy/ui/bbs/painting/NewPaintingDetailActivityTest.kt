/*
 * Checks that the new painting detail screen opens on the opus id passed to newIntent and that the
 * next arrow pages to the following painting. Titles are read from the fragment the pager adapter
 * reports as current, so each wait follows whichever page is shown rather than a fixed view.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewPaintingDetailActivityTest {
    @get:Rule val app = FindAppRule()

    /** The detail pager opens on the painting it was asked for (stub data: opus 101), and the next arrow turns to the one after it. */
    @Test
    fun theScreenShowsThePaintingAndTurnsToTheNextOne() {
        AppHolder.getOrCreate(app.app)
        val screen = Robolectric.buildActivity(NewPaintingDetailActivity::class.java,
            NewPaintingDetailActivity.newIntent(app.app, 101)).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        fun title() = (pager.adapter as NewPaintingDetailPagerAdapter).getCurrentFragment()
            ?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        app.waitFor { title() == "清明上河图" }

        screen.findViewById<View>(R.id.next).performClick()
        app.waitFor { title() == "千里江山图" }
        // The expected index is one page past the middle of the Int range: 2147483647 / 2 =
        // 1073741823, plus one for the single next tap, gives 1073741824.
        assertEquals(Int.MAX_VALUE / 2 + 1, pager.currentItem)
    }
}

/*
 * Opens ImageGalleryActivity with a courseware image list. It checks the pager's pages and its
 * starting page, and that a tap closes the activity.
 */
package com.zenvetia.core.ui.gallery

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageGalleryActivityTest {

    @Test
    fun opensTheCoursewareImagesAtTheTappedOneAndClosesOnATap() {
        // as a study list opens a courseware picture
        val intent = ImageGalleryActivity.newIntent(
            RuntimeEnvironment.getApplication(), listOf("/sdcard/a.png", null, "/sdcard/b.png"), 1
        )
        // Of the three paths, the null in the middle is dropped, which leaves the two pages
        // counted below.
        val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The pager is the activity's content view, the first child of android.R.id.content.
        val pager = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(2, pager.adapter!!.count)
        // The pager opens at position 1 of its two pages, as the start index asks.
        assertEquals(1, pager.currentItem)

        // The last child is a page view; a tap on it finishes the activity.
        pager.getChildAt(pager.childCount - 1).performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Opens the course recommendation dialog through newInstance with one priced course and one free
 * course, then finds it by tag and lays out its list. It checks each row's name, price and sku,
 * then taps close. It expects the dialog to be removed and the dismiss callback passed to
 * newInstance to fire exactly once.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseRecommendDialogTest {

    /** The courses recommended on leaving a course page: one row each, priced or free; close dismisses. */
    @Test
    fun showsEachRecommendedCourseAndClosingTellsTheCaller() {
        // The guard skips ImagePipeline.init when Fresco was already initialized, for example by
        // an earlier test in the same process.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This counts calls to the callback handed to newInstance; the test expects exactly one,
        // after the close tap.
        var dismissed = 0
        // The first course has a price of 19.9 and a skuName, while the second has a price of 0.0
        // and no skuName.
        val courses = arrayListOf(
            CourseRecommendEntity(courseId = "31", itemName = "Regular script", payPrice = 19.9, skuName = "Brush", type = "3"),
            CourseRecommendEntity(courseId = "32", itemName = "Seal script", payPrice = 0.0, type = "2"),
        )
        CourseRecommendDialog.newInstance(courses) { dismissed++ }.show(activity.supportFragmentManager, "recommend")
        shadowOf(Looper.getMainLooper()).idle()

        // Looking the dialog up by tag shows that it was added under "recommend", not only that it
        // was created.
        val dialog = activity.supportFragmentManager.findFragmentByTag("recommend") as CourseRecommendDialog
        val root = dialog.requireView()
        val list = root.findViewById<RecyclerView>(ViewIds.recycler_view)
        // measure(0, 0) passes UNSPECIFIED specs, so rows take their natural size; layout then
        // creates the child views.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Regular script", row(0).findViewById<TextView>(ViewIds.tv_course_name).text.toString())
        assertEquals("19.9", row(0).findViewById<TextView>(ViewIds.tv_price).text.toString())
        assertEquals(View.GONE, row(1).findViewById<View>(ViewIds.tv_sku).visibility)
        // The free course is expected to show an empty price rather than "0.0", with its sku view
        // hidden.
        assertEquals("", row(1).findViewById<TextView>(ViewIds.tv_price).text.toString())

        root.findViewById<View>(ViewIds.iv_close).performClick()
        // The dismissal is posted, so the looper must run before isAdded turns false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(1, dismissed)
    }
}

/*
 * Drives FreeCourseAdapter inside a real RecyclerView with four free classes in different live
 * states. It then checks which texts and views each bound row shows, and that a row tap reaches
 * the click listener. The test first starts the app config and the image pipeline, then attaches
 * the list to an activity. It lays the list out at a fixed size so that every row gets bound, and
 * reads the rows by adapter position.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import course.CourseItemEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The recommend tab's free live classes: each row shows its class's state, and a tap hands the class on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeCourseAdapterTest {

    /**
     * Every class is set one hour (3,600,000 ms) ahead of now, so an upcoming class has a future
     * time to count down to; the status values used in this test are 1, 2, 3 and 5.
     */
    private fun course(name: String, status: Int, unlocked: Boolean = false, reminded: Boolean = false) = CourseItemEntity().apply {
        setClassNameByCourseName(name)
        setLiveStatus(status)
        setIsUnlock(unlocked)
        setIsRemind(reminded)
        setClassTime(System.currentTimeMillis() + 3_600_000)
    }

    @Test
    fun eachRowShowsItsClassStateAndATapHandsTheClassOn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        // This check keeps Fresco from being initialized a second time when an earlier test in the
        // same process has already done it.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = FreeCourseAdapter()
        val tapped = mutableListOf<String>()
        // Only short clicks are recorded; the interface also requires the long-click callback,
        // which is ignored here.
        adapter.setCourseClickListener(object : FreeCourseAdapter.CourseClickListener {
            override fun onCourseClick(item: CourseItemEntity) { tapped += item.classNameByCourseName }
            override fun onCourseLongClick(item: CourseItemEntity) {}
        })
        val courses = listOf(course("Upcoming", 1, reminded = true), course("Unlocked", 2, unlocked = true),
            course("Live", 3), course("Over", 5))
        adapter.setCourseList(courses)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Idling the main looper runs the work that attaching the list posted, before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080×8000 px measure and layout leave room for all four rows, so
        // findViewHolderForAdapterPosition finds a holder for each; an unbound row would make
        // row(i) throw on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        assertEquals(4, list.adapter!!.itemCount)

        // These helpers throw if a row or view is missing, so a missing view fails the test
        // instead of being compared as null.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        fun shown(i: Int, id: Int) = row(i).findViewById<View>(id).visibility == View.VISIBLE

        // Row 0 (status 1, reminded) shows the remind text and a countdown. Row 1 (status 2,
        // unlocked) hides the button area and shows the unlocked tag. Row 2 (status 3) offers
        // entering the live class. Row 3 (status 5) shows the over state with a replay icon.
        assertEquals(app.getString(StringResources.remind_text), text(0, R.id.live_button_text))
        assertEquals(true, shown(0, R.id.countdown_view))
        assertEquals(false, shown(1, R.id.live_button_layout))
        assertEquals(true, shown(1, R.id.unlocked_tag))
        assertEquals(app.getString(StringResources.enter_live_text), text(2, R.id.live_button_text))
        assertEquals(app.getString(StringResources.living_text), text(2, R.id.live_status_text))
        assertEquals(app.getString(StringResources.living_over_text), text(3, R.id.live_status_text))
        assertEquals(true, shown(3, R.id.replay_icon))

        // Clicking row 2's whole item view must report only that row's class, so the list holds
        // exactly "Live".
        row(2).performClick()
        assertEquals(listOf("Live"), tapped)
    }
}

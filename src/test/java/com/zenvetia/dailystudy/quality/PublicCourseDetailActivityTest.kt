/*
 * Drives the public course detail page through its router path and waits for the detail and
 * comment requests to render. It checks the course name, score and comment paging, then signs up,
 * expecting an order and the pay success page to be started. A second test instantiates a banner
 * page directly and checks which image index its click reports.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.adapter.ComBannerAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.core.databinding.ItemFullImageBinding
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCourseDetailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class PublicCourseDetailActivityTest {
    /**
     * The rule provides the application, the stub server, waitFor and the rows helper.
     */
    @get:Rule
    val app = FindAppRule()

    /**
     * As a public course card opens it (its route with the course and entry type 2): the free course, its score and
     * comments three at a time; signing up orders it and opens the pay success page.
     */
    @Test
    fun showsTheCourseAndItsCommentsAndSignsUp() {
        // The router must be initialized before build() so navigation can resolve the path.
        RouteNavigator.init(app.app)
        RouteNavigator.getInstance().build("/dailylogic/PublicCourseDetailActivity")
            .withString("courseId", "21").withInt("courseType", 2).navigation(app.app)
        val page = Robolectric.buildActivity(PublicCourseDetailActivity::class.java, shadowOf(app.app).nextStartedActivity).setup().get()
        // bind() is given the parent of radio_group as the layout root, which must hold every view
        // the binding looks up.
        val binding = ActivityPublicCourseDetailBinding.bind(page.findViewById<View>(R.id.radio_group).parent as View)
        // Waits for both the name and the comment section because the detail and the comments come
        // from separate requests.
        app.waitFor { binding.tvCourseName.text.isNotEmpty() && binding.layoutComment.isVisible }

        assertEquals("2", app.server.lastRequest("publicCourse/detail")!!.params()["entryType"])
        assertEquals("21", app.server.lastRequest("publicCourse/evaluates")!!.params()["courseId"])
        assertEquals("行书公开课", binding.tvCourseName.text.toString())
        assertEquals("4.8", binding.tvScore.text.toString())
        assertEquals(3, app.rows(binding.rvComment).size)
        // Three comment rows show at first; tapping more is expected to show the fourth and hide
        // the more button.
        binding.tvCommentMore.performClick()
        assertEquals(4, app.rows(binding.rvComment).size)
        assertFalse(binding.tvCommentMore.isVisible)

        binding.tvSignNow.performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        app.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals("PC21", app.server.lastRequest("productItem/createOrder")!!.params()["itemNo"])
        assertEquals(PublicCoursePaySuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** A tapped banner picture is reported, by its index, to the listener the banner adapter was given. */
    @Test
    fun aTappedBannerPictureIsReported() {
        val tapped = mutableListOf<Int>()
        val adapter = ComBannerAdapter(object : DefaultItemClickListener {
            override fun onItemClick(position: Int) {
                tapped += position
            }
        })
        // The two URLs are empty strings; only the count of two matters for this click.
        adapter.setImageUrls(listOf("", ""))
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Page 2 is created but index 1 is expected, so the pager position is not the image index.
        val page = adapter.instantiateItem(FrameLayout(screen), 2) as View

        ItemFullImageBinding.bind(page).ivImage.performClick()

        assertEquals(listOf(1), tapped)
    }
}

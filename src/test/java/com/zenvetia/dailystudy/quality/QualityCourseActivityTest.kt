/*
 * Stores a two-sku config in the cache and answers the quality-course request before the activity
 * starts. It then expects one course request for each sku and a ViewPager with one page for each
 * sku.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.userinfo.CacheStore
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quality-course page, as its route /app/QualityCourseActivity opens it: a page per stored sku, each with its sku's courses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QualityCourseActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun showsAPagePerStoredSkuWithItsCoursesUnderTheActivitysTitle() {
        // The config is written before setup(), so the activity finds both skus (3 and 5) when it
        // is created.
        CacheStore.putString("qualitySkuConfig", """[{"name":"书法","id":3,"skuId":3},{"name":"国画","id":5,"skuId":5}]""")
        rule.server.answer("joint/recommendCourse/qualityCourse", """{"code":200,"msg":"ok","data":{"basePublicCourseInfoList":[{"id":7,"itemName":"Open class"}]}}""")
        val activity = Robolectric.buildActivity(QualityCourseActivity::class.java).setup().get()

        // This collects the skuId parameter of every request whose path ends with the
        // quality-course endpoint.
        val asked = { rule.server.requests().filter { it.path.endsWith("recommendCourse/qualityCourse") }.map { it.params()["skuId"] } }
        rule.waitFor { asked().size == 2 }
        // A set is compared because the two pages may send their requests in either order.
        assertEquals(setOf("3", "5"), asked().toSet())
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        // The title is polled rather than checked once because its visibility is expected to
        // change to GONE only after setup.
        rule.waitFor { activity.findViewById<View>(R.id.title_name).visibility == View.GONE }
    }
}

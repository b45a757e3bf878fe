/*
 * Gets HomeFreeCourseFragment from the router by its route path, adds it to a bare
 * FragmentActivity, and runs it against FindAppRule's stub server. The default reply places the
 * page in 北京市. The picker test swaps in a reply for 安徽省 before choosing and then hands the
 * picker's result back to the host by hand. Every check first waits until the asynchronous load
 * has filled the city label and the course lists. Only then are item counts read and the fold
 * toggle tapped.
 */
package com.zenvetia.dailystudy.bbs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** The free-course page as its route hands it out, shown in a host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFreeCourseFragmentTest {
    @get:Rule
    val app = FindAppRule()

    private fun open(): Pair<FragmentActivity, View> {
        // Initialised on each open, before build() resolves the path to the fragment.
        RouteNavigator.init(app.app)
        val page = RouteNavigator.getInstance().build("/bbs/HomeFreeCourseFragment").navigation(app.app) as HomeFreeCourseFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so requireView() can return its view straight
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page.requireView()
    }

    private fun View.city() = findViewById<TextView>(R.id.tv_city_name).text.toString()

    /** The region the server picks and its sections; the second section holds four of six until its toggle opens it, and back. */
    @Test
    fun showsTheRegionsSectionsAndTogglesTheSecond() {
        val (_, view) = open()
        val second = view.findViewById<RecyclerView>(R.id.rv_course2)
        // The default reply fills the first section with one course and the second with six, of
        // which four show while it is folded.
        app.waitFor { view.city() == "北京市" && second.adapter!!.itemCount > 0 }
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rv_course1).adapter!!.itemCount)
        assertEquals(4, second.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rv_course4).visibility)

        val toggle = view.findViewById<View>(R.id.ll_close1)
        toggle.performClick()
        assertEquals(6, second.adapter!!.itemCount)
        toggle.performClick()
        assertEquals(4, second.adapter!!.itemCount)
    }

    /** The city label opens the province picker on the shown city; the province picked there reloads the page by its name. */
    @Test
    fun theProvincePickedInThePickerReloadsThePage() {
        val (host, view) = open()
        app.waitFor { view.city() == "北京市" }
        view.findViewById<View>(R.id.tv_city_name).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals("北京市", started.getStringExtra("currentCityName"))
        val picker = Robolectric.buildActivity(HomeFreeCourseLocationActivity::class.java, started).setup().get()

        // Set before the tap, so the reload started by the picker's result gets this reply. Its
        // one type holds two majors, which become the first section's two items.
        app.server.answer("freeCourse/getHomeFreeCourse", """{"rs":1,"resultMessage":{"regionId":10,"regionName":"安徽省","typeList":[
            {"typeId":1,"majorList":[{"majorId":12,"majorName":"汉语国际教育"},{"majorId":13,"majorName":"英语"}]}]}}""")
        val rows = ArrayList<View>()
        // Finds the province row by its shown text; single() fails if no row, or more than one,
        // shows it.
        picker.findViewById<RecyclerView>(R.id.recycler_view).findViewsWithText(rows, "安徽省", View.FIND_VIEWS_WITH_TEXT)
        rows.single().performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not carry a result between separately built activities, so the picker's
        // result code and intent are handed to the host here, and the reload they start is awaited
        // next.
        shadowOf(host).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.waitFor { view.findViewById<RecyclerView>(R.id.rv_course1).adapter!!.itemCount == 2 && view.city() == "安徽省" }
        assertEquals("安徽省", app.server.lastRequest("freeCourse/getHomeFreeCourse")!!.params()["regionName"])
    }

    /** A reload after the second section was opened shows it folded, and one tap on its toggle opens it again. */
    @Test
    fun aReloadFoldsTheSecondSectionAndItsToggleOpensIt() {
        val (host, view) = open()
        val second = view.findViewById<RecyclerView>(R.id.rv_course2)
        app.waitFor { view.city() == "北京市" && second.adapter!!.itemCount > 0 }
        val toggle = view.findViewById<View>(R.id.ll_close1)
        toggle.performClick()
        assertEquals(6, second.adapter!!.itemCount)

        // Calls onActivityResult directly with request code 1, RESULT_OK and the city the page
        // already shows, which reloads the same region.
        host.supportFragmentManager.fragments.filterIsInstance<HomeFreeCourseFragment>().single().onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("cityName", "北京市"))
        // After the reload the second section is back to four, even though it was open before.
        app.waitFor { second.adapter!!.itemCount == 4 }
        // A single tap reaching six shows that the toggle's open or folded state was reset along
        // with the list.
        toggle.performClick()
        assertEquals(6, second.adapter!!.itemCount)
    }
}

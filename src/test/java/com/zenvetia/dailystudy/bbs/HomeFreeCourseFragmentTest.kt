package com.zenvetia.dailystudy.bbs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.R
import com.zenvetia.dailystudy.databinding.FragmentHomeFreeCourseBbsBinding
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/**
 * The free-course page as its route hands it out. Its host is not made visible, so the lists hold
 * their courses without laying out rows (the rows' bindings come with the appblogic binder mapper);
 * the page's binding is run by hand, as a shown page's next frame would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFreeCourseFragmentTest {
    @get:Rule
    val app = FindAppRule()

    private fun open(): Pair<FragmentActivity, HomeFreeCourseFragment> {
        RouteNavigator.init(app.app)
        val page = RouteNavigator.getInstance().build("/bbs/HomeFreeCourseFragment").navigation(app.app) as HomeFreeCourseFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    private fun shows(page: HomeFreeCourseFragment, name: String): Boolean {
        DataBindingUtil.getBinding<FragmentHomeFreeCourseBbsBinding>(page.requireView())!!.executePendingBindings()
        return page.requireView().findViewById<TextView>(R.id.tv_city_name).text.toString() == name
    }

    /** The region the server picks and its sections; the second section holds four of six until its toggle opens it, and back. */
    @Test
    fun showsTheRegionsSectionsAndTogglesTheSecond() {
        val (_, page) = open()
        val view = page.requireView()
        val second = view.findViewById<RecyclerView>(R.id.rv_course2)
        app.waitFor { shows(page, "北京市") && second.adapter!!.itemCount > 0 }
        assertEquals(1, view.findViewById<RecyclerView>(R.id.rv_course1).adapter!!.itemCount)
        assertEquals(4, second.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rv_course4).visibility)

        val toggle = view.findViewById<View>(R.id.ll_close1)
        toggle.performClick()
        assertEquals(6, second.adapter!!.itemCount)
        toggle.performClick()
        assertEquals(4, second.adapter!!.itemCount)
    }

    /** The city label opens the province picker with the shown city; the province it returns reloads the page by that name. */
    @Test
    fun theCityLabelOpensThePickerAndItsProvinceReloadsThePage() {
        val (host, page) = open()
        val view = page.requireView()
        val city = view.findViewById<TextView>(R.id.tv_city_name)
        app.waitFor { shows(page, "北京市") }
        city.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(HomeFreeCourseLocationActivity::class.java.name, started.component!!.className)
        assertEquals("北京市", started.getStringExtra("currentCityName"))

        app.server.answer("freeCourse/getHomeFreeCourse", """{"rs":1,"resultMessage":{"regionId":16,"regionName":"江苏省","typeList":[
            {"typeId":1,"majorList":[{"majorId":12,"majorName":"汉语国际教育"},{"majorId":13,"majorName":"英语"}]}]}}""")
        page.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("cityName", "江苏省"))
        app.waitFor { view.findViewById<RecyclerView>(R.id.rv_course1).adapter!!.itemCount == 2 && shows(page, "江苏省") }
        assertEquals("江苏省", app.server.lastRequest("freeCourse/getHomeFreeCourse")!!.params()["regionName"])
    }
}

package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.userinfo.UserManager
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The find tab as the main screen makes it: its sub-tabs and the recommend page's tool grid, from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindFragmentTest {
    @get:Rule
    val rule = FindAppRule()

    @After
    fun forgetTheApp() {
        AppHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun showsTheServersSubTabsOnTheCheckedOneWithTheUsersToolsInItsGrid() {
        AppHolder.getOrCreate(rule.app)
        UserManager.toolServiceStore.clear()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FindFragment.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = all(fragment.requireView()).first { it is TabLayout } as TabLayout
        rule.waitFor { tabs.tabCount == 2 }

        // the follow and recommend tabs stay, the sku tabs go; the checked one is shown
        assertEquals(listOf("关注", "推荐"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, (all(fragment.requireView()).first { it is ViewPager } as ViewPager).currentItem)
        val grid = { all(fragment.requireView()).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ToolAdapter } }
        // the user's first tools and the entry to all of them
        rule.waitFor { (grid()?.adapter?.itemCount ?: 0) == 4 }
    }
}

package com.zenvetia.calligraphy.ui.bbs.mywork

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The my-work screen: a tab per work type the server lists (stub data selectUserSubmitTaskList, mine/myTaskList). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyHomeWorkActivityTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun eachWorkTypeGetsATabListingItsPosts() {
        val screen = Robolectric.buildActivity(MyHomeWorkActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.b)
        app.waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("书法作业", "国画作业"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })

        val list = { screen.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        app.waitFor { list()?.adapter?.itemCount == 2 }
        // each tab asks for its own type's posts (the pager builds the neighbouring tab too)
        val asked = app.server.requests().filter { it.path.endsWith("mine/myTaskList") }.map { it.params()["courseType"] }
        assertEquals(setOf("CALLIGRAPHY", "PAINTING"), asked.toSet())
    }
}

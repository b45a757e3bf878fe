/*
 * Puts a NonScrollableListView of three fixed-height rows inside a ScrollView and checks that
 * layout creates a child for every row.
 */
package com.zenvetia.core.ui.customView

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NonScrollableListViewTest {
    /** Inside a scrolling page the list grows to hold every reminder instead of showing one row. */
    @Test
    fun inAScrollingPageEveryRowShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = NonScrollableListView(activity)
        list.adapter = object : ArrayAdapter<String>(activity, 0, listOf("a", "b", "c")) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                TextView(activity).apply {
                    text = getItem(position)
                    // Each row is 100 px high, so the three rows need 300 px, well inside the 1000
                    // px page.
                    layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                }
        }
        // A ScrollView measures its child with no height limit, which is the case this list has to
        // handle.
        val page = ScrollView(activity)
        page.addView(list)
        activity.setContentView(page, ViewGroup.LayoutParams(300, 1000))
        shadowOf(Looper.getMainLooper()).idle()

        // Three children means all rows were laid out at once, not only the first.
        assertEquals(3, list.childCount)
    }
}

/*
 * Checks that each card of RecommendCourseAdapter opens the detail page that matches its itemType.
 * The card of type BF starts BFCourseDetailActivity with its groupId, and the NORMAL card starts
 * CourseDetailActivity with its itemNo. The list is attached to the activity before the adapter
 * gets its data, and the rule's rows helper returns the laid-out cards in adapter order.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.entity.RecommendCourseEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.BFCourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The finance tab's recommended course cards: a course group's card opens its group page, the others the goods' page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendCourseAdapterTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun aCardOpensTheDetailPageOfItsKind() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = RecommendCourseAdapter(activity)
        list.adapter = adapter
        // The first card is the group kind, with groupId 3 and a comma-separated tags string; the
        // second is a plain goods card with itemNo A1.
        adapter.setCourseList(listOf(RecommendCourseEntity(itemNo = "B7", itemType = "BF", groupId = 3, tags = "零基础,直播,答疑"),
            RecommendCourseEntity(itemNo = "A1", itemType = "NORMAL")))
        val cards = rule.rows(list)

        // Each click is followed at once by nextStartedActivity, so each read gets the intent of
        // the click just made and not an earlier one.
        cards[0].performClick()
        val group = shadowOf(activity).nextStartedActivity
        assertEquals(BFCourseDetailActivity::class.java.name, group.component?.className)
        assertEquals(3, group.getIntExtra("groupId", 0))
        cards[1].performClick()
        val goods = shadowOf(activity).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, goods.component?.className)
        assertEquals("A1", goods.getStringExtra("itemNo"))
    }
}

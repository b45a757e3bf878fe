/*
 * Tests ChapterLeftFragment, the chapter tab, hosted alone in a bare FragmentActivity with
 * ordDetailId 301 and subjectId 11. open() waits until the right-hand node list holds the first
 * chapter's three nodes. The first test checks the chapter and node requests, the chapter rows and
 * counts, one node's progress and the last-practised label, then switches chapters. The second
 * test clicks the node whose count is 0 and expects a toast instead.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterLeftFragmentTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The chapter tab of subject 11 of order 301, as the chapter screen adds it, once the first chapter's nodes show. */
    private fun open(): Pair<RecyclerView, RecyclerView> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ChapterLeftFragment()
        // The fragment reads these two argument keys.
        tab.arguments = Bundle().apply { putInt("ordDetailId", 301); putInt("subjectId", 11) }
        // commitNow runs the transaction at once, so the fragment's views exist when the lists are
        // looked up next.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val chapters = host.findViewById<RecyclerView>(R.id.rv_left)
        val nodes = host.findViewById<RecyclerView>(R.id.rv_right)
        // Three nodes are expected for the first chapter.
        rule.waitFor { nodes.adapter?.itemCount == 3 }
        return chapters to nodes
    }

    /** The chapters list with their counts, the first one's nodes and the last practised node show; another chapter shows its own nodes. */
    @Test
    fun aChosenChapterShowsItsNodes() {
        val (chapters, nodes) = open()
        assertEquals("11", server.lastRequest("questionLib/queryChapterList").params()["subjectId"])
        // The node request asks by firstLevelNodeId 101, the first chapter's node id.
        assertEquals("101", server.lastRequest("questionLib/queryChapterNodes").params()["firstLevelNodeId"])
        assertEquals(2, chapters.adapter!!.itemCount)
        val first = rule.row(chapters, 0)
        assertEquals("先秦文学", text(first, R.id.tv_name))
        assertEquals("30道题", text(first, R.id.tv_total_count))
        assertEquals("3/10", text(rule.row(nodes, 0), R.id.tv_count))
        // The last-practised record fills in on its own, so the test waits for it. rootView lets
        // the search reach views outside the chapter list.
        rule.waitFor { text(chapters.rootView, R.id.tv_record_name) == "诗经" }
        assertEquals("继续练习", text(chapters.rootView, R.id.tv_continue))

        rule.row(chapters, 1).findViewById<View>(R.id.ll_item).performClick()
        // Choosing the second chapter replaces the nodes with its single node, 汉赋.
        rule.waitFor { nodes.adapter?.itemCount == 1 }
        assertEquals("汉赋", text(rule.row(nodes, 0), R.id.tv_node_name))
    }

    /** A node without questions opens nothing and says so. */
    @Test
    fun aNodeWithoutQuestionsOpensNothing() {
        val (_, nodes) = open()
        // Row 2 is the third node, and its count shows 0.
        val empty = rule.row(nodes, 2)
        assertEquals("0", text(empty, R.id.tv_count))
        empty.findViewById<View>(R.id.ll_item).performClick()
        // Clicking an empty node only shows this toast.
        assertEquals("该章节下暂无题，请练习其他题目", ShadowToast.getTextOfLatestToast())
    }
}

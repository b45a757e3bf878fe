/*
 * Checks the knowledge tree screens for subject 31. The node list comes from one request and each
 * node's done/total count from a separate counts request. Each wait therefore checks a count text
 * as well as the row count. Clicking a node takes one of three paths, shown by the three tests. An
 * unfinished leaf fetches its questions and starts the question screen with them in an extra. A
 * finished leaf asks first whether to clear its record. A node with children opens a section
 * screen that loads the children by parent id.
 */
package com.zenvetia.course.ui.vip.exercise

import android.app.Application
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.zenvetia.core.greendao.entity.QuestionDetailEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.homework.HomeworkDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseKnowledgeTreeActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    /**
     * Builds a fresh row from the adapter's current data through getView, independent of what is
     * on screen.
     */
    private fun row(list: ListView, position: Int) = list.adapter.getView(position, null, list)

    /**
     * Reads a row's "done/total" text, which is filled in only once the counts reply has been
     * applied.
     */
    private fun count(list: ListView, position: Int) = row(list, position).findViewById<TextView>(R.id.tv_node_count).text.toString()

    /** Subject 31's top nodes show with their counts; a leaf node fetches its questions and opens them in the question screen. */
    @Test
    fun aLeafNodeOpensItsQuestions() {
        val intent = ExerciseKnowledgeTreeActivity.getStartIntent(rule.app, false, 31, "综合素质")
        val page = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity::class.java, intent).setup().get()
        val nodes = page.findViewById<ListView>(R.id.listView_knowledge_tree)
        // The adapter is checked for null first because it is only set after the tree loads, and
        // "1/3" on the second node shows that the counts have arrived too.
        rule.waitFor { nodes.adapter != null && nodes.adapter.count == 2 && count(nodes, 1) == "1/3" }
        assertEquals("31", server.lastRequest("questionLib/knowledge/tree").params()["subjectId"])
        assertEquals("职业理念", row(nodes, 0).findViewById<TextView>(R.id.tv_node_name).text.toString())
        assertEquals("3/20", count(nodes, 0))

        // The second node, 502, is a leaf with 1 of 3 done, so a click should fetch its questions.
        nodes.performItemClick(row(nodes, 1), 1, 1)
        // The questions are fetched before the next screen starts, so the test waits for the
        // started intent.
        rule.waitFor { shadowOf(page).peekNextStartedActivity() != null }
        val request = server.lastRequest("questionLib/knowledge/questions").params()
        assertEquals("502", request["nodeId"])
        // The page size of 3 matches the leaf's total of 3 shown as "1/3".
        assertEquals("3", request["pageSize"])
        val started = shadowOf(page).nextStartedActivity
        assertEquals(HomeworkDetailActivity::class.java.name, started.component!!.className)
        // All the fetched questions travel to the question screen as one QuestionDetailEntity in
        // the "intent_key" extra.
        val questions = started.getSerializableExtra("intent_key") as QuestionDetailEntity
        assertEquals(3, questions.questionList!!.size)
        assertEquals("教育法的立法机关是？", questions.questionList!![0].questionTitle)
    }

    /** A finished leaf offers to clear its record; clearing asks the server to clear that node's record. */
    @Test
    fun clearingAFinishedLeafClearsItsRecord() {
        // Replaces the counts reply so that node 502 reads 3 of 3, which makes it a finished leaf.
        server.answer("questionLib/knowledge/counts", """{"rs":1,"rsdesp":"ok","resultMessage":[
            {"nodeId":501,"completeNum":3,"totalNum":20},{"nodeId":502,"completeNum":3,"totalNum":3}]}""")
        val intent = ExerciseKnowledgeTreeActivity.getStartIntent(rule.app, false, 31, "综合素质")
        val page = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity::class.java, intent).setup().get()
        val nodes = page.findViewById<ListView>(R.id.listView_knowledge_tree)
        rule.waitFor { nodes.adapter != null && nodes.adapter.count == 2 && count(nodes, 1) == "3/3" }
        // Clicking a finished leaf shows a dialog instead of starting the question screen.
        nodes.performItemClick(row(nodes, 1), 1, 1)
        // Relies on the dialog's layout: the first child of the content frame holds the message,
        // and its last child is the button row.
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val buttons = content.getChildAt(content.childCount - 1) as ViewGroup
        // The last button in that row is expected to read "清除".
        assertEquals("清除", (buttons.getChildAt(buttons.childCount - 1) as Button).text.toString())
        buttons.getChildAt(buttons.childCount - 1).performClick()
        // Clearing runs asynchronously, so the test waits until the request reaches the server.
        rule.waitFor { server.lastRequest("questionLib/knowledge/clearRecord") != null }
        assertEquals("502", server.lastRequest("questionLib/knowledge/clearRecord").params()["nodeId"])
    }

    /** A node with children opens its section, which lists them with their counts. */
    @Test
    fun aNodeWithChildrenOpensItsSection() {
        val intent = ExerciseKnowledgeTreeActivity.getStartIntent(rule.app, false, 31, "综合素质")
        val page = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity::class.java, intent).setup().get()
        val nodes = page.findViewById<ListView>(R.id.listView_knowledge_tree)
        rule.waitFor { nodes.adapter != null && nodes.adapter.count == 2 && count(nodes, 0) == "3/20" }

        // The first node, 501, has children (3 of 20 done), so a click should open its section
        // screen.
        nodes.performItemClick(row(nodes, 0), 0, 0)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(KnowledgeTreeSectionActivity::class.java.name, started.component!!.className)
        // Robolectric only records the intent, so the section screen is built from it.
        val section = Robolectric.buildActivity(KnowledgeTreeSectionActivity::class.java, started).setup().get()
        val children = section.findViewById<ListView>(R.id.listView_knowledge_tree)
        // The section's single child shows "0/6" once its own counts reply has arrived.
        rule.waitFor { children.adapter.count == 1 && count(children, 0) == "0/6" }
        // The section asks for the children of node 501 by parentNodeId rather than by subject.
        assertEquals("501", server.lastRequest("questionLib/knowledge/tree").params()["parentNodeId"])
        assertEquals("教育观", row(children, 0).findViewById<TextView>(R.id.tv_node_name).text.toString())
        // The section's action bar title is the parent node's name.
        assertEquals("职业理念", section.supportActionBar!!.customView.findViewById<TextView>(R.id.actionbarTitle).text.toString())
    }
}

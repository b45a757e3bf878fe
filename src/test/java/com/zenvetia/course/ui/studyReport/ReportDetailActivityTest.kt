/*
 * Robolectric tests of a subject's study report screen, opened with a fixed subject id, order
 * detail id and subject name. The screen first asks for the report analysis, which fills the
 * summary and tab counts. It then asks for the knowledge report, whose nodes fill the list.
 * Tapping a node asks for its detail. The last test swaps the analysis reply to show how rs -1 and
 * other failures lead to different texts on the same empty page.
 */
package com.zenvetia.course.ui.studyReport

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIdRes
import com.zenvetia.core.ui.customView.IntroDialog
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportDetailActivityTest {
    /**
     * The annotation targets the getter because JUnit looks for rules on public members, not on
     * the private backing field.
     */
    @get:Rule
    val rule = CourseAppRule()
    /**
     * Getters, so the rule's server and app are read while a test runs rather than at
     * construction.
     */
    private val server get() = rule.server
    private val app get() = rule.app
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    private fun open(): ReportDetailActivity {
        // These extras come back as the request parameters "7" and "9", and as the page title.
        val intent = Intent(app, ReportDetailActivity::class.java)
            .putExtra("subjectId", 7).putExtra("ordDetailId", 9).putExtra("subjectName", "古代文学")
        return Robolectric.buildActivity(ReportDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Null-safe, so a view that is not laid out yet makes the wait conditions false instead of
     * throwing.
     */
    private fun text(page: ReportDetailActivity, id: Int) = page.findViewById<TextView>(id)?.text?.toString()

    /**
     * The report asks for the subject's analysis, shows its summary and the mastery counts on the
     * tabs, and each tab's page lists the knowledge points of the subject's tree.
     */
    @Test
    fun theSubjectsReportIsShown() {
        val page = open()
        // The predicted score is set from the analysis reply, so it shows that reply has been
        // handled.
        waitFor { text(page, R.id.tv_report_predict_score) == "68" }
        val sent = server.lastRequest("studyReport/queryReportAnalysis").params()
        assertEquals("7", sent["subjectId"])
        assertEquals("9", sent["ordDetailId"])
        assertEquals("古代文学", page.title.toString())
        assertEquals("120", text(page, R.id.tv_report_done_num))
        // The three tab counts sit in views identified through CourseIds.
        assertEquals("4", text(page, CourseIds.item_study_report_quick_head_no_have_number))
        assertEquals("7", text(page, CourseIds.item_study_report_quick_head_view_letter_have_number))
        assertEquals("12", text(page, CourseIds.item_study_report_quick_head_view_have_number))
        // An introduction dialog is expected on the first report shown.
        assertTrue("the introduction shows on the first report", ShadowDialog.getShownDialogs().any { it is IntroDialog })
        assertEquals(View.GONE, page.findViewById<View>(R.id.no_net_layout).visibility)

        // The knowledge report is requested only after the analysis.
        waitFor { server.requests().any { it.path.endsWith("studyReport/queryKnowledgeReport") } }
        // The tree id 301 comes from the server's data, not from the intent extras.
        assertEquals("301", server.lastRequest("studyReport/queryKnowledgeReport").params()["knowledgeTreeId"])
        val nodes = page.findViewById<RecyclerView>(R.id.rv_report_list)
        waitFor { nodes.adapter?.itemCount == 2 }
    }

    /** A tapped knowledge point asks for its exercise; one without questions only says so. */
    @Test
    fun aKnowledgePointWithoutQuestionsOpensNothing() {
        // A node detail with zero total questions.
        server.answer("studyReport/queryNodeDetail", """{"rs":1,"resultMessage":{"lastNodeId":5102,"totalQuestionNum":0,"doneQuestionNum":0}}""")
        val page = open()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_report_list)?.adapter?.itemCount == 2 }
        val nodes = page.findViewById<RecyclerView>(R.id.rv_report_list)
        nodes.measure(0, 0)
        // A measure and layout are needed so that the row holders exist.
        nodes.layout(0, 0, 1080, 1920)
        val second = nodes.findViewHolderForAdapterPosition(1)!!.itemView
        // The second node's progress is shown as done over total.
        assertEquals("6/6", second.findViewById<TextView>(R.id.tv_node_progress).text.toString())
        second.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "该知识点暂无习题哦" }
        // The detail request names the tapped node by its id, 5102.
        assertEquals("5102", server.lastRequest("studyReport/queryNodeDetail").params()["lastLevelNodeId"])
    }

    /** rs -1 means there is nothing to predict: the empty page says so; any other failure shows the error page. */
    @Test
    fun aReportThatCannotBePredictedShowsTheEmptyPage() {
        // rs -1 marks a report with nothing to predict.
        server.answer("studyReport/queryReportAnalysis", """{"rs":-1,"rsdesp":"none"}""")
        val page = open()
        waitFor { page.findViewById<View>(R.id.no_net_layout).visibility == View.VISIBLE }
        // The list is hidden while the empty page shows.
        assertEquals(View.GONE, page.findViewById<ListView>(R.id.list).visibility)
        assertEquals("暂时无法预测得分请查看其它科目~", text(page, ViewIdRes.tv_no_network_tips))

        // A second activity opened after swapping the reply shows the generic error tip in the
        // same view.
        server.answer("studyReport/queryReportAnalysis", """{"rs":0,"rsdesp":"error"}""")
        val other = open()
        waitFor { other.findViewById<View>(R.id.no_net_layout).visibility == View.VISIBLE }
        assertEquals("网络好像出\uf9ba点问题，请检查重试~", text(other, ViewIdRes.tv_no_network_tips))
    }
}

/*
 * Drives the mistake and collection screens against the rule's stub server. These are the home
 * page's package list with nested subject lists, the practice dialog that starts the exercise
 * screen, the collected-question detail page, the all-subjects page with one tab per package, and
 * the failure view. Each page is built with Robolectric, and the test then waits until an adapter
 * is filled or a view switches. The lists are only filled once the requests are answered, which is
 * after setup returns. Ids such as 301 and 11 come from the stub's answers, not from the test.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.newquestionlibrary.collector.QuestionCollectorDetailActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMistakeNCollectionActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private val app get() = rule.app
    /**
     * Shorthands for the rule's stub server, application and waiting helper, shared by every test
     * here.
     */
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * Returns the item view at a position. It is used on the outer package list and on the subject
     * lists nested inside its rows.
     */
    private fun row(list: RecyclerView, position: Int) = rule.row(list, position)

    /** The mistakes tab lists the learner's packages, each with its subjects and their counts. */
    private fun openMistakes(): Pair<HomeMistakeNCollectionActivity, RecyclerView> {
        val page = Robolectric.buildActivity(HomeMistakeNCollectionActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.mistake_recycler)
        // Waits for at least one row, because the list is filled from the package request's
        // answer.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return page to list
    }

    @Test
    fun theMistakesTabListsThePackagesAndTheirSubjects() {
        val (_, list) = openMistakes()
        // The recorded request's type shows that this tab asks for mistakes, not collected
        // questions.
        assertEquals("WRONG_QUESTION_EXERCISE", server.lastRequest("questionLib/queryMistakeByPackage").params()["type"])
        assertEquals(2, list.adapter!!.itemCount)
        val team = row(list, 0)
        assertEquals("自考本科 汉语言文学", team.findViewById<TextView>(R.id.mistake_title).text.toString())
        val subjects = team.findViewById<RecyclerView>(R.id.item_mistake_recyclerview)
        val first = row(subjects, 0)
        assertEquals("中国古代文学史", first.findViewById<TextView>(R.id.mistake_course_title).text.toString())
        assertEquals("共12道题", first.findViewById<TextView>(R.id.mistake_course_num).text.toString())
        // The second subject has no mistakes, so it shows "暂无错题" in place of a count and hides its
        // exercise button.
        val empty = row(subjects, 1)
        assertEquals("暂无错题", empty.findViewById<TextView>(R.id.mistake_course_num).text.toString())
        assertEquals(View.GONE, empty.findViewById<View>(R.id.mistake_course_exercise).visibility)
        // a package without subjects shows its title alone
        val bare = row(list, 1)
        assertEquals("自考专科 行政管理", bare.findViewById<TextView>(R.id.mistake_title).text.toString())
        // Null rather than GONE: the bare package's row holds no nested list view at all.
        assertEquals(null, bare.findViewById<View>(R.id.item_mistake_recyclerview))
    }

    /** Practising a subject asks for the order and opens the exercise screen on its mistakes. */
    @Test
    fun practisingASubjectOpensTheExerciseOnItsMistakes() {
        val (_, list) = openMistakes()
        // The first subject of the first package, which carries id 11 in the stub's data.
        val subject = row(row(list, 0).findViewById(R.id.item_mistake_recyclerview), 0)
        subject.findViewById<View>(R.id.mistake_course_exercise).performClick()
        // The exercise button opens a dialog for the order of practice, and the random choice is
        // picked in it.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.mistake_practice_random).performClick()
        val started = shadowOf(app).nextStartedActivity
        // EXERCISE_SCREEN is the dialog's constant for the exercise screen's class name. The
        // extras carry the status, the subject 11, the package 301 and the sequence type for the
        // random choice.
        assertEquals(MistakePracticeDialog.EXERCISE_SCREEN, started.component!!.className)
        assertEquals("MISTAKE_EXERCISE", started.getStringExtra("questionStatus"))
        assertEquals(11, started.getIntExtra("subjectId", 0))
        assertEquals(301, started.getIntExtra("ordDetailId", 0))
        assertEquals(1, started.getIntExtra("sequenceType", 0))
    }

    /** The analysis of a subject opens its collected questions with their answers and analyses. */
    @Test
    fun theAnalysisOfASubjectShowsItsQuestions() {
        val (_, list) = openMistakes()
        val subject = row(row(list, 0).findViewById(R.id.item_mistake_recyclerview), 0)
        subject.findViewById<View>(R.id.mistake_course_analysis).performClick()
        val started = shadowOf(app).nextStartedActivity
        // The detail page is built from the captured intent, so it sees exactly the extras the
        // analysis click sent. The request parameters then show those extras reaching the server.
        val detail = Robolectric.buildActivity(QuestionCollectorDetailActivity::class.java, started).setup().get()
        val questions = detail.findViewById<RecyclerView>(R.id.collector_question_list)
        waitFor { questions.adapter != null }
        val params = server.lastRequest("questionLib/queryCollectedQuestions").params()
        assertEquals("301", params["ordDetailId"])
        assertEquals("11", params["subjectId"])
        val question = row(questions, 0)
        assertEquals("《诗经》共收诗多少篇？", question.findViewById<TextView>(R.id.collector_question_content).text.toString())
        // Only the start is compared, because the analysis text begins with the answer line and
        // goes on after it.
        assertTrue(question.findViewById<TextView>(R.id.collector_question_analysis).text.startsWith("答案：B"))
    }

    /** All subjects: one tab a package, each page the package's terms with their subjects. */
    @Test
    fun allSubjectsShowsATabAPackageWithItsTerms() {
        // The type extra selects mistakes, and the term request below is expected to carry it
        // unchanged.
        val intent = Intent(app, AllMistakeNCollectionActivity::class.java).putExtra("type", "WRONG_QUESTION_EXERCISE")
        val page = Robolectric.buildActivity(AllMistakeNCollectionActivity::class.java, intent).setup().get()
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // One tab per package, so two packages give two tabs. Tab 1 is the second package, shown
        // in a custom TextView.
        waitFor { tabs.tabCount == 2 }
        assertEquals("全部错题", page.findViewById<TextView>(R.id.title_txt).text.toString())
        assertEquals("自考专科 行政管理", (tabs.getTabAt(1)!!.customView as TextView).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.mistake_recycler)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The first tab's package (301) is the one whose terms are requested.
        val params = server.lastRequest("questionLib/queryMistakeByTerm").params()
        assertEquals("301", params["ordDetailId"])
        assertEquals("WRONG_QUESTION_EXERCISE", params["type"])
        val term = row(list, 0)
        assertEquals("第一学期", term.findViewById<TextView>(R.id.mistake_title).text.toString())
        val subject = row(term.findViewById(R.id.item_mistake_recyclerview), 0)
        assertEquals("中国古代文学史", subject.findViewById<TextView>(R.id.mistake_course_title).text.toString())
    }

    /** A refused answer shows the no-network view in place of the list. */
    @Test
    fun aRefusedAnswerShowsTheNoNetworkView() {
        // An answer with rs 0 and a message, given for the package request in this test only.
        server.answer("questionLib/queryMistakeByPackage", """{"rs":0,"rsdesp":"busy"}""")
        val page = Robolectric.buildActivity(HomeMistakeNCollectionActivity::class.java).setup().get()
        val noNetwork = page.findViewById<View>(R.id.mistake_no_network)
        waitFor { noNetwork.visibility == View.VISIBLE }
        // The list is hidden as well, not left empty behind the no-network view.
        assertEquals(View.GONE, page.findViewById<View>(R.id.mistake_recycler).visibility)
    }
}

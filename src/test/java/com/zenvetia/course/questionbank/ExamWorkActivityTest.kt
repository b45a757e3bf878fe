/*
 * Exercises the exam work page in four ways: a chapter exercise answered one question at a time,
 * an exam-mode homework paper whose cloze question is handed in as a whole, the favourite and
 * error-report tools, and the answer card. Before each test, the page's two routes are put into
 * ARouter's route table by reflection so navigation can resolve them. open builds the page from
 * its extras and waits until the fragment of the pager's current question is resumed. Results are
 * checked both on the fragments' question entities and in the request parameters recorded by the
 * stub server.
 */
package com.zenvetia.course.questionbank

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.questionbank.baseview.ExamTitleView
import com.zenvetia.course.questionbank.examdialogs.ExamCardDialog
import com.zenvetia.course.questionbank.questionfragments.ClozeFragment
import com.zenvetia.course.questionbank.questionfragments.MultiChoiceWorkFragment
import com.zenvetia.course.questionbank.questionfragments.SingleChoiceWorkFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamWorkActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private val app get() = rule.app

    @Before
    fun routes() {
        RouteNavigator.init(app)
        // The course route group is not in the build yet: its two entries of this page, as the group holds them.
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        for ((path, cls) in listOf("/course/ExamWorkActivity" to ExamWorkActivity::class.java,
                "/course/ExamWorkResultActivity" to ExamWorkResultActivity::class.java)) {
            // putIfAbsent leaves an entry alone when one is already registered for the path.
            routes.putIfAbsent(path, RouteMeta.build(RouteType.ACTIVITY, cls, path, "course", null, -1, Int.MIN_VALUE))
        }
    }

    /** Opens the page as AppRouter.openExamWork (or the homework launchers) do, and waits for the first load to show. */
    private fun open(extras: Intent.() -> Unit): ExamWorkActivity {
        val intent = Intent(app, ExamWorkActivity::class.java).apply(extras)
        val page = Robolectric.buildActivity(ExamWorkActivity::class.java, intent).setup().get()
        // A page fragment exists only once the paper has loaded and the first question's fragment
        // is resumed with a view.
        rule.waitFor { page.pageFragment() != null }
        return page
    }

    private fun ExamWorkActivity.pager() = findViewById<ExamControlViewPager>(R.id.vp_exam_work)

    /**
     * Several question fragments can exist at once, so the shown one is picked by two tests: it
     * must be resumed, and its sequence (counted from 1) must equal the pager index plus one. For
     * example, pager index 1 matches sequence 2.
     */
    private fun ExamWorkActivity.pageFragment(): BaseWorkFragment? =
        supportFragmentManager.fragments.filterIsInstance<BaseWorkFragment>()
            .firstOrNull { it.isResumed && it.view != null && it.entity.sequence == pager().currentItem + 1 }

    /**
     * The option list inside a question fragment's view. Its rows are tapped through the rule's
     * row helper.
     */
    private fun options(fragment: BaseWorkFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.optionRecyclerView)

    /**
     * A chapter exercise: the questions come from the server; a single choice is marked when tapped
     * and its analysis opens, a multiple choice is handed in with its button; the last answer saves
     * the record as COMPLETE, and "查看结果" opens the result page for the knowledge point.
     */
    @Test
    fun aChapterExerciseIsAnsweredAndLeadsToItsResult() {
        val page = open {
            putExtra("lastLevelNodeId", 71).putExtra("resetFlag", 0).putExtra("questionStatus", "CHAPTER_EXERCISE")
        }
        assertEquals("71", server.lastRequest("exam/queryChapterPaper").params()["lastLevelNodeId"])
        assertEquals(2, page.pager().adapter!!.count)
        val first = page.pageFragment() as SingleChoiceWorkFragment
        assertEquals("1 + 1 = ?", first.requireView().findViewById<ExamTitleView>(R.id.questionContentView).text.toString().trim())

        // Row 1 is the second option, B. Tapping a single choice marks it at once and opens its
        // analysis.
        rule.row(options(first), 1).performClick()
        assertEquals(1, first.entity.correct)
        assertEquals(View.VISIBLE, first.requireView().findViewById<View>(R.id.analysisView).visibility)

        // Index 1 holds the question with sequence 2, the multiple choice.
        page.pager().currentItem = 1
        rule.waitFor { page.pageFragment() is MultiChoiceWorkFragment }
        val second = page.pageFragment()!!
        rule.row(options(second), 0).performClick()
        rule.row(options(second), 1).performClick()
        // The taps on options A and B only select them. The mark is checked after the next button
        // hands the question in.
        second.requireView().findViewById<View>(R.id.next).performClick()
        assertEquals(2, second.entity.correct)

        // After the last answer, the save request is sent. Its answers array keeps question order:
        // B for the single choice, then AB for the two options picked.
        rule.waitFor { server.lastRequest("exam/saveAnswers") != null }
        val saved = server.lastRequest("exam/saveAnswers").params()
        assertEquals("COMPLETE", saved["status"])
        assertEquals("9101", saved["paperId"])
        val answers = JSONArray(saved["answers"])
        assertEquals(2, answers.length())
        assertEquals("B", answers.getJSONObject(0).getString("studentAnswer"))
        assertEquals("AB", answers.getJSONObject(1).getString("studentAnswer"))

        val goResult = page.findViewById<TextView>(R.id.tv_go_result)
        // The result button appears only after the exercise is saved. Its click starts the result
        // page for node 71 and finishes this page.
        assertEquals(View.VISIBLE, goResult.visibility)
        goResult.performClick()
        rule.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExamWorkResultActivity::class.java.name, next.component!!.className)
        assertEquals(71, next.getIntExtra("lastLevelNodeId", -1))
        assertTrue(page.isFinishing)
    }

    /**
     * An assignment in exam mode: a cloze's blanks take the sub-questions' answers without marks,
     * and handing the paper in sends every answer with the time and leads on to the result.
     */
    @Test
    fun anAssignmentExamIsHandedInAsAWhole() {
        val page = open {
            putExtra("paperCode", 88).putExtra("teachUnitId", 31).putExtra("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .putExtra("isExamModel", true)
        }
        // In this mode the paper comes from the assignments request, which is sent the teaching
        // unit from the extras.
        assertEquals("31", server.lastRequest("assignments/paperContent").params()["teachUnitId"])
        val cloze = page.pageFragment() as ClozeFragment
        // Finds a cloze sub-question by its sequence. The sub-questions are
        // SingleChoiceWorkFragments held in the cloze's child fragment manager, and one only
        // counts once it has a view.
        fun sub(sequence: Int) = cloze.childFragmentManager.fragments.filterIsInstance<SingleChoiceWorkFragment>()
            .firstOrNull { it.view != null && it.entity.sequence == sequence }
        rule.waitFor { sub(1) != null }
        rule.row(options(sub(1)!!), 0).performClick()
        // The chosen A is written into the cloze's text. In exam mode the sub-question's analysis
        // stays hidden.
        assertTrue(cloze.requireView().findViewById<ExamTitleView>(R.id.questionContentView).text.contains("A"))
        assertEquals(View.GONE, sub(1)!!.requireView().findViewById<View>(R.id.analysisView).visibility)

        // The sub-questions have their own pager (viewpager), separate from the page's
        // vp_exam_work. Moving it to index 1 brings up sub-question 2.
        page.findViewById<ExamControlViewPager>(R.id.viewpager).currentItem = 1
        rule.waitFor { sub(2)?.isResumed == true }
        rule.row(options(sub(2)!!), 1).performClick()
        val submit = page.findViewById<TextView>(R.id.tv_go_result)
        rule.waitFor { submit.visibility == View.VISIBLE }
        // In exam mode the result button is labelled "提交" and stands for handing the paper in.
        assertEquals("提交", submit.text.toString())
        submit.performClick()

        rule.waitFor { server.lastRequest("exam/submitPaper") != null }
        val sent = server.lastRequest("exam/submitPaper").params()
        assertEquals("9201", sent["paperId"])
        // The cloze is the first answer, and its subQuestion array carries the blanks' answers in
        // order.
        val subs = JSONArray(sent["answers"]).getJSONObject(0).getJSONArray("subQuestion")
        assertEquals("A", subs.getJSONObject(0).getString("studentAnswer"))
        assertEquals("B", subs.getJSONObject(1).getString("studentAnswer"))

        rule.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = ArrayList<View>()
        // The dialog's button is found by its text, "查看结果".
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "查看结果", View.FIND_VIEWS_WITH_TEXT)
        buttons.first().performClick()
        rule.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExamWorkResultActivity::class.java.name, next.component!!.className)
        // The result page is given the record id 9201.
        assertEquals(9201, next.getIntExtra("recordId", -1))
    }

    /**
     * The page's other tools: the favourite switch sends the question, the analysis' error report
     * sends the kind picked.
     */
    @Test
    fun theFavouriteAndTheErrorReport() {
        val page = open {
            putExtra("lastLevelNodeId", 71).putExtra("resetFlag", 0).putExtra("questionStatus", "CHAPTER_EXERCISE")
        }
        val first = page.pageFragment() as SingleChoiceWorkFragment
        // The first question is answered first, because its error-report link sits in the analysis
        // view, which shows only after an answer.
        rule.row(options(first), 0).performClick()

        page.findViewById<View>(R.id.tv_exam_toolbar_favorite).performClick()
        // Waits for the entity's favourite flag to become 1 before checking that question 601 was
        // sent.
        rule.waitFor { first.entity.favorite == 1 }
        assertEquals("601", server.lastRequest("exam/addFavorite").params()["questionId"])

        first.requireView().findViewById<View>(R.id.tv_analysis_error).performClick()
        val kinds = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(kinds, "答案有误", View.FIND_VIEWS_WITH_TEXT)
        kinds.first().performClick()
        rule.waitFor { server.lastRequest("exam/reportQuestionError") != null }
        val report = server.lastRequest("exam/reportQuestionError").params()
        assertEquals("601", report["questionId"])
        assertEquals("2", report["type"])

    }

    /**
     * The toolbar's answer card lists the paper's questions under their types; in an exercise a
     * number up to the one after the last answered is picked there, and the pager moves to it.
     */
    @Test
    fun theAnswerCardListsTheQuestionsAndMovesToThePickedOne() {
        val page = open {
            putExtra("lastLevelNodeId", 71).putExtra("resetFlag", 0).putExtra("questionStatus", "CHAPTER_EXERCISE")
        }
        // Answering question 1 makes number 2 the highest number that can be picked on the card.
        rule.row(options(page.pageFragment()!!), 1).performClick()
        page.findViewById<View>(R.id.tv_exam_toolbar_card).performClick()
        rule.waitFor { (ShadowDialog.getLatestDialog() as? ExamCardDialog)?.isShowing == true }
        val card = ShadowDialog.getLatestDialog()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view whose text contains the
        // given text, ignoring case, so a search can match more than one view.
        fun shown(text: String) = ArrayList<View>().also { card.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        rule.waitFor { shown("2").isNotEmpty() }
        // One header per question type: the paper has one single choice and one multiple choice.
        assertEquals(1, shown("单选题").size)
        assertEquals(1, shown("多选题").size)

        // single() also fails if any other view on the card contains "2". The click closes the
        // card and moves the pager to index 1.
        shown("2").single().performClick()
        assertFalse(card.isShowing)
        assertEquals(1, page.pager().currentItem)
    }
}

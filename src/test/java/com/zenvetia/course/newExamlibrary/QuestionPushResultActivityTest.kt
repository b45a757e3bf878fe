/*
 * Tests QuestionPushResultActivity, both when it is reached from a practice and when it is opened
 * straight from extras. In the first test the practice, opened for a study analysis, calls
 * exam/queryExamPointLabel. The served response says the work was handed in, so the practice
 * finishes and starts the result page with the record id and status. The test builds that page
 * from the started intent, serves exam/queryIntelligentPushResult, and checks the text shown and
 * the request parameters. The second test passes the scores and a notice as extras and checks the
 * text without serving anything. Both tests read a single TextView, the first child of the content
 * view.
 */
package com.zenvetia.course.newExamlibrary

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
class QuestionPushResultActivityTest {
    @get:Rule val rule = CourseAppRule()

    /** A study analysis already handed in opens its result by its route, which loads and shows the record's scores; the practice closes. */
    @Test
    fun aHandedInStudyAnalysisOpensItsResult() {
        // RouteNavigator is set up before the practice opens, because the result page is started
        // by its route.
        RouteNavigator.init(rule.app)
        // The answer is set before the practice is built, so the first response it gets already
        // has hasSubmit 1.
        rule.server.answer("exam/queryExamPointLabel", """{"rs":1,"rsdesp":"ok","resultMessage":{"recordId":77,"studyAnalysisId":9,"hasSubmit":1}}""")
        val intent = Intent(rule.app, NewHomeworkActivity::class.java)
            .putExtra("questionStatus", "QUESTION_STUDY_ANALYSIS").putExtra("studyAnalysisId", 9)
        val practice = Robolectric.buildActivity(NewHomeworkActivity::class.java, intent).setup().get()
        // The practice closes only once the server's answer has been handled, so the test waits
        // for that before looking for the started activity.
        rule.waitFor { practice.isFinishing }

        assertEquals("9", rule.server.lastRequest("exam/queryExamPointLabel")!!.params()["studyAnalysisId"])
        // The started intent is reused unchanged below to build the result page, so the page sees
        // exactly the extras the practice gave it.
        val result = shadowOf(rule.app).nextStartedActivity
        assertEquals(QuestionPushResultActivity::class.java.name, result.component!!.className)
        assertEquals(77, result.getIntExtra("recordId", 0))
        assertEquals("QUESTION_STUDY_ANALYSIS", result.getStringExtra("questionStatus"))

        rule.server.answer("exam/queryIntelligentPushResult", """{"rs":1,"rsdesp":"ok","resultMessage":{"predictScore":81.5,"increaseScore":4.5}}""")
        val page = Robolectric.buildActivity(QuestionPushResultActivity::class.java, result).setup().get()
        val shown = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The text is filled in only after the push-result response arrives, so the test waits
        // until it is no longer empty.
        rule.waitFor { shown.text.isNotEmpty() }
        // Each part is written as a label, the value and a newline: 81.5 and 4.5 give two lines,
        // and the last line stays empty because no notice was sent.
        assertEquals("预测分：81.5\n提分：4.5\n", shown.text.toString())
        val sent = rule.server.lastRequest("exam/queryIntelligentPushResult")!!.params()
        assertEquals(listOf("77", "QUESTION_STUDY_ANALYSIS"), listOf(sent["recordId"], sent["questionStatus"]))
    }

    /** Opened with the extras the homework page hands on after pushed questions: the predicted score, its rise and the notice show. */
    @Test
    fun thePushedRoundsOutcomeShows() {
        // The scores are float extras and no server answer is set, so this page builds its text
        // from the extras alone; the test checks it right after setup, without waiting.
        val intent = Intent(rule.app, QuestionPushResultActivity::class.java).putExtra("predictScore", 78.5f)
            .putExtra("increaseScore", 3.5f).putExtra("recordId", 42).putExtra("notice", "再练一组可再提分")
        val page = Robolectric.buildActivity(QuestionPushResultActivity::class.java, intent).setup().get()
        val shown = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The notice fills the third line, after the second newline.
        assertEquals("预测分：78.5\n提分：3.5\n再练一组可再提分", shown.text.toString())
    }
}

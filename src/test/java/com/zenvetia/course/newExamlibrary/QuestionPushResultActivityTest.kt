package com.zenvetia.course.newExamlibrary

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.zenvetia.course.CourseAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionPushResultActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    /** Opened with the extras the homework page hands on after pushed questions: the predicted score, its rise and the notice show. */
    @Test
    fun thePushedRoundsOutcomeShows() {
        val intent = Intent(rule.app, QuestionPushResultActivity::class.java).putExtra("predictScore", 78.5f)
            .putExtra("increaseScore", 3.5f).putExtra("recordId", 42).putExtra("notice", "再练一组可再提分")
        val page = Robolectric.buildActivity(QuestionPushResultActivity::class.java, intent).setup().get()
        val shown = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("预测分：78.5\n提分：3.5\n再练一组可再提分", shown.text.toString())
    }
}

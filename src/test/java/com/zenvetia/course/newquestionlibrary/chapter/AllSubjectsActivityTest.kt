/*
 * Tests the path from AllSubjectsActivity to a subject's chapters. The page loads packages as tabs
 * and then the first package's terms. Each term row holds a nested list of subjects, or an empty
 * label when the term has none. Clicking a subject starts ChapterActivity with the subject id and
 * the package's ordDetailId.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllSubjectsActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    /** The packages are the tabs; the first one's terms list their subjects, and a picked subject opens its chapters. */
    @Test
    fun aPickedSubjectOpensItsChapters() {
        // Built without extras; what the page shows comes from its requests.
        val page = Robolectric.buildActivity(AllSubjectsActivity::class.java, Intent(rule.app, AllSubjectsActivity::class.java)).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        rule.waitFor { tabs.tabCount == 2 }
        // Each tab uses a TextView as its custom view; the second tab reads 学前教育.
        assertEquals("学前教育", (tabs.getTabAt(1)!!.customView as TextView).text.toString())
        val terms = page.findViewById<RecyclerView>(R.id.rv_all_subjects)
        rule.waitFor { terms.adapter?.itemCount == 2 }
        // The terms request carries ordDetailId 301, which is the one later passed on to
        // ChapterActivity.
        assertEquals("301", server.lastRequest("questionLib/queryTermSubjects").params()["ordDetailId"])
        val first = rule.row(terms, 0)
        assertEquals("第一学期", first.findViewById<TextView>(R.id.tv_course_cell_row_title).text.toString())
        // The second term has no subjects, so its row shows tv_no_course.
        assertEquals(View.VISIBLE, rule.row(terms, 1).findViewById<View>(R.id.tv_no_course).visibility)

        val subjects = first.findViewById<RecyclerView>(R.id.rv_course_cell_row)
        // Each subject row is itself a TextView; row 1 is 现代汉语.
        val subject = rule.row(subjects, 1) as TextView
        assertEquals("现代汉语", subject.text.toString())
        subject.performClick()
        // The click starts from the activity, so the intent is read from the page's shadow.
        val started = shadowOf(page).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra("subjectId", 0))
        assertEquals(301, started.getIntExtra("ordDetailId", 0))
    }
}

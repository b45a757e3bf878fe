/*
 * Checks that the extra subject list turns a list of terms into one row per subject. A term's name
 * shows only on the first row of that term. Tapping a subject starts the chapter screen with that
 * subject's id and the package id taken from the intent. The terms are built with the helper and
 * passed as an extra next to "ordDetailId". The page is started through Robolectric, and its rows
 * are read with the rule's row helper.
 */
package com.zenvetia.course.newquestionlibrary.extra

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.entity.AfterAllTermEntity
import com.zenvetia.course.newquestionlibrary.chapter.ChapterActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraSubjectListActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    /**
     * Builds a term named name with one SubjectEntity per pair, taking the id first and the
     * subject name second. With no pairs, the subject list is empty.
     */
    private fun term(name: String, vararg subjects: Pair<Int, String>) = AfterAllTermEntity().apply {
        term = name
        subjectList = subjects.map { (id, subject) -> AfterAllTermEntity.SubjectEntity().apply { subjectId = id; subjectName = subject } }
    }

    /** The later terms' subjects are listed under their term; a subject opens its chapter practice for the package. */
    @Test
    fun theTermsSubjectsAreListedAndOneOpensItsChapters() {
        // The navigator is set up with the rule's application before the page is built, because
        // the click at the end must start an activity.
        RouteNavigator.init(rule.app)
        // Two terms with two and one subjects give three rows. Position 1 (美学) is the second
        // subject of the first term, and position 2 (语言学概论) is the first subject of the second
        // term.
        val terms = arrayListOf(term("第三学期", 31 to "外国文学史", 32 to "美学"), term("第四学期", 41 to "语言学概论"))
        val intent = Intent(rule.app, ExtraSubjectListActivity::class.java).putExtra("ordDetailId", 301).putExtra("terms", terms)
        val page = Robolectric.buildActivity(ExtraSubjectListActivity::class.java, intent).setup().get()
        // The list is taken as the first child of the content frame, so the page's content view
        // must be the RecyclerView itself.
        val list = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        assertEquals(3, list.adapter!!.itemCount)
        val second = rule.row(list, 1)
        assertEquals("美学", second.findViewById<TextView>(R.id.tv_subject).text.toString())
        // Row 1 continues the first term, so its term label is hidden. Row 2 opens a new term and
        // shows its name.
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_term_sequence).visibility)
        assertEquals("第四学期", rule.row(list, 2).findViewById<TextView>(R.id.tv_term_sequence).text.toString())

        rule.row(list, 2).findViewById<View>(R.id.rl_item_subject).performClick()
        // The defaults of 0 make a missing extra fail the comparison, since the expected values
        // are 41 from the pair and 301 from the intent.
        val started = shadowOf(page).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, started.component!!.className)
        assertEquals(listOf(41, 301), listOf(started.getIntExtra("subjectId", 0), started.getIntExtra("ordDetailId", 0)))
    }
}

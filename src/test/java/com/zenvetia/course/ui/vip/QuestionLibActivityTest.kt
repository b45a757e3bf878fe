/*
 * Checks the question library screen for one course package. The package arrives in the
 * "packageDetail" extra, and its name serves as the title and as the query for its libraries. The
 * left list holds libraries and the right list holds the picked library's subjects with done/total
 * counts. The mock server's replies arrive asynchronously, so each step waits for the expected
 * rows before asserting. Picking a subject starts the knowledge tree screen with the subject's id
 * and name.
 */
package com.zenvetia.course.ui.vip

import android.app.Application
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.zenvetia.core.greendao.dao.CoursePackageEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.exercise.ExerciseKnowledgeTreeActivity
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
class QuestionLibActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    /**
     * A getter, so each access reads the rule's current server.
     */
    private val server get() = rule.server

    /**
     * Builds a fresh row through the adapter's getView with no recycled view, so it reflects the
     * adapter's current data rather than what is on screen.
     */
    private fun row(list: ListView, position: Int) = list.adapter.getView(position, null, list)

    /** The package's libraries and the first one's subjects with their counts show; another library shows its own, and a picked subject opens its knowledge tree. */
    @Test
    fun aPickedSubjectOpensItsKnowledgeTree() {
        val pkg = CoursePackageEntity().apply { packageName = "教师资格套餐" }
        val intent = Intent(rule.app, QuestionLibActivity::class.java).putExtra("packageDetail", pkg)
        val page = Robolectric.buildActivity(QuestionLibActivity::class.java, intent).setup().get()
        val libraries = page.findViewById<ListView>(R.id.left_list_exercise)
        val subjects = page.findViewById<ListView>(R.id.right_list_exercise)
        // Waits for both the row count and the first subject's "12/40" count, so the asserts below
        // do not run against a half-filled list.
        rule.waitFor { subjects.adapter.count == 2 && (row(subjects, 0).findViewById<TextView>(R.id.tv_subject_count)).text == "12/40" }

        assertEquals("教师资格套餐", page.supportActionBar!!.customView.findViewById<TextView>(R.id.actionbarTitle).text.toString())
        assertEquals("教师资格套餐", server.lastRequest("questionLib/queryPackageLibs").params()["packageName"])
        assertEquals(2, libraries.adapter.count)
        // The library list's rows are plain TextViews.
        assertEquals("普通话", (row(libraries, 1) as TextView).text.toString())
        assertEquals("教育知识与能力", row(subjects, 1).findViewById<TextView>(R.id.tv_subject_name).text.toString())

        // Picks the second library at position 1, which should swap the subject list for that
        // library's own subjects.
        libraries.performItemClick(row(libraries, 1), 1, 1)
        // The second library has one subject, so the wait needs the count to drop to 1 and that
        // row to show "5/10".
        rule.waitFor { subjects.adapter.count == 1 && row(subjects, 0).findViewById<TextView>(R.id.tv_subject_count).text == "5/10" }
        assertEquals("朗读短文", row(subjects, 0).findViewById<TextView>(R.id.tv_subject_name).text.toString())
        // The request for the second library's subjects carries its id, 22.
        assertEquals("22", server.lastRequest("questionLib/queryLibSubjects").params()["questionLibId"])

        subjects.performItemClick(row(subjects, 0), 0, 0)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(ExerciseKnowledgeTreeActivity::class.java.name, started.component!!.className)
        // The subject's id, 41, and its name are both passed on to the knowledge tree screen.
        assertEquals(41, started.getIntExtra("subjectId", 0))
        assertEquals("朗读短文", started.getStringExtra("subjectName"))
    }
}

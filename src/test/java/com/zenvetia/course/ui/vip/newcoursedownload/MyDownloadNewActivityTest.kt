/*
 * Drives the course-download screens under Robolectric. Entries are written straight into the
 * download database through DownloadCoursewareDaoUtil. MyDownloadNewActivity and
 * MyDownloadingActivity are then built and read back through their views. The first test follows
 * the entries from the database to a subject row, through the click's intent, and into that
 * subject's file list. The second enters edit mode, selects all and deletes, then checks that the
 * database entry is gone. CourseAppRule supplies the application along with the waiting and row
 * helpers, and each activity is paused, stopped and destroyed before its test ends.
 */
package com.zenvetia.course.ui.vip.newcoursedownload

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity
import com.zenvetia.course.ui.vip.newcoursedownload.mydownloading.MyDownloadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDownloadNewActivityTest {
    @get:Rule val rule = CourseAppRule()

    /**
     * Builds an entry whose filePath is derived from the name, so a test can look it up again by
     * that path, as the delete test does with getEntity. The status is passed through as given,
     * including null.
     */
    private fun courseware(name: String, subjectId: Int, subject: String, status: Int?) = DownloadCoursewareEntity().apply {
        fileName = name; filePath = "http://127.0.0.1/files/$name"; courseType = "courseware"
        this.subjectId = subjectId; subjectName = subject; this.status = status
    }

    @Test
    fun theDownloadsListASavedCoursewareUnderItsSubjectAndOpenTheSubjectsFiles() {
        val dao = DownloadCoursewareDaoUtil(rule.app)
        // Both entries share subject 7. Only the one with status 4 is expected in the subject's
        // file list further down; the one with a null status is not.
        dao.addEntity(courseware("lesson1.pdf", 7, "会计", 4))
        dao.addEntity(courseware("lesson2.pdf", 7, "会计", null))
        val downloads = Robolectric.buildActivity(MyDownloadNewActivity::class.java).setup()
        val list = downloads.get().findViewById<RecyclerView>(R.id.rv_my_download)
        rule.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Two rows: a fixed first row holding the downloading heading, then a single row for
        // subject 7, since both entries fold into that one subject.
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("正在下载", rule.row(list, 0).findViewById<TextView>(R.id.tv_name_item_my_download).text.toString())
        val subjectRow = rule.row(list, 1)
        assertEquals("会计", subjectRow.findViewById<TextView>(R.id.tv_name_item_my_download).text.toString())

        subjectRow.performClick()
        // nextStartedActivity takes the intent recorded by the row click, and that intent carries
        // the subject id read from the entries.
        val opened = shadowOf(downloads.get()).nextStartedActivity
        assertEquals(MyDownloadingActivity::class.java.name, opened.component?.className)
        assertEquals(7, opened.getIntExtra("subjectId", 0))
        // The list screen is torn down before the subject screen is built from the very intent the
        // click produced.
        downloads.pause().stop().destroy()

        val subject = Robolectric.buildActivity(MyDownloadingActivity::class.java, opened).setup()
        // A count of one shows that the null-status entry is left out of the subject's files.
        rule.waitFor { subject.get().findViewById<RecyclerView>(R.id.rv_downloading_course)?.adapter?.itemCount == 1 }
        val files = subject.get().findViewById<RecyclerView>(R.id.rv_downloading_course)
        assertEquals("lesson1.pdf", rule.row(files, 0).findViewById<TextView>(R.id.tv_course_name_downloading).text.toString())
        assertEquals("会计", subject.get().findViewById<TextView>(R.id.actionbarTitle).text.toString())
        subject.pause().stop().destroy()
    }

    @Test
    fun aSubjectsFilesAreDeletedWhenAllAreSelectedInEditMode() {
        val dao = DownloadCoursewareDaoUtil(rule.app)
        dao.addEntity(courseware("lesson1.pdf", 7, "会计", 4))
        val intent = Intent(rule.app, MyDownloadingActivity::class.java)
            .putExtra("subjectId", 7).putExtra("subjectName", "会计")
        val subject = Robolectric.buildActivity(MyDownloadingActivity::class.java, intent).setup()
        val page = subject.get()
        rule.waitFor { page.findViewById<RecyclerView>(R.id.rv_downloading_course)?.adapter?.itemCount == 1 }

        page.findViewById<TextView>(R.id.headerRightText).performClick()
        page.findViewById<TextView>(R.id.tv_all_select_course_downloading).performClick()
        // The delete button's label counts the selected files, so a label of one confirms the
        // select-all reached the single listed file before deleting.
        rule.waitFor { page.findViewById<TextView>(R.id.tv_delete_course_downloading).text.toString() == "删除(1)" }
        page.findViewById<TextView>(R.id.tv_delete_course_downloading).performClick()
        rule.waitFor { page.findViewById<View>(R.id.rl_download_empty_view_ing).visibility == View.VISIBLE }
        // The lookup uses the same path the helper built, so null shows the entry left the
        // database and not only the list.
        assertNull(dao.getEntity("http://127.0.0.1/files/lesson1.pdf"))
        subject.pause().stop().destroy()
    }
}

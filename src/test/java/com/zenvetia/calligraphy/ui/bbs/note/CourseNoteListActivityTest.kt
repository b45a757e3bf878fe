/*
 * Checks that the course-note list screen, opened through its Launcher with a
 * NoteCourseDataObject, titles itself with the course name, loads the notes of that course's live
 * and routes taps on a row. The intent from Launcher.createIntent drives the request, the stub
 * server answers it, and the rendered first row is then clicked twice. Robolectric records each
 * started activity, so both destinations can be checked in turn.
 */
package com.zenvetia.calligraphy.ui.bbs.note

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.SendTopicActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notes of one course's live (stub data selectLiveVideoTaskList, courseType NOTE). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseNoteListActivityTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun listsTheCourseNotesAndOpensOrHandsInOne() {
        // liveId 9 must come back as the liveId parameter of the request, where query parameters
        // are compared as the string "9".
        val course = NoteCourseDataObject(courseName = "楷书入门", liveId = 9)
        val screen = Robolectric.buildActivity(CourseNoteListActivity::class.java,
            CourseNoteListActivity.Launcher.createIntent(app.app, course)).setup().get()
        assertEquals("楷书入门", screen.title.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor { list.adapter?.itemCount == 2 }
        assertEquals("9", app.server.lastRequest("selectLiveVideoTaskList")!!.params()["liveId"])
        app.rows(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("起笔要藏锋", row.findViewById<TextView>(R.id.tv_note_desc).text.toString())

        // nextStartedActivity takes the oldest recorded start off Robolectric's queue, so the
        // detail page is checked before the second click adds the hand-in screen.
        row.findViewById<TextView>(R.id.tv_note_desc).performClick()
        assertEquals(PostDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        row.findViewById<TextView>(R.id.btn_send_homework).performClick()
        assertEquals(SendTopicActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}

/*
 * Starts ClassHomeWorkActivity against the stub server that FindAppRule provides and checks the
 * homework page. open answers the course info, submit status and student task list endpoints,
 * builds the intent with navigatorByWorkId, and waits until the title is filled and the list holds
 * a PostListViewHolder row. The submit JSON sets the bottom button's case: flag 0 by default, or
 * flag 1 with taskId 77 for the handed-in case. The tests check the title and teacher shown, the
 * courseId and roundId sent for the list, and which screen a tap on submit_text starts.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import android.view.View
import android.widget.TextView
import app.resources.StringResourceIds
import app.userinfo.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewHolder
import com.zenvetia.calligraphy.ui.bbs.send.SendPostActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClassHomeWorkActivityTest {
    /**
     * The rule supplies the app, the stub server, waitFor and rows; JUnit makes a new one for each
     * test.
     */
    @get:Rule val app = FindAppRule()

    /**
     * All three answers are registered before the activity is built, so its first requests find
     * them.
     */
    private fun open(submit: String = """{"flag":0,"taskNum":1}"""): ClassHomeWorkActivity {
        app.server.answer("/stApi/sartreApp/courseRound/courseInfo",
            """{"code":200,"msg":"success","data":{"id":9,"courseName":"楷书入门","lecturerName":"王老师","taskType":0}}""")
        app.server.answer("/joint/social/task/isSubmit", """{"code":200,"msg":"success","data":$submit}""")
        app.server.answer("/joint/social/task/studentTaskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":10,"isLastPage":true,"list":[
               {"taskId":42,"authorId":7,"nickName":"墨香","content":"今天临了一遍兰亭序","courseType":"PAID","picUrls":[]}]}}""")
        // The arguments 5 and 9 are sent back as roundId and courseId on the list request, as the
        // asserts below check.
        val intent = ClassHomeWorkActivity.navigatorByWorkId(app.app, 5, 9, 0)
        val screen = Robolectric.buildActivity(ClassHomeWorkActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both the header and a post row, since they come from separate endpoints.
        app.waitFor { screen.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() && app.rows(list).any { list.getChildViewHolder(it) is PostListViewHolder } }
        return screen
    }

    /** A bought class's homework page names the lesson and its teacher and lists the works handed in for that round. */
    @Test
    fun theHomeworkPageShowsTheLessonAndTheWorks() {
        val screen = open()
        assertEquals("楷书入门", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("王老师", screen.findViewById<TextView>(R.id.tv_teacher_name).text.toString())
        assertEquals("9", app.server.lastRequest("/studentTaskList")!!.params()["courseId"])
        assertEquals("5", app.server.lastRequest("/studentTaskList")!!.params()["roundId"])
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** With homework open and the class's sku not one of the normal-homework skus, handing in opens the post editor. */
    @Test
    fun handingInOpensTheEditor() {
        AppPreferences.normalHomeWorkEnabled.set(1)
        val screen = open()
        screen.findViewById<View>(R.id.submit_text).performClick()
        assertEquals(SendPostActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** A handed-in homework's button opens the post that was handed in. */
    @Test
    fun aHandedInHomeworkOpensItsPost() {
        val screen = open("""{"flag":1,"taskId":77,"taskNum":1}""")
        val seeWork = screen.getString(StringResourceIds.ClassHomeWorkActivity_string_see_submitted_work)
        // Waits for the label to change to the see-submitted-work string, so the tap below uses
        // the handed-in behaviour.
        app.waitFor { screen.findViewById<TextView>(R.id.submit_text).text.toString() == seeWork }
        screen.findViewById<View>(R.id.submit_text).performClick()
        // The taskId 77 from the submit status goes out as the int extra bundleDataExt.
        assertEquals(77, shadowOf(screen).nextStartedActivity.getIntExtra("bundleDataExt", 0))
    }
}

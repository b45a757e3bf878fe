/*
 * Renders a course-share message through CourseMessageHolder on the generic message row layout and
 * checks that the course title and the lecturer's name land in their text views.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.CourseMsgBean
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseMessageHolderTest {

    /** A course card in a chat: its row is the message row with the card inside its content frame. */
    @Test
    fun showsTheCourseAndItsLecturerInTheRow() {
        val app = RuntimeEnvironment.getApplication()
        // Fresco may already be initialised by an earlier test in the same run, so it is set up
        // here only when it is not.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        val row = LayoutInflater.from(app).inflate(R.layout.message_adapter_item_content, null)
        val holder = CourseMessageHolder(row)

        // The bean's second argument is read back as the title and its fifth as the lecturer, as
        // the two assertions below expect.
        holder.layoutViews(CourseMsgBean(3, "楷书入门", null, 8, "李老师", null), 0)

        assertEquals("楷书入门", row.findViewById<TextView>(R.id.course_title).text.toString())
        assertEquals("李老师", row.findViewById<TextView>(R.id.tv_username).text.toString())
    }
}

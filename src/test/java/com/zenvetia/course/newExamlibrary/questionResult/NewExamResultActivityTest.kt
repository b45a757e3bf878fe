package com.zenvetia.course.newExamlibrary.questionResult

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewExamResultActivityTest {
    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun startTheApp() {
        server = StubServer.start()
        app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open(): NewExamResultActivity {
        val intent = Intent(app, NewExamResultActivity::class.java)
            .putExtra("recordId", 42).putExtra("questionStatus", "CHAPTER_EXERCISE").putExtra("lastNodeId", 71)
        return Robolectric.buildActivity(NewExamResultActivity::class.java, intent).setup().get()
    }

    /** A chapter exercise's result shows the score and an answer card cell a question. */
    @Test
    fun theResultOfAChapterExerciseIsShown() {
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.exam_result_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        val params = server.lastRequest("exam/queryChapterResult").params()
        assertEquals("42", params["recordId"])
        assertEquals("71", params["lastNodeId"])
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.question_bottom_bar_layout).visibility)
        assertEquals("满分10分", page.findViewById<TextView>(R.id.new_exam_result_paper_score).text.toString())
        assertEquals("用时 12:34", page.findViewById<TextView>(R.id.new_exam_result_time).text.toString())
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("2", list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.new_exam_card_number).text.toString())
    }

    /** A result without answers shows the error page in place of the card. */
    @Test
    fun aResultWithoutAnswersShowsTheErrorPage() {
        server.answer("exam/queryChapterResult", """{"rs":1,"resultMessage":{"paperScore":10,"studentAnswerInfo":[]}}""")
        val page = open()
        val error = page.findViewById<View>(R.id.view_no_data)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.exam_result_list).visibility)
    }
}

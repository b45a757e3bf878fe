package com.zenvetia.course.newExamlibrary.examQuizzes

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamActivity
import com.zenvetia.course.exam.ExamAnswerDaoUtil
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultDialog
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewVideoQuizzesDialogTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server

    @Before
    fun routes() {
        RouteNavigator.init(rule.app)
        // Until the course route group is in the build: this dialog's entry, as the group holds it.
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes.putIfAbsent("/course/NewVideoQuizzesDialog", RouteMeta.build(RouteType.ACTIVITY, NewVideoQuizzesDialog::class.java,
                "/course/NewVideoQuizzesDialog", "course", null, -1, Int.MIN_VALUE))
    }

    private fun clickText(text: String) {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
    }

    /**
     * Opened as the lesson page opens a lesson's quiz (its route and extras): the questions come
     * from the server, an answer picked is kept on the device under the quiz's record, and the
     * answer sheet hands it in (after the prompt, one of two being answered); the report follows.
     */
    @Test
    fun aLessonsQuizIsAnsweredKeptOnTheDeviceAndHandedIn() {
        ARouter.getInstance().build("/course/NewVideoQuizzesDialog")
            .withInt("teachUnitId", 31).withInt("from", 1).withInt("orientation", 0).withInt("recordId", 0)
            .withString("paperCode", "Q-801").withString("courseName", "第三课").withString("relId", "9")
            .withBoolean("isOnlive", true).withBoolean("isNewQuizzes", true)
            .navigation(rule.app)
        rule.waitFor { shadowOf(rule.app).peekNextStartedActivity() != null }
        val dialog = Robolectric.buildActivity(NewVideoQuizzesDialog::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()
        val pager = dialog.findViewById<HomeworkQuestionViewPager>(R.id.dialog_new_quizzes_viewpager)
        rule.waitFor { (pager.adapter?.count ?: 0) == 2 && ExamActivity.getCurrentFragment(dialog.supportFragmentManager)?.view != null }
        val asked = server.lastRequest("exam/queryNewQuizzes")!!.params()
        assertEquals("Q-801", asked["paperCode"])
        assertEquals("31", asked["teachUnitId"])

        val page = ExamActivity.getCurrentFragment(dialog.supportFragmentManager)!!.requireView()
        assertEquals("“床前明月光”的作者是？", page.findViewById<TextView>(R.id.choice_question_content).text.toString())
        rule.row(page.findViewById<RecyclerView>(R.id.choice_question_options), 0).performClick()
        val stored = ExamAnswerDaoUtil.getStoredAnswers(rule.app, 801)!!.single()
        assertEquals(301, stored.questionId)
        assertEquals("A", stored.answer)

        dialog.findViewById<View>(R.id.iv_answer_card).performClick()
        clickText("交卷")
        clickText("确认提交")
        rule.waitFor { server.lastRequest("exam/submitAnswers") != null && ShadowDialog.getLatestDialog() is QuestionResultDialog }
        val sent = server.lastRequest("exam/submitAnswers")!!.params()
        assertEquals("801", sent["recordId"])
        assertEquals("QUESTION_EXAM_QUIZZES", sent["questionStatus"])
        assertTrue(sent["answers"], sent["answers"]!!.contains("\"answer\":\"A\"") && sent["answers"]!!.contains("\"questionId\":301"))
    }
}

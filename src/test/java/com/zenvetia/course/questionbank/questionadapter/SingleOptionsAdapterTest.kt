/*
 * Checks how SingleOptionsAdapter colours and handles option rows. question builds a three-option
 * entity with A as the right option and a given mark and student answer. rows puts the adapter
 * into a RecyclerView and lays it out at 1080 by 1920, so all three rows get bound, then returns
 * their item views. The adapter's last argument decides whether taps reach the listener, which
 * records each click as the option title and its position.
 */
package com.zenvetia.course.questionbank.questionadapter

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.baseview.OptionClickListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleOptionsAdapterTest {
    private lateinit var app: Application
    /**
     * Records taps as title and position. JUnit makes a fresh instance for each test, so each test
     * starts with an empty list.
     */
    private val clicks = mutableListOf<Pair<String, Int>>()
    private val listener = object : OptionClickListener {
        override fun onOptionClick(option: ExamOptionEntity, position: Int) {
            clicks.add(option.optionTitle to position)
        }
    }

    @Before
    fun startTheApp() {
        // The app config, runtime and MMKV are set up against Robolectric's application before any
        // adapter is made.
        app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    private fun question(correct: Int, studentAnswer: String?) = ExamQuestionEntity().apply {
        this.correct = correct
        this.studentAnswer = studentAnswer
        // Option A is marked right (1), and B and C are not. Each option's content is HTML.
        optionList = listOf("A" to 1, "B" to 0, "C" to 0).map { (title, right) ->
            ExamOptionEntity().apply { optionTitle = title; optionContent = "<p>选项$title</p>"; this.correct = right }
        }
    }

    private fun rows(entity: ExamQuestionEntity, interactive: Boolean): List<View> {
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = SingleOptionsAdapter(app, entity, listener, interactive)
        // Giving the list a parent, then measuring it and laying it out with fixed bounds, makes
        // the layout manager bind rows. Without the layout, findViewHolderForAdapterPosition
        // returns null and the !! throws.
        FrameLayout(app).addView(list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * A row's background must be a ColorDrawable, or the cast throws.
     */
    private fun background(row: View) = (row.background as ColorDrawable).color

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    /** A marked question shows the right option and the learner's wrong choice, and takes no taps. */
    @Test
    fun aMarkedQuestionShowsTheRightOptionAndTheWrongChoice() {
        // Mark 2 with answer B: A takes the right colour, B the wrong colour and C the plain one.
        val (a, b, c) = rows(question(2, "B"), false)
        assertEquals(color(R.color.course4_option_right_day), background(a))
        assertEquals(color(R.color.course4_option_wrong_day), background(b))
        assertEquals(color(R.color.course4_option_bg_day), background(c))
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.optionResult).visibility)
        // The result mark on C is INVISIBLE rather than GONE, so it still keeps its space.
        assertEquals(View.INVISIBLE, c.findViewById<View>(R.id.optionResult).visibility)
        b.performClick()
        assertEquals(emptyList<Pair<String, Int>>(), clicks)
    }

    /** An open question hands a tapped option and its place to the listener. */
    @Test
    fun anOpenQuestionHandsTheTappedOptionOn() {
        // Mark 0 with no answer gives an open question. Tapping C reports position 2.
        val (_, _, c) = rows(question(0, null), true)
        c.performClick()
        assertEquals(listOf("C" to 2), clicks)
    }
}

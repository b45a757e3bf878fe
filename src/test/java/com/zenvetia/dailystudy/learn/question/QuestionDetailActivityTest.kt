/*
 * Drives the question page through one answer against a stub server. Setup starts the server and
 * initializes the app's config, runtime and MMKV stores. The test opens the page for course 5,
 * answers the first question and presses back. It then checks the answer call the server recorded,
 * the marks and analysis in the views, and the result intent.
 */
package com.zenvetia.dailystudy.learn.question

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class QuestionDetailActivityTest {
    /**
     * Kept so the assertions can read the last request the page sent to a given path.
     */
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        // System properties outlive a test in the same JVM, so the property named by
        // StubServer.BASE_URL_PROPERTY is cleared after each test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls for up to ten seconds of wall time. Each pass advances the paused main looper by 20 ms
     * and sleeps 20 ms, so work off the main thread can land. A timeout does not fail here; the
     * assertions that follow do.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /**
     * As the question bank opens a set for its progress: the first question shows with its options;
     * picking the wrong one hands it in, marks it wrong and the right one right, shows the
     * analysis, and leaving hands back how far the user got.
     */
    @Test
    fun answeringAQuestionShowsTheJudgementAndLeavingReportsTheProgress() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(app, 5, true)).setup()
        val page = controller.get()
        // The question is ready once its option list has two rows. The first question's fragment
        // is looked up by the tag f0.
        waitFor { page.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_options)?.childCount == 2 }
        val question = page.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val options = question.findViewById<RecyclerView>(R.id.recycler_options)
        assertEquals("国画的“三远”法出自哪位画家？", question.findViewById<TextView>(R.id.tv_question).text.toString())
        // Only laid-out rows have a view holder, so a missing row fails at the !! rather than in a
        // later assert.
        fun row(position: Int) = options.findViewHolderForAdapterPosition(position)!!.itemView

        // Position 1 is the wrong option, so row 0 should end up marked right and row 1 wrong.
        row(1).performClick()
        waitFor { question.findViewById<View>(R.id.layout_synopsis).visibility == View.VISIBLE }

        assertEquals("12", server.lastRequest("userQuestion/saveAnswer").params()["userOption"])
        assertEquals("5", server.lastRequest("userQuestion/saveAnswer").params()["courseId"])
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.iv_right).visibility)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.iv_wrong).visibility)
        assertEquals("郭熙在《林泉高致》中提出高远、深远、平远。", question.findViewById<TextView>(R.id.tv_synopsis).text.toString())

        // Leaving through back sets the result the bank reads: 1, 2 and 0f under the three extras
        // after one wrong answer.
        page.onBackPressed()
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(1, result.getIntExtra("bundleDataExt", -1))
        assertEquals(2, result.getIntExtra("bundleDataExt1", -1))
        assertEquals(0f, result.getFloatExtra("bundleDataExt2", -1f))
    }
}

/*
 * Tests of the quiz-paper loading in VideoQuizzViewModel, called directly without any activity.
 * Each test starts a stub server, initialises app config, runtime and MMKV, and then builds the
 * model on the test application. A load first asks the homework service for the lesson's papers.
 * Only when that list is empty does it ask the quizzes-group service, and only if a group id was
 * given. The load state LiveData ends as SUCCESS or SUCCESS_EMPTY, and the tests poll it while the
 * main looper runs.
 */
package com.zenvetia.course.ui.video

import android.app.Application
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.LoadState
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoQuizzViewModelTest {
    private lateinit var server: StubServer
    /**
     * A new model is built for each test, after the app's services are set up.
     */
    private lateinit var model: VideoQuizzViewModel

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // The model is created only after AppConfig, AppRuntime and MMKV are initialised.
        model = VideoQuizzViewModel(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        // The wait polls for up to 10 s, advancing the main looper by 20 ms and sleeping 20 ms
        // each round so that LiveData posts are delivered.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** The lesson's quiz papers come from the homework service; the last is selected and an unfinished one flagged. */
    @Test
    fun theLessonsQuizPapersAreLoadedAndAnUnfinishedOneIsFlagged() {
        // The arguments are the teach unit id and the quizzes group id.
        model.loadHomeworkPapers("101", "G-7")
        waitFor { model.getLoadState().value == LoadState.SUCCESS }
        assertEquals("101", server.lastRequest("homework/queryQuizPaperList").params()["teachUnitId"])
        assertEquals(listOf("P-1", "P-2"), model.getPapers().value!!.map { it.paperId })
        // Of the papers in the default reply, the last one, P-2, is selected.
        assertEquals("P-2", model.getSelectedPaper().value!!.paperId)
        assertEquals(true, model.getUnfinishedFlag().value)
    }

    /** Without homework papers the quizzes group is asked; none there either ends empty. */
    @Test
    fun withoutHomeworkPapersTheQuizzesGroupIsAsked() {
        // An empty homework list sends the load to the fallback.
        server.answer("homework/queryQuizPaperList", """{"rs":1,"rsdesp":"ok","resultMessage":{"quizPapers":[]}}""")
        model.loadHomeworkPapers("101", "G-7")
        waitFor { model.getLoadState().value == LoadState.SUCCESS_EMPTY }
        // The fallback request carries the group id passed to the load.
        assertEquals("G-7", server.lastRequest("my_tiku/getQuizzesPaperList").params()["quizzesGroupId"])
        // An empty result leaves the papers LiveData unset rather than holding an empty list.
        assertNull(model.getPapers().value)
    }

    /** Without homework papers and without a quizzes group there is nothing to ask: the load ends empty. */
    @Test
    fun withoutHomeworkPapersOrAQuizzesGroupTheLoadEndsEmpty() {
        server.answer("homework/queryQuizPaperList", """{"rs":1,"rsdesp":"ok","resultMessage":{"quizPapers":[]}}""")
        // With a null group id there is no fallback request, and the load still ends in
        // SUCCESS_EMPTY.
        model.loadHomeworkPapers("101", null)
        waitFor { model.getLoadState().value == LoadState.SUCCESS_EMPTY }
    }
}

package com.zenvetia.bf.vm

import android.app.Application
import android.os.Looper
import com.zenvetia.course.entity.KnowledgeLisEntity
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFVideoControlViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val control = MelsanorControlProxy()
    private val page = BFFragmentVideoViewModel(app)
    private val model = BFVideoControlViewModel(app, page, control, 7)

    /** The cards' play and pause buttons set pauseState and the player follows it. */
    @Test
    fun playAndPauseFollowPauseState() {
        model.pauseState.set(false)
        model.togglePlay()
        assertTrue(control.isPlaying)
        model.pauseState.set(true)
        model.togglePlay()
        assertFalse(control.isPlaying)
    }

    /** Shown controls hide five seconds after the last touch; a touch starts the five seconds again. */
    @Test
    fun theControlsHideFiveSecondsAfterTheLastTouch() {
        model.controlsVisible.set(false)
        model.showControls()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        model.resetHideDelay()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(model.controlsVisible.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(model.controlsVisible.get())
    }

    /** A short video shows its knowledge point, or the course name when it has none; the page's turn shows as landscape. */
    @Test
    fun aShortVideoShowsItsKnowledgePoint() {
        model.courseName.set("楷书入门")
        model.updateShortVideo(FragShortVideoEntity(knowledgeNodeList = listOf(KnowledgeLisEntity(1, "横画"))))
        assertEquals("横画", model.knowledgeName.get())
        model.updateShortVideo(FragShortVideoEntity())
        assertEquals("楷书入门", model.knowledgeName.get())

        page.landscapeState.value = true
        assertEquals(true, model.isLandscape.value)
    }
}

/*
 * Checks that BFHomeViewModel loads a lesson's mini program share card and its poster from the
 * rule's fake server. Both loads start together, and the test polls until both LiveData hold
 * values. It then checks the card's userName and the poster URL, and that the class, video and
 * task detail ids reached getShareInfo as text.
 */
package com.zenvetia.bf.vm

import android.app.Application
import com.zenvetia.bf.BfAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFHomeViewModelTest {
    @get:Rule
    val rule = BfAppRule()

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /** The share dialog of a free lesson loads its mini program card and its poster for this lesson and user. */
    @Test
    fun theShareCardAndPosterOfALesson() {
        val server = rule.server
        val app = rule.app
        val model = BFHomeViewModel(app)

        // The arguments are the class id, the video id and the task detail id, in that order, as
        // the sent parameters below confirm.
        model.loadWeChatInfo("c-3", 12, 7)
        model.loadPosterUrl("c-3", 12, 7)
        waitFor { model.weChatInfo.value != null && model.posterUrl.value != null }
        assertEquals("gh_free_course", model.weChatInfo.value!!.userName)
        assertEquals("https://example.invalid/poster.png", model.posterUrl.value)
        val sent = server.lastRequest("miniApp/getShareInfo")!!.params()
        assertEquals(listOf("c-3", "12", "7"), listOf(sent["classId"], sent["videoId"], sent["taskDetailId"]))
    }
}

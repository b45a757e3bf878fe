/*
 * Builds the chat list adapter over a recording video page and checks three rows. A plain message
 * shows its sender and text, and its colour span reaches the last character. A poster notice's
 * button calls the page's showSharePoster. A clock-in notice shows its answer bar, and a click on
 * that bar asks the page for answer panel 1. Messages added to the list after setData are counted
 * once the adapter is notified.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import app.interfaces.BFViewChatRoomIMInterface
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.databinding.BfItemVideoPortraitChatBinding
import com.zenvetia.bf.databinding.BfItemVideoPortraitSharePosterChatBinding
import com.zenvetia.core.greendao.entity.GenseeChatEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageAdapterTest {
    /** The video page the chat rows call back. */
    class VideoPage : Activity(), BFViewChatRoomIMInterface {
        /**
         * Keeps the page callbacks in call order, so the last assertion checks both their order
         * and their argument.
         */
        val calls = ArrayList<String>()
        override fun onAnswerPanel(type: Int) { calls.add("answer $type") }
        override fun showSharePoster() { calls.add("poster") }
    }

    /**
     * In the rows below, type 1 reads as a plain row, type 7 with subType 1 as the poster row, and
     * type 7 with subType 3 as a row with an answer bar.
     */
    private fun message(name: String, text: String, type: Int, subType: Int = 0) = GenseeChatEntity().apply {
        setmSendName(name)
        msg = text
        msgType = type
        this.subType = subType
    }

    @Test
    fun listsTheChatAndHandsTheNoticesButtonsToThePage() {
        // The image pipeline is set up only when Fresco reports it has not been, so a second test
        // in the same process does not set it up twice.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(VideoPage::class.java).setup().get()
        val adapter = ChatItemView(page)
        val messages = arrayListOf(message("Tom", "hi", 1))
        adapter.init()
        adapter.setData(messages)
        messages.add(message("Ann", "poster", 7, 1))
        messages.add(message("Bob", "clock in", 7, 3))
        adapter.notifyDataSetChanged()
        val parent = FrameLayout(page)

        assertEquals(3, adapter.count)
        val plain = BfItemVideoPortraitChatBinding.bind(adapter.getView(0, null, parent))
        // Two spaces separate the sender's name from the message text.
        assertEquals("Tom  hi", plain.tvIdMsg.text.toString())
        // the message's white style reaches its last character
        val shown = plain.tvIdMsg.text as Spanned
        assertEquals(1, shown.getSpans(shown.length - 1, shown.length, ForegroundColorSpan::class.java).size)
        assertEquals(android.view.View.GONE, plain.llAnswerMsg.visibility)

        val poster = BfItemVideoPortraitSharePosterChatBinding.bind(adapter.getView(1, null, parent))
        assertTrue(poster.tvIdMsg.text.toString().startsWith("Ann  "))
        // This click is checked only at the end, through the page's recorded calls.
        poster.tvSharePoster.performClick()

        val clockIn = BfItemVideoPortraitChatBinding.bind(adapter.getView(2, null, parent))
        assertEquals(android.view.View.VISIBLE, clockIn.llAnswerMsg.visibility)
        clockIn.llAnswerMsg.performClick()
        // The poster click comes first, and the answer bar passes 1 to onAnswerPanel.
        assertEquals(listOf("poster", "answer 1"), page.calls)
    }
}

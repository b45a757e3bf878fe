package com.zenvetia.course.ui.video.fragvideo.gift

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoGiftDialogTest {

    /** The live page's part in a gift: it sends the chosen gift into the room. */
    class Room : FragmentActivity(), VideoGiftDialog.OnSendGiftListener {
        val sent = ArrayList<Triple<Int, Int, Int>>()

        override fun sendGift(giftEntity: GiftMessageEntity, giftNum: Int, goodsCategory: Int) {
            sent.add(Triple(giftEntity.id, giftNum, goodsCategory))
        }
    }

    private lateinit var server: StubServer

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun gift(id: Int, price: Int) =
        """{"id":$id,"name":"Gift $id","price":$price,"giftPicUrl":"","giftLotteryZip":"g$id.zip","giftType":"1"}"""

    /** Opens the dialog on the room's gifts and waits until the server's list is shown. */
    private fun open(balance: Double, vararg gifts: String): Pair<Room, ViewPager> {
        server = StubServer.start()
        server.answer(
            "gift/getLiveGiftList",
            """{"rs":1,"rsdesp":"ok","resultMessage":{"giftList":[${gifts.joinToString(",")}]}}"""
        )
        val room = Robolectric.buildActivity(Room::class.java).setup().get()
        VideoGiftDialog.newInstance(true, balance).show(room.supportFragmentManager, "VideoGiftDialog")
        val pager = waitFor(room) { room.findViewById<ViewPager>(R.id.item_video_gift_dialog_gift_show_layout) }
        waitFor(room) { pager.adapter?.count?.takeIf { it > 0 } }
        return room to pager
    }

    private fun <T> waitFor(room: Room, value: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            room.supportFragmentManager.executePendingTransactions()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown in time")
    }

    private fun firstCell(pager: ViewPager) = (pager.getChildAt(0) as ViewGroup).getChildAt(0)

    @Test
    fun showsTheRoomsGiftsEightAPageAndSendsTheChosenOneThroughThePage() {
        val (room, pager) = open(50.0, *(1..9).map { gift(it, 10 * it) }.toTypedArray())

        assertEquals(2, pager.adapter!!.count)
        assertEquals(8, (pager.getChildAt(0) as ViewGroup).childCount)
        assertEquals(
            "replay",
            server.lastRequest("getLiveGiftList")!!.body.let { Regex("\"liveType\":\"(\\w+)\"").find(it)!!.groupValues[1] }
        )
        firstCell(pager).performClick()
        room.findViewById<TextView>(R.id.item_video_gift_dialog_send_gift_btn).performClick()

        assertEquals(listOf(Triple(1, 1, 10)), room.sent)
        assertEquals("40", room.findViewById<TextView>(R.id.item_video_gift_dialog_my_shangde_yuan).text.toString())
    }

    @Test
    fun aGiftThatTheBalanceDoesNotCoverIsNotSent() {
        val (room, pager) = open(5.0, gift(7, 10))

        firstCell(pager).performClick()
        room.findViewById<TextView>(R.id.item_video_gift_dialog_send_gift_btn).performClick()

        assertTrue(room.sent.isEmpty())
        assertEquals("5", room.findViewById<TextView>(R.id.item_video_gift_dialog_my_shangde_yuan).text.toString())
    }
}

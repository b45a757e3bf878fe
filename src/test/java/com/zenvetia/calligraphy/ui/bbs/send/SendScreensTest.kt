package com.zenvetia.calligraphy.ui.bbs.send

import android.os.Looper
import android.widget.TextView
import app.resources.ViewIds
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.holder.AddImageHolder
import com.zenvetia.calligraphy.ui.bbs.send.holder.ImageHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The article, question and check-in editors: each opens on what it is given and refuses an unfinished post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendScreensTest {
    @get:Rule val app = FindAppRule()

    private fun submit(screen: android.app.Activity): String? {
        screen.findViewById<TextView>(ViewIds.send_post_title_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** An article draft comes back into the form; a title of five characters is refused. */
    @Test
    fun theArticleEditorRestoresTheDraftAndWantsATitle() {
        val draft = SendCacheBean(content = "今天临了一遍兰亭序", title = "兰亭序临摹")
        val screen = Robolectric.buildActivity(SendInfoActivity::class.java,
            SendInfoActivity.createIntent(app.app, draft, 0)).setup().get()
        assertEquals("今天临了一遍兰亭序", screen.findViewById<TextView>(ViewIds.send_post_input).text.toString())
        assertEquals("标题不能为空", submit(screen))
    }

    /** The question editor titles itself so and wants six characters or more. */
    @Test
    fun theQuestionEditorWantsSixCharacters() {
        val screen = Robolectric.buildActivity(SendTopicActivity::class.java,
            SendTopicActivity.newAskIntent(app.app, null, 42, 0)).setup().get()
        assertEquals("问答", screen.findViewById<TextView>(ViewIds.send_post_title_text).text.toString())
        screen.findViewById<TextView>(ViewIds.send_post_input).text = "怎么写"
        assertEquals("内容不能少于6个字", submit(screen))
    }

    /** A check-in names its topic and is not sent without a picture or a video. */
    @Test
    fun aCheckInNeedsAPictureOrAVideo() {
        val screen = Robolectric.buildActivity(SendStationPostActivity::class.java,
            SendStationPostActivity.createIntent(app.app, 5, "21天练字")).setup().get()
        assertEquals("21天练字", screen.findViewById<TextView>(ViewIds.send_post_title_text).text.toString())
        assertEquals("请上传图文或视频打卡", submit(screen))
    }

    /** A picture deleted from a full grid brings the add tile back: the grid hears one row less and one more, as the adapter counts. */
    @Test
    fun deletingFromAFullGridBringsBackTheAddTile() {
        val screen = Robolectric.buildActivity(SendStationPostActivity::class.java,
            SendStationPostActivity.createIntent(app.app, 5, "21天练字")).setup().get()
        val adapter = screen.imgsAdapter
        adapter.setList((1..adapter.maxCount).map { ImageBean(url = "http://127.0.0.1/$it.jpg") })
        adapter.notifyDataSetChanged()
        var heard = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { heard -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { heard += itemCount }
        })
        val grid = screen.findViewById<RecyclerView>(ViewIds.send_post_imgs)
        app.rows(grid)
        (grid.findViewHolderForAdapterPosition(0) as ImageHolder).binding.imgDelete.performClick()
        app.rows(grid)
        assertEquals(adapter.itemCount, heard)
        assertTrue(grid.findViewHolderForAdapterPosition(adapter.maxCount - 1) is AddImageHolder)
    }

    /** A second tap on a picture's delete before the grid has laid out again deletes nothing more and does not crash. */
    @Test
    fun aSecondDeleteTapDuringTheRemovalDeletesNothingMore() {
        val screen = Robolectric.buildActivity(SendStationPostActivity::class.java,
            SendStationPostActivity.createIntent(app.app, 5, "21天练字")).setup().get()
        val adapter = screen.imgsAdapter
        adapter.setList((1..3).map { ImageBean(url = "http://127.0.0.1/$it.jpg") })
        adapter.notifyDataSetChanged()
        val grid = screen.findViewById<RecyclerView>(ViewIds.send_post_imgs)
        app.rows(grid)
        val delete = (grid.findViewHolderForAdapterPosition(0) as ImageHolder).binding.imgDelete
        delete.performClick()
        delete.performClick()
        app.rows(grid)
        assertEquals(listOf("http://127.0.0.1/2.jpg", "http://127.0.0.1/3.jpg"), adapter.originList.map { it.url })
    }
}

/*
 * Runs ColumnListActivity under Robolectric against the stub server that FindAppRule supplies.
 * Each test first stubs the column's taskList answer, then opens the screen through createIntent
 * with column 3, then polls with waitFor until the answer has been handled, and only then reads
 * the RecyclerView. The first three tests check the title, the request and the empty list. The
 * other two check a post row's cover height and its full-text control after bindAgain re-runs the
 * adapter's bind on a row that is already shown.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Using the plain Application keeps the manifest's own application class from starting, so only
 * what FindAppRule sets up is live.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColumnListActivityTest {
    /**
     * The rule supplies everything the tests here use: the application, the stub server and the
     * waitFor and rows helpers.
     */
    @get:Rule val app = FindAppRule()

    /** A column opens under its topic and lists the posts the server gives for it. */
    @Test
    fun theColumnListsItsPosts() {
        // The single stubbed post has taskId 42, so exactly one PostListViewHolder row is
        // expected.
        app.server.answer("/joint/social/column/taskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":20,"isLastPage":true,"list":[
               {"taskId":42,"authorId":7,"nickName":"墨香","content":"今天临了一遍兰亭序","courseType":"TOPIC","picUrls":[]}]}}""")
        // The bean's first value (3) must come back as the request's columnId, and its second
        // value is the title expected in title_text.
        val intent = ColumnListActivity.createIntent(app.app, RecommendColumnBean(3, "书法专栏", "", null))
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        val screen = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(ViewIds.column_recyclerview)
        // The assertions run only after this wait, because post rows appear once the stubbed
        // response has been handled, not right after setup.
        app.waitFor { app.rows(list).any { list.getChildViewHolder(it) is PostListViewHolder } }
        assertEquals("书法专栏", screen.findViewById<TextView>(ViewIds.title_text).text.toString())
        // The value 3 from the bean is sent as the string "3".
        assertEquals("3", app.server.lastRequest("/column/taskList")!!.params()["columnId"])
        // One post in the stubbed list gives one adapter item.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** A tall video's cover grows by 40 dp once: binding its row again keeps the cover's height. */
    @Test
    fun aTallVideosCoverKeepsItsHeightWhenItsRowIsBoundAgain() {
        // The imgW=300 and imgH=400 in the cover URL make the video taller than it is wide.
        val row = shownPostRow("""{"taskId":42,"authorId":7,"nickName":"墨香","content":"配音","courseType":"TOPIC","picUrls":[],"contentType":2,
                "videoUrl":"v.mp4","coverPageUrl":"c.jpg?imgW=300&imgH=400"}""")
        // This is the height after the first bind, read before the row is bound again.
        val height = row.itemView.findViewById<View>(ViewIds.send_video_preview).layoutParams.height
        bindAgain(row)
        // A second 40 dp growth would make this h + 40 dp instead of h.
        assertEquals(height, row.itemView.findViewById<View>(ViewIds.send_video_preview).layoutParams.height)
    }

    /** A column without posts says so in its list. */
    @Test
    fun anEmptyColumnSaysItHasNoPosts() {
        app.server.answer("/joint/social/column/taskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":20,"isLastPage":true,"list":[]}}""")
        val intent = ColumnListActivity.createIntent(app.app, RecommendColumnBean(3, "书法专栏", "", null))
        val screen = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(ViewIds.column_recyclerview)
        // No post row will ever appear here, so the wait is only for the request to have been
        // made.
        app.waitFor { app.server.lastRequest("/column/taskList") != null }
        val shown = ArrayList<View>()
        // Every visible row is searched for views whose text contains the empty-list string.
        app.rows(list).forEach { it.findViewsWithText(shown, "暂无内容", View.FIND_VIEWS_WITH_TEXT) }
        // Exactly one match means the empty text appears once, in one row.
        assertEquals(1, shown.size)
    }

    /** A body of three short paragraphs takes three lines, more than the two shown, so its row offers the full text when bound again. */
    @Test
    fun threeShortParagraphsOfferTheFullText() {
        // The two newlines split the body into three paragraphs, and each is short enough to fit
        // on one line.
        val row = shownPostRow("""{"taskId":42,"authorId":7,"nickName":"墨香","content":"一二\n三四\n五六七八九十","courseType":"TOPIC","picUrls":[]}""")
        bindAgain(row)
        // Only the state after the second bind is checked.
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(ViewIds.tv_wholetext).visibility)
    }

    /** Opens a column whose one post is post, and gives that post's row once the screen has settled. */
    private fun shownPostRow(post: String): RecyclerView.ViewHolder {
        app.server.answer("/joint/social/column/taskList",
            """{"code":200,"msg":"success","data":{"pageNum":1,"pageSize":20,"isLastPage":true,"list":[$post]}}""")
        val intent = ColumnListActivity.createIntent(app.app, RecommendColumnBean(3, "书法专栏", "", null))
        val screen = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(ViewIds.column_recyclerview)
        // This waits for the first post row, so the first call in the return line below finds one.
        app.waitFor { app.rows(list).any { list.getChildViewHolder(it) is PostListViewHolder } }
        // Idling the main looper runs posted work, such as layout and posted runnables, before the
        // row is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if no visible row holds a PostListViewHolder, which can happen only if the
        // wait above timed out.
        return list.getChildViewHolder(app.rows(list).first { list.getChildViewHolder(it) is PostListViewHolder })
    }

    /**
     * This rebinds the row in place through its own adapter at its current position; a row that is
     * not bound would report NO_POSITION, which is -1.
     */
    private fun bindAgain(row: RecyclerView.ViewHolder) {
        // The unchecked cast lets the generic adapter take a plain ViewHolder in bindViewHolder.
        @Suppress("UNCHECKED_CAST")
        (row.bindingAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, row.bindingAdapterPosition)
    }
}

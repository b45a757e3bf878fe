package com.zenvetia.calligraphy.ui.bbs.mine

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentActivity
import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentFragment
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseActivity
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseFragment
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's community lists: comments and likes received, fans and follows (stub data under joint/social/mine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCommunityListsTest {
    @get:Rule val app = FindAppRule()

    private fun waitForRows(list: () -> RecyclerView?, rows: Int): RecyclerView {
        app.waitFor { list()?.adapter?.itemCount == rows }
        return list()!!.also { app.rows(it) }
    }

    private fun text(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()

    /** The received tab lists who commented on what: a teacher's reply to a comment quotes that comment. */
    @Test
    fun receivedCommentsSayWhoDidWhat() {
        val screen = Robolectric.buildActivity(MyCommentActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.layout_commentme).performClick()
        val list = waitForRows({ screen.supportFragmentManager.fragments.last().view?.findViewById(R.id.recycler_view) }, 2)
        assertEquals("评论了你的帖子", text(list, 0, R.id.tv_action))
        assertEquals("王老师", text(list, 1, R.id.tv_nick_name))
        assertEquals("回复了你的评论", text(list, 1, R.id.tv_action))
        assertEquals("我：请老师指点", text(list, 1, R.id.tv_quote))
    }

    /** A row that showed a comment without pictures, bound again to a comment on a dub (format 16), shows the dub's cover. */
    @Test
    fun aReusedRowShowsTheDubsCover() {
        val screen = Robolectric.buildActivity(MyCommentActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.layout_commentme).performClick()
        val list = waitForRows({ screen.supportFragmentManager.fragments.last().view?.findViewById(R.id.recycler_view) }, 2)
        val row = list.findViewHolderForAdapterPosition(0)!!
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.iv_cover).visibility)
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.iv_cover).visibility)
    }

    /** The received-likes tab tells a liked post from a liked answer. */
    @Test
    fun receivedLikesTellPostsFromAnswers() {
        val screen = Robolectric.buildActivity(MyPraiseActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.layout_praiseme).performClick()
        val list = waitForRows({ screen.supportFragmentManager.fragments.last().view?.findViewById(R.id.recycler_view) }, 2)
        assertEquals("赞了你的帖子", text(list, 0, R.id.tv_action))
        assertEquals("荷花小品", text(list, 0, R.id.tv_quote))
        assertEquals("赞了你的回答", text(list, 1, R.id.tv_action))
        assertEquals("先勾线再上色", text(list, 1, R.id.extra_view))
    }

    /** The fans list asks for the fans; following one back sends the follow and shows both following each other. */
    @Test
    fun aFanIsFollowedBack() {
        val screen = Robolectric.buildActivity(MyAttentionActivity::class.java,
            MyAttentionActivity.newIntent(app.app, AttentionType.FANS)).setup().get()
        val list = waitForRows({ screen.findViewById(R.id.recycler_view) }, 2)
        assertEquals("FANS", app.server.lastRequest("mine/attentionList")!!.params()["type"])
        assertEquals("关注", text(list, 0, R.id.tv_attention))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_attention).performClick()
        app.waitFor { app.server.lastRequest("interactive/clickAttention") != null }
        assertEquals("31", app.server.lastRequest("interactive/clickAttention")!!.params()["followedId"])
        app.rows(list)
        assertEquals("互相关注", text(list, 0, R.id.tv_attention))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_avatar).performClick()
        assertEquals(UserPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** The likes screen comes back on its tab of the posts the user liked when it is rebuilt (rotation, a restored process). */
    @Test
    fun myLikesSurviveTheirScreenBeingRebuilt() {
        val screen = Robolectric.buildActivity(MyPraiseActivity::class.java).setup()
        screen.recreate()
        app.waitFor { screen.get().supportFragmentManager.fragments.lastOrNull()?.view?.isShown == true }
        assertTrue(screen.get().supportFragmentManager.fragments.last() is MyPraiseFragment)
    }

    /** The comments screen comes back on its tab of the user's own comments when it is rebuilt. */
    @Test
    fun myCommentsSurviveTheirScreenBeingRebuilt() {
        val screen = Robolectric.buildActivity(MyCommentActivity::class.java).setup()
        screen.recreate()
        app.waitFor { screen.get().supportFragmentManager.fragments.lastOrNull()?.view?.isShown == true }
        assertTrue(screen.get().supportFragmentManager.fragments.last() is MyCommentFragment)
    }
}

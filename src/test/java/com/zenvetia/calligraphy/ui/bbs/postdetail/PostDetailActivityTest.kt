package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import router.RouteNavigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostDetailActivityTest {
    @get:Rule val app = FindAppRule()

    private fun open(): PostDetailActivity {
        val intent = PostDetailActivity.getIntent(app.app, 42)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        app.waitFor { activity.viewModel.postLiveData.value != null }
        return activity
    }

    /** The poster that the poster button opens on a homework post of this format, once its screen is rebuilt. */
    private fun posterAfterRebuild(formatType: String, tag: String): View {
        app.server.answer("/joint/social/task/taskDetail", """{"code":200,"msg":"success","data":{"nickName":"墨香","authorId":1001,
            "avatarUrl":"","createTime":1700000000000,"content":"配音","picUrls":[],"courseType":"FREE","formatType":"$formatType","isValid":1,"contentType":1}}""")
        val screen = Robolectric.buildActivity(PostDetailActivity::class.java, PostDetailActivity.getIntent(app.app, 42)).setup()
        app.waitFor { screen.get().viewModel.postLiveData.value != null }
        screen.get().findViewById<View>(R.id.layout_poster).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The screen asks the server for the post it is opened on (stub data: taskDetail.json) and titles itself by the post's topic. */
    @Test
    fun theScreenOpensThePostFromTheServer() {
        val activity = open()
        assertEquals("42", app.server.lastRequest("/taskDetail")!!.params()["taskId"])
        assertEquals("今天临了一遍兰亭序", activity.viewModel.postLiveData.value!!.postContent)
        assertEquals("#每日一临", activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** A signed-in reader's praise is sent for the post and counted at once. */
    @Test
    fun aPraiseIsSentAndCounted() {
        app.server.answer("/joint/social/interactive/likeTask", """{"code":200,"msg":"success","data":true}""")
        val activity = open()
        val post = activity.viewModel.postLiveData.value!!
        activity.findViewById<View>(R.id.layout_input).findViewById<View>(R.id.layout_praise).performClick()
        app.waitFor { post.postIsPraise.value == true }
        assertEquals("42", app.server.lastRequest("/likeTask")!!.params()["taskId"])
        assertEquals(4, post.postPraiseCount.value)
    }

    /** A signed-in reader's like of a comment is sent and counted on the comment's row. */
    @Test
    fun aCommentsLikeIsSentAndCountedOnItsRow() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_comment)
        app.waitFor { app.rows(list).any { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "写得真好" } }
        val row = app.rows(list).first { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "写得真好" }
        assertEquals("1", row.findViewById<TextView>(R.id.tv_praise).text.toString())

        row.findViewById<View>(R.id.layout_praise).performClick()
        app.waitFor { app.server.lastRequest("/thumbsupComment") != null }
        assertEquals("71", app.server.lastRequest("/thumbsupComment")!!.params()["commentId"])
        app.waitFor { row.findViewById<TextView>(R.id.tv_praise).text.toString() == "2" }
    }

    /** The feed and the chat open a post by its route, /newbbs/post, with the post's id. */
    @Test
    fun thePostRouteOpensThisScreen() {
        RouteNavigator.init(app.app)
        RouteNavigator.getInstance().build("/newbbs/post").withInt("bundleDataExt", 42).navigation(app.app)
        val started = shadowOf(app.app).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42, started.getIntExtra("bundleDataExt", 0))
    }

    /** A dub's poster (format 16) still shows its author after its screen is rebuilt. */
    @Test
    fun theDubPosterSurvivesItsScreenBeingRebuilt() {
        val poster = posterAfterRebuild("16", "DubWorkPosterDialog")
        assertEquals("墨香", poster.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    /** A homework's poster (format 10) still shows its author after its screen is rebuilt. */
    @Test
    fun theHomeworkPosterSurvivesItsScreenBeingRebuilt() {
        val poster = posterAfterRebuild("10", "HomeWorkPosterDialog")
        assertEquals("墨香", poster.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    /** The add-teacher dialog is built the way the fragment manager builds it, and comes back with its text when its screen is rebuilt. */
    @Test
    fun theAddTeacherDialogSurvivesItsScreenBeingRebuilt() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = screen.get().supportFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, AddTeacherDialog::class.java.name) as DialogFragment
        dialog.arguments = bundleOf("bundleDataExt" to "加老师微信 wx-t")
        dialog.show(screen.get().supportFragmentManager, "AddTeacherDialog")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = screen.get().supportFragmentManager.findFragmentByTag("AddTeacherDialog")!!.requireView()
        assertEquals("加老师微信 wx-t", shown.findViewById<TextView>(R.id.tv_add_teacher).text.toString())
    }

    /** A comment's long-press menu rebuilt with its screen has lost its items' callback, so it closes instead of crashing. */
    @Test
    fun aCommentMenuRebuiltWithItsScreenCloses() {
        val screen = Robolectric.buildActivity(PostDetailActivity::class.java, PostDetailActivity.getIntent(app.app, 42)).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_comment)
        app.waitFor { app.rows(list).any { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "写得真好" } }
        app.rows(list).first { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "写得真好" }.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        app.waitFor { screen.get().supportFragmentManager.findFragmentByTag("MenuSelectDialog") != null }
        screen.recreate()
        app.waitFor { screen.get().supportFragmentManager.findFragmentByTag("MenuSelectDialog") == null }
    }
}

package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The painting detail screen: the opus and its counts from the server, praised and unpraised. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingDetailActivityTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun showsThePaintingAndSendsItsPraiseAndUnpraise() {
        AppHolder.getOrCreate(app.app)
        app.server.answer("/joint/social/interactive/likeTask", """{"code":200,"msg":"success","data":true}""")
        app.server.answer("/joint/social/interactive/cancelLikeTask", """{"code":200,"msg":"success","data":true}""")
        val intent = Intent(app.app, PaintingDetailActivity::class.java).putExtra("bundleDataExt", 101)
        val controller = Robolectric.buildActivity(PaintingDetailActivity::class.java, intent).create()
        val screen = controller.get()
        // Created and started, the screen loads the counts twice; the start's answer differs, so that no
        // late answer of the first can undo a praise.
        app.waitFor { ViewModelProvider(screen)[PaintingDetailViewModel::class.java].thumbsupNum.value == 5 }
        app.server.answer("/joint/social/masterpiece/selectTaskRecordCount",
            """{"code":200,"msg":"ok","data":{"thumbsupNum":7,"commentNum":3,"visitNum":40,"isLike":0}}""")
        controller.start().postCreate(null).resume().visible()
        // The bar's own praise count: the comment rows below the painting carry tv_praise too.
        val bar = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val praise = bar.children.first { it.id == R.id.tv_praise } as TextView
        app.waitFor { screen.findViewById<TextView>(R.id.tv_author)?.text?.toString() == "张择端" }
        app.waitFor { praise.text.toString() == "7" }
        assertEquals("3", screen.findViewById<TextView>(R.id.tv_tab_comment).text.toString())

        praise.performClick()
        app.waitFor { praise.text.toString() == "8" }
        assertEquals("1010", app.server.lastRequest("interactive/likeTask")!!.params()["taskId"])

        praise.performClick()
        app.waitFor { praise.text.toString() == "7" }
        assertEquals("1010", app.server.lastRequest("interactive/cancelLikeTask")!!.params()["taskId"])
    }
}

/*
 * Checks the painting-appreciation screen against stub answers for its home-page painting and its
 * like call. It covers the name and like count shown, a like raising the count and sending the
 * painting's task id, and the change button asking for another painting while naming the previous
 * one. It also checks that the study button opens the new detail screen. The home-page answer is
 * replaced mid-test, so the second fetch returns a different painting.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.widget.TextView
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The painting-appreciation screen: the home painting, liking it, another one on change, and its study page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingMainActivityTest {
    @get:Rule val app = FindAppRule()

    /**
     * Builds a home-page answer whose taskId is opusId + 500, so opus 11 carries task 511, the id
     * the like request must send.
     */
    private fun painting(name: String, opusId: Int, likes: Int) =
        """{"code":200,"msg":"success","data":{"opusName":"$name","opusAuthor":"黄公望","likeCount":$likes,"isLike":false,"opusId":$opusId,"taskId":${opusId + 500}}}"""

    @Test
    fun showsTheHomePaintingLikesItAndChangesIt() {
        app.server.answer("/miniMallFreeStudy/miniMallFreeStudy/painting/homePage", painting("富春山居图", 11, 3))
        app.server.answer("/joint/social/interactive/likeTask", """{"code":200,"msg":"success","data":true}""")
        val screen = Robolectric.buildActivity(PaintingMainActivity::class.java).setup().get()
        val name = screen.findViewById<TextView>(R.id.tv_opus_name)
        val like = screen.findViewById<TextView>(R.id.btn_like)
        app.waitFor { name.text.toString() == "富春山居图" }
        assertEquals("3", like.text.toString())

        like.performClick()
        app.waitFor { like.text.toString() == "4" }
        assertEquals("511", app.server.lastRequest("interactive/likeTask")!!.params()["taskId"])

        // The answer is replaced before the click, so the change request gets the second painting;
        // that request must name 11, the opus on screen.
        app.server.answer("/miniMallFreeStudy/miniMallFreeStudy/painting/homePage", painting("鹊华秋色图", 12, 0))
        screen.findViewById<TextView>(R.id.btn_change).performClick()
        app.waitFor { name.text.toString() == "鹊华秋色图" }
        assertEquals("11", app.server.lastRequest("painting/homePage")!!.params()["previousOpusId"])

        screen.findViewById<TextView>(R.id.btn_painting_study).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(NewPaintingDetailActivity::class.java.name, opened.component?.className)
    }
}

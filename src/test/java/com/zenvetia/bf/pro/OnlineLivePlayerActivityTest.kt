/*
 * Opens OnlineLivePlayerActivity from the intent that AppRouter.openOnlineLivePlayer starts and
 * checks the requests the page makes: the room token for the lesson's round and source, and the
 * share switch for its class, alongside the share icon turning visible.
 */
package com.zenvetia.bf.pro

import android.app.Application
import android.view.View
import app.resources3.AppRouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.bf.BfAppRule
import com.zenvetia.bf.databinding.ActivityOnlineLivePlayerBinding
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineLivePlayerActivityTest {
    @get:Rule
    val rule = BfAppRule()

    /**
     * Opened as the class page opens a melsanor_pro lesson: the room's token is asked for the lesson's task and
     * source, and the share entrance shows as the lesson's share switch allows.
     */
    @Test
    fun aProLessonAsksItsRoomTokenAndShowsItsShareEntrance() {
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(rule.app)
        RouteNavigator.init(rule.app)
        // Of these arguments only the last two, 501 and 2, are checked below: they must reach the
        // room-token request as roundId and videoSourcePro, and 501 also reaches the share-switch
        // request as classId.
        AppRouter.openOnlineLivePlayer(rule.app, "行书直播课", "7301", 3, "3", null, 12, 0, 0, "", 0, 0,
            false, "0", null, true, 0, 7, 0, 501, 2)
        // The started intent is taken from the shadow application and given to the built activity,
        // so the page reads the same extras a real launch would give it.
        val page = Robolectric.buildActivity(OnlineLivePlayerActivity::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()
        // The page's binding field is read by reflection to reach the share icon inside the
        // portrait chat include.
        val binding = OnlineLivePlayerActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(page) as ActivityOnlineLivePlayerBinding
        val share = binding.includePortraitChat.introIcon
        rule.waitFor { share.visibility == View.VISIBLE && rule.server.lastRequest("live/roomToken") != null }
        val sent = rule.server.lastRequest("live/roomToken")!!.params()
        assertEquals(listOf("501", "2"), listOf(sent["roundId"], sent["videoSourcePro"]))
        assertEquals("501", rule.server.lastRequest("tk/shareSwitch")!!.params()["classId"])
    }
}

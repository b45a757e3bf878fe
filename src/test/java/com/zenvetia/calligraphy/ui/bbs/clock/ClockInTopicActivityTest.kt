/*
 * Starts ClockInTopicActivity for activity 5 against the stub server from FindAppRule, with the
 * info endpoint answering a chosen signStatus, and reads the screen through its view binding. With
 * signStatus 0 it expects the title, a head count built from userNum 12, the sign-up label and a
 * visible action layout. With signStatus 1 the label changes, the clock-in button shows and the
 * action layout is hidden.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import android.view.View
import android.view.ViewGroup
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.databinding.ActivityClockInTopicBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClockInTopicActivityTest {
    @get:Rule val app = FindAppRule()

    private fun open(signStatus: Int): ActivityClockInTopicBinding {
        app.server.answer("/joint/social/clockIn/activity/info",
            """{"code":200,"msg":"success","data":{"activityId":5,"activityTitle":"21天练字","activityWords":"每天一页","signStatus":$signStatus,"userNum":12,"sellType":0}}""")
        val intent = ClockInTopicActivity.createIntent(app.app, 5)
        val activity = Robolectric.buildActivity(ClockInTopicActivity::class.java, intent).setup().get()
        // Binds to the content view's first child, the layout the activity set, so the binding's
        // fields point at the live views.
        val binding = ActivityClockInTopicBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The title is filled only after the info reply arrives, so its text serves as the ready
        // signal.
        app.waitFor { binding.tvTopicName.text.isNotEmpty() }
        return binding
    }

    /** The check-in topic shows its title and head count; a user not signed up is offered the sign-up bar. */
    @Test
    fun theTopicShowsItsTitleAndTheSignUpBar() {
        val binding = open(signStatus = 0)
        // The id given to createIntent is sent as activityId.
        assertEquals("5", app.server.lastRequest("/clockIn/activity/info")!!.params()["activityId"])
        assertEquals("21天练字", binding.tvTopicName.text.toString())
        assertEquals("12人参与", binding.tvSignUpCount.text.toString())
        assertEquals("报名", binding.tvSignUp.text.toString())
        assertEquals(View.VISIBLE, binding.actionLayout.visibility)
    }

    /** A signed-up user gets the group, clock-in and rank actions instead. */
    @Test
    fun aSignedUpUserGetsTheClockInActions() {
        val binding = open(signStatus = 1)
        assertEquals("进群", binding.tvSignUp.text.toString())
        assertEquals(View.VISIBLE, binding.tvClockIn.visibility)
        assertEquals(View.GONE, binding.actionLayout.visibility)
    }
}

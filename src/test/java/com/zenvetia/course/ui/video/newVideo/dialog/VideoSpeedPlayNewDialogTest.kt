/*
 * Shows VideoSpeedPlayNewDialog on speed level 2 and checks how levels map to its buttons. Level 2
 * selects the third speed view, and clicking the second view reports level 1 to the listener
 * before the dialog closes. So the levels count from 0 in button order.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.course.res.ViewIds
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoSpeedPlayNewDialogTest {

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The video page opens the speed sheet on its current speed and plays at the one chosen. */
    @Test
    fun showsTheCurrentSpeedAndHandsOnTheChosenOne() {
        // the choice is reported, as the started app reports it, to the stand-in server
        StubServer.start()
        AppRuntime.init(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each onSpeedChanged call appends its level, so one click must leave exactly one entry.
        val speeds = ArrayList<Int>()
        val dialog = VideoSpeedPlayNewDialog.newInstance(2)
        dialog.setListener(object : SpeedChangeListener() {
            override fun onSpeedChanged(speedLevel: Int) {
                speeds.add(speedLevel)
            }
        })
        dialog.show(activity.supportFragmentManager, "speed")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertTrue(root.findViewById<TextView>(ViewIds.v_dialog_speed_three).isSelected)
        // Only the view for the current level is selected; the first view serves as the unselected
        // check.
        assertFalse(root.findViewById<TextView>(ViewIds.v_dialog_speed_one).isSelected)

        root.findViewById<TextView>(ViewIds.v_dialog_speed_two).performClick()
        // Runs the dismissal that follows the click before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), speeds)
        assertFalse(dialog.isAdded)
    }
}

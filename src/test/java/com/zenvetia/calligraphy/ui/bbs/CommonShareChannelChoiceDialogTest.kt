/*
 * Builds CommonShareChannelChoiceDialog with its Builder, shows it and finds its buttons by
 * walking the view tree for TextViews. The first test adds the chat and timeline channels and
 * expects their labels in order, followed by the cancel label. It taps the second, expects
 * WXTimeline delivered to the listener and the dialog closed, and checks that momentsChannel is
 * the same object as WECHAT_TIMELINE_CHANNEL. The second test taps the last text, the cancel
 * label, and expects no selection callback and the dialog closed.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonShareChannelChoiceDialogTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and fragment
     * manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks depth-first in child order, so the list follows the layout's order; views that are not
     * TextViews are dropped.
     */
    private fun texts(root: View): List<TextView> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else listOfNotNull(root as? TextView)

    @Test
    fun offersTheAddedChannelsInOrderAndHandsOnTheTappedOne() {
        val picked = mutableListOf<CommonShareChannelChoiceDialog.ShareChannelPolicy>()
        val dialog = CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.sessionChannel())
            .addChannel(CommonShareChannelChoiceDialog.timelineChannel())
            .setOnChannelSelectListener { picked += it }
            .build()
        dialog.show(activity.supportFragmentManager, "CommonShareChannelChoiceDialog")
        idle()

        val buttons = texts(dialog.requireView())
        assertEquals(listOf("微信好友", "朋友圈", "取消"), buttons.map { it.text.toString() })
        // Index 1 is the timeline label.
        buttons[1].performClick()
        idle()
        assertEquals(listOf(CommonShareChannelChoiceDialog.WXTimeline), picked)
        assertSame(CommonShareChannelChoiceDialog.WECHAT_TIMELINE_CHANNEL, CommonShareChannelChoiceDialog.momentsChannel)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelClosesWithoutAChoice() {
        var calls = 0
        val dialog = CommonShareChannelChoiceDialog.Builder()
            .addChannel(CommonShareChannelChoiceDialog.friendChannel)
            .setOnChannelSelected { _, _ -> calls++ }
            .build()
        dialog.show(activity.supportFragmentManager, "CommonShareChannelChoiceDialog")
        idle()

        // Cancel is the last text in the tree, after every channel.
        texts(dialog.requireView()).last().performClick()
        idle()
        assertEquals(0, calls)
        assertFalse(dialog.isAdded)
    }
}

/*
 * Exercises the post screen's share choosers and the finished-post share dialog against a
 * FindAppRule stub server. Each chooser is invoked with the choice dialog and a channel policy.
 * The test shows a real choice dialog on a loaded post screen and calls the chooser directly.
 * Outcomes are judged by the dialog's isAdded state, by toasts, and by the tracking requests the
 * server recorded.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.pm.PackageInfo
import android.view.View
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The post screen's share handlers: the channel choosers (without WeChat they only say so; with it
 * they close the choice and share) and the finished-post share dialog's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostShareChannelChooserTest {
    @get:Rule val app = FindAppRule()

    /**
     * Returns true if any recorded request to a path ending in actionInfo/add carried the given
     * actionKey; every request is scanned, not only the last, because one share can send several.
     */
    private fun tracked(key: String) = app.server.requests().any { it.path.endsWith("actionInfo/add") && it.params()["actionKey"] == key }

    @Test
    fun aChannelPickHandsTheShareOnOnlyWithWeChat() {
        // The choosers are built on this activity only after its post has loaded.
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, PostDetailActivity.getIntent(app.app, 42)).setup().get()
        app.waitFor { activity.viewModel.postLiveData.value != null }
        // Builds a choice dialog with both WeChat channels and wires the chooser as its selection
        // callback; it then shows the dialog and waits until it is added.
        fun dialog(chooser: (CommonShareChannelChoiceDialog, CommonShareChannelChoiceDialog.ShareChannelPolicy) -> Unit) =
            CommonShareChannelChoiceDialog.Builder().addChannel(CommonShareChannelChoiceDialog.WXSession)
                .addChannel(CommonShareChannelChoiceDialog.WXTimeline).setOnChannelSelected(chooser).build()
                .also { it.show(activity.supportFragmentManager, "CommonShareChannelChoiceDialog"); app.waitFor { it.isAdded } }

        val video = dialog(VideoShareChannelChooser(activity))
        // The chooser is called directly, not through a tap; with WeChat not installed it only
        // shows the no-WeChat toast and leaves the dialog open.
        VideoShareChannelChooser(activity)(video, CommonShareChannelChoiceDialog.WXTimeline)
        assertEquals(activity.getString(StringResourceIds.PostDetailActivity_string_no_weixin), ShadowToast.getTextOfLatestToast())
        assertTrue(video.isAdded)

        // Registering this package in the shadow package manager makes WeChat count as installed
        // for the rest of the test.
        shadowOf(app.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        VideoShareChannelChooser(activity)(video, CommonShareChannelChoiceDialog.WXTimeline)
        // With WeChat present, the same call closes the dialog and records the moments-share key.
        app.waitFor { !video.isAdded && tracked("click_share_pengyouquan") }

        val post = dialog(PostShareChannelChooser(activity))
        PostShareChannelChooser(activity)(post, CommonShareChannelChoiceDialog.WXSession)
        // The post chooser also closes its dialog; it records its own key and the list-share key,
        // which is checked below.
        app.waitFor { !post.isAdded && tracked("click_shequdetail_yousj_share_pengyouquan") }
        assertFalse(post.isAdded)
        assertTrue(tracked("shequlist_fenxiang_click"))
    }

    /** A post just sent opens with the share dialog; its pick is shared and, back on the screen, told as done. */
    @Test
    fun theFinishedPostSharePickIsToldOnReturn() {
        // Opening the screen as a just-sent post makes it show the finished-post share dialog
        // under the tag "shareDialog".
        val intent = PostDetailActivity.getIntent(app.app, 42, isFromShequMySendItem = true)
        val controller = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup()
        // The cast is nullable because the fragment is absent until the screen has added it.
        fun dialog() = controller.get().supportFragmentManager.findFragmentByTag("shareDialog") as FinishSendShareDialog?
        app.waitFor { dialog()?.view != null }

        dialog()!!.requireView().findViewById<View>(R.id.share_wxchat).performClick()
        // The chat pick is confirmed by a tracking request with actionKey "98".
        app.waitFor { tracked("98") }
        // Cycles the activity through pause and stop and back to resume, as when the user returns
        // from sharing; the success toast is expected only after this.
        controller.pause().stop().restart().start().resume()
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }
}

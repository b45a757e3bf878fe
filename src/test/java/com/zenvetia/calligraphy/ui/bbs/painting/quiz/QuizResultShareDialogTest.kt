/*
 * Shows the quiz-result share dialog over a bare AppCompatActivity, with a view model built on the
 * app's bbs manager. The stub server answers the reward endpoint with code 60007. Tapping the
 * WeChat option should set the model's message to the "come tomorrow" string and dismiss the
 * dialog. The stub server should also have recorded the reward request.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing the quiz result asks the server for the reward; a second reward of the day is told to come tomorrow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizResultShareDialogTest {
    @get:Rule val app = FindAppRule()

    @Test
    fun sharingTheResultAsksForTheReward() {
        // The holder is created here so that AppHolder.getInstance() used below has an instance to
        // return.
        AppHolder.getOrCreate(app.app)
        // The answer's msg text is not what the test expects; the expected message is the app's
        // own string resource, compared when the message is checked below.
        app.server.answer("/miniMallFreeStudy/painting/addRewardNumber", """{"code":60007,"msg":"twice today"}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = QuizResultViewModel(AppHolder.getInstance().bbsManager)
        val dialog = QuizResultShareDialog.newInstance(model)
        dialog.show(activity.supportFragmentManager, "QuizResultShareDialog")
        // show commits the fragment asynchronously, so the test waits for its view before finding
        // the WeChat option.
        app.waitFor { dialog.view != null }

        dialog.requireView().findViewById<View>(R.id.tv_wechat).performClick()
        val tomorrow = app.app.getString(StringResourceIds.QuizResultViewModel_string_get_twice_come_tomorrow)
        // The message is compared with the localized resource, so this holds whatever msg text the
        // server sent.
        app.waitFor { model.message.value == tomorrow }
        assertFalse(dialog.isAdded)
        assertNotNull(app.server.lastRequest("painting/addRewardNumber"))
    }
}

/*
 * Shows the course-type guide dialog on a bare AppCompatActivity and follows it on to the course
 * guide, checking the per-user flag kept in CacheStore. Each step idles the main looper before
 * looking up dialogs by their fragment tags. The flag stays false while the first guide hands over
 * to the second. It turns true only when the second guide's action button is pressed.
 */
package com.zenvetia.dailystudy.learn.guideview

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewCourseBinding
import com.zenvetia.appblogic.databinding.DialogGuideviewCourseTypeBinding
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.AppConfig
import org.junit.After
import org.junit.Before
import stubserver.StubServer
import com.zenvetia.calligraphy.utils.CommonUtils
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startTheApp() {
        StubServer.start()
        // What BaseApplication.onCreate sets up before any screen (the guides record their clicks).
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun theCourseTypeGuideLeadsToTheCourseGuideWhoseButtonEndsTheGuideForTheUser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The key holds the current user id, so the flag is kept per user. It is set to false
        // first so that a value left by another test cannot pass the final assertion.
        val flag = "home_learn_guide_flag_${UserManager.getInstance().getUserId()}"
        CacheStore.putBoolean(flag, false)
        // as the study tab shows the guide for GUIDE2
        CommonUtils.showDialog(GuideViewCourseTypeDialog.newInstance(GuideType.GUIDE2), activity.supportFragmentManager, "GuideViewCourseListDialog")
        idle()

        val typeGuide = activity.supportFragmentManager.findFragmentByTag("GuideViewCourseListDialog") as GuideViewCourseTypeDialog
        // Binds a new binding over the dialog's existing root view to reach its next button.
        DialogGuideviewCourseTypeBinding.bind(typeGuide.requireView()).nextButton.performClick()
        idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("GuideViewCourseListDialog"))
        val courseGuide = activity.supportFragmentManager.findFragmentByTag("GuideViewCourseDialog") as GuideViewCourseDialog
        val courseBinding = DialogGuideviewCourseBinding.bind(courseGuide.requireView())
        assertEquals("知道了", courseBinding.actionButton.text.toString())
        // Moving on to the second guide does not, on its own, mark the guide as done.
        assertFalse(CacheStore.getBoolean(flag, false))

        courseBinding.actionButton.performClick()
        idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("GuideViewCourseDialog"))
        // Pressing the second guide's button both closes it and stores the flag as true for this
        // user.
        assertTrue(CacheStore.getBoolean(flag, false))
    }
}

package com.zenvetia.lifelogic.guide

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepFourBinding
import com.zenvetia.appblogic.databinding.CheckinActivityGuideStepThreeBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.utils.CommonUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
class CheckInGuideDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startTheApp() {
        StubServer.start()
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
    fun theThirdStepLeadsToTheLastWhoseButtonEndsTheGuideForTheUser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val flag = "checkin_activity_guide_flag_${UserManager.instance.userId}"
        CacheStore.putBoolean(flag, false)
        CommonUtils.showDialog(CheckInStepThreeGuideDialog(), activity.supportFragmentManager, "CheckInStepThreeGuideDialog")
        idle()

        val three = activity.supportFragmentManager.findFragmentByTag("CheckInStepThreeGuideDialog") as CheckInStepThreeGuideDialog
        CheckinActivityGuideStepThreeBinding.bind(three.requireView()).tvNext.performClick()
        idle()

        val four = activity.supportFragmentManager.findFragmentByTag("CheckInStepFourGuideDialog") as CheckInStepFourGuideDialog
        assertNotNull(four.dialog)
        assertFalse(CacheStore.getBoolean(flag, false))
        CheckinActivityGuideStepFourBinding.bind(four.requireView()).skip.performClick()
        idle()

        assertTrue(CacheStore.getBoolean(flag, false))
        assertTrue(activity.isFinishing)
    }
}

package com.zenvetia.dailystudy

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.userinfo.UserManager
import bridge.RouterDispatcher
import com.zenvetia.AppRule
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.im.MinePersonInfoActivity
import com.zenvetia.module.dailylogic.R
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Flutter pages' channel: their questions about the app and the user, and the user's login and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlutterMethodChannelTest {
    @get:Rule
    val rule = AppRule()

    /**
     * Attaches the channel to an engine as the app's start does once its engine is ready. Its login
     * receiver is registered once a process, so the one that an earlier test's Application holds is
     * dropped first.
     */
    private fun attach(): FlutterEngine {
        FlutterMethodChannel::class.java.getDeclaredField("loginReceiver").apply { isAccessible = true }.set(null, null)
        return FlutterEngine().also { FlutterMethodChannel.setup(it.dartExecutor.binaryMessenger) }
    }

    private fun lastUserSent(): JSONObject {
        val (key, args) = RouterDispatcher.instance.sentEvents.last()
        assertEquals("userLogin", key)
        return JSONObject(args["userInfo"] as String)
    }

    @Test
    fun aFlutterPageAskingForTheConfigIsAnsweredWithTheSignedInUser() {
        UserManager.userId.set(10001)
        UserManager.nickName.set("学员10001")
        val engine = attach()
        var answer: Any? = null
        engine.dartExecutor.invoke("melsanor.com/configInfo", MethodCall("getConfigInfo", null), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        val user = JSONObject(answer as String).getJSONObject("userInfo")
        assertEquals("10001", user.getString("userId"))
        assertEquals("学员10001", user.getString("nickName"))
    }

    /** A login (as the login screens broadcast it) and a logout from the profile page are handed on to the Flutter side. */
    @Test
    fun theFlutterSideIsToldOfTheLoginAndOfTheLogoutFromTheProfilePage() {
        attach()
        UserManager.userId.set(10001)
        rule.app.sendBroadcast(Intent(AuthBroadcastActions.getLoginSuccessAction()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10001", lastUserSent().getString("userId"))

        val profile = Robolectric.buildActivity(MinePersonInfoActivity::class.java,
            MinePersonInfoActivity.createIntent(rule.app)).setup().get()
        profile.findViewById<View>(R.id.logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", lastUserSent().getString("userId"))
    }
}

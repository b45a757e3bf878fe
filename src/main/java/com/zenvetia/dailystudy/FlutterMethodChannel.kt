/*
 * Two-way bridge between Flutter and native code. Flutter asks for app and user settings over a
 * method channel and gets them back as one JSON string. It also sends named router events, which
 * this object turns into statistics, a course sign-up, a login or a native page. In the other
 * direction, login and logout broadcasts make it push the current user back to Flutter. setup must
 * run with an engine's messenger before any of this works, and the receiver kept in a field is
 * registered only once.
 */
package com.zenvetia.dailystudy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.JsonObject
import com.zenvetia.bf.trial.UnLockGXVideoView
import com.zenvetia.calligraphy.LoginNavigator
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import api.ApiConfig
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import bridge.RouterDispatcher
import bridge.RouterEventListener
import org.json.JSONObject
import router.RouteNavigator
import model.ApiResult as Result

object FlutterMethodChannel : MethodChannel.MethodCallHandler, RouterEventListener {
    private val TAG = FlutterMethodChannel::class.java.simpleName

    private var loginReceiver: BroadcastReceiver? = null

    /**
     * Returns null if reading any setting throws, and onMethodCall then answers with an empty
     * string. Numeric ids are sent as strings, and the user fields are nested under "userInfo".
     */
    private fun buildConfigInfo(): JsonObject? {
        try {
            val configInfo = JsonObject()
            val appConfig = AppConfig.instance
            configInfo.addProperty("appBrandKey", appConfig.appBrandKey)
            configInfo.addProperty("appChannelCode", appConfig.appBrandKey)
            configInfo.addProperty("appChannelCode", ApiConfig.getChannelCode())
            configInfo.addProperty("extUserId", UserManager.extUserId.get().toString())
            configInfo.addProperty("shopBrandId", AppPreferences.apiMallBrandId.get().toString())
            configInfo.addProperty("brandId", AppPreferences.jointMallBrandId.get().toString())
            configInfo.addProperty("gatewayappsecret", ApiConfig.getGatewayAppSecret())
            configInfo.addProperty("gatewayappkey", ApiConfig.getChannelCode())
            configInfo.addProperty("appId", appConfig.appId)
            // The version is the app source prefixed with "app_", so a source of 5 becomes
            // "app_5".
            configInfo.addProperty("version", "app_${AppRuntime.instance.appSource}")
            val userInfo = buildUserInfo()
            configInfo.add("userInfo", userInfo)
            return configInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sex, extUserId and userId are converted with toString, while nickName, loginPhone and
     * headImgUrl go in as stored.
     */
    private fun buildUserInfo(): JsonObject {
        val userInfo = JsonObject()
        userInfo.addProperty("nickName", UserManager.nickName.get())
        userInfo.addProperty("sex", UserManager.sex.get().toString())
        userInfo.addProperty("extUserId", UserManager.extUserId.get().toString())
        userInfo.addProperty("loginPhone", UserManager.loginPhone.get())
        userInfo.addProperty("headImgUrl", UserManager.headImgUrl.get())
        userInfo.addProperty("userId", UserManager.userId.get().toString())
        return userInfo
    }

    private fun handleGuoXue(args :Map<String, Any>?) {
        // Only the "/zhouyi_consult" event is handled; any other event name, or a null map, does
        // nothing.
        if (args?.get("eventName") == "/zhouyi_consult") {
            try {
                // If the id is missing or not an Int, for example a Long or Double from Flutter,
                // id is null and no sign-up happens.
                val id = args["id"] as? Int?
                if (id != null) {
                    // The sign-up runs in a coroutine. Only a Success result records the
                    // landing-page action and opens the video page with the returned data; any
                    // other result is dropped.
                    CommonUtils.getScope().launch(KotlinExt.dispatcher()) {
                        val signUpBean = UnLockGXVideoView.signUpCourse(id)
                        when(signUpBean) {
                            is Result.Success -> {
                                StatisticsHelper.recordAction("qqx12", "weibo_landing_page")
                                UnLockGXVideoView.openVideoPage(AppContextHolder.getContext(), signUpBean.result, "ka")
                            }
                            else -> {}
                        }

                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun initLoginReceiver() {
        // The null check means repeated setup calls, for example one per engine, register the
        // receiver only once on the runtime context. A login triggers pushUserInfo and a logout
        // triggers refreshUserInfo.
        if (loginReceiver == null) {
            loginReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action = intent.action
                    if (action == AuthBroadcastActions.instance.loginSuccessAction) {
                        pushUserInfo()
                    } else if (action == AuthBroadcastActions.instance.logoutSuccessAction) {
                        refreshUserInfo()
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(AuthBroadcastActions.instance.loginSuccessAction)
            intentFilter.addAction(AuthBroadcastActions.instance.logoutSuccessAction)
            AppRuntime.instance.context.registerReceiver(loginReceiver, intentFilter)
        }
    }

    private fun handleOpenOriginPage(args: Map<String, Any>?) {
        // Only the "resignTaskSubmit" page path opens a native page.
        if (args?.get("pagePath") == "resignTaskSubmit") {
            try {
                // A missing or non-map userInfo throws here and is caught below, so no page opens.
                val userInfo = args["userInfo"] as Map<String, Any>
                val jsonObject = JSONObject(userInfo)
                // Missing fields become 0 through optInt and optLong and an empty string through
                // optString; checkDate is passed on as bundleDataExt6.
                val activityId = jsonObject.optInt("activityId")
                val activityName = jsonObject.optString("activityName")
                val activityType = jsonObject.optInt("activityType")
                val checkinDate = jsonObject.optLong("checkDate")
                val bundle = RouteNavigator.instance.build("/newbbs/SendStationPostActivity")
                    .withInt("activityId", activityId)
                bundle.withString("topicName", activityName ?: "")
                    .withString("bundleDataExt4", "CHECKIN_TYPE")
                    .withInt("bundleDataExt5", activityType)
                    .withLong("bundleDataExt6", checkinDate)
                bundle.navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onEvent(key: String?, args: Map<String, Any>?) {
        // Keys not listed below are ignored; the four handled keys are exactly the ones setup
        // registers.
        when (key) {
            "userActionCount" -> {
                // Each value becomes a string, or null when absent, before it is recorded.
                val action = args?.get("action")?.toString()
                val pageKey = args?.get("pageKey")?.toString()
                val actionObjectId = args?.get("actionObjectId")?.toString()
                StatisticsHelper.recordAction(action, pageKey, actionObjectId)
            }
            "guoxue_event" -> {
                handleGuoXue(args)
            }
            "userLogin" -> {
                LoginNavigator.login(context = AppContextHolder.getContext())
            }
            "openOriginPage" -> {
                handleOpenOriginPage(args)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only "getConfigInfo" is answered. The reply is always a string, empty when
        // buildConfigInfo returned null, and every other method gets notImplemented.
        if (call.method == "getConfigInfo") {
            val configInfo = buildConfigInfo()
            val res = configInfo?.toString() ?: ""
            result.success(res)
        } else {
            result.notImplemented()
        }
    }

    fun setup(binaryMessenger: BinaryMessenger) {
        // Registers this object as the handler on the config channel and as the listener for the
        // four event keys that onEvent handles.
        initLoginReceiver()
        MethodChannel(binaryMessenger, "melsanor.com/configInfo").setMethodCallHandler(this)
        RouterDispatcher.instance.registerListener("userActionCount", this)
        RouterDispatcher.instance.registerListener("userLogin", this)
        RouterDispatcher.instance.registerListener("openOriginPage", this)
        RouterDispatcher.instance.registerListener("guoxue_event", this)
    }

    /**
     * This and refreshUserInfo both send the same "userLogin" event with the current user as a
     * JSON string, so Flutter sees fresh values after login and after logout.
     */
    fun pushUserInfo() {
        RouterDispatcher.instance.sendEvent("userLogin", mapOf("userInfo" to buildUserInfo().toString()))
    }

    fun refreshUserInfo() {
        RouterDispatcher.instance.sendEvent("userLogin", mapOf("userInfo" to buildUserInfo().toString()))
    }
}

/*
 * Presenter for the login screens: each public method posts a form to an account endpoint through
 * HttpClient and reports back through the nullable LoginView with showError or a success callback.
 * The paths are SMS code, code check, password, phone code, one-key token, wx code with phone
 * binding, and password reset. Every path that returns account data goes through loginProcess.
 * loginProcess stores the ids and token, then refreshes config in the view's coroutine scope, and
 * then calls uploadDeviceInfo, which reads the userId just stored. The login abroad flag and
 * country code from AppPreferences set nationalCode and isInternal in each request.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.calligraphy.utils.AppChannelUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.NetworkUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.launching.bean.AccountInfoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import http.HttpClient
import kotlinx.coroutines.launch
import api.ApiConfig
import network.DeviceHelper
import app.network.callback.JsonCallback
import app.common.JsonUtils
import okhttp3.Call
import org.json.JSONObject
import push.PushRegistrar
import push.TpnsBinder
import res.R
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Results go only to the view, so a null view silently drops callbacks that use view?. handleError
 * and context still dereference it with !! and throw instead.
 */
open class LoginBasePresenter(private var view: LoginView?) {
    /**
     * Shared ending for every login that yields account data. Null ids fall back to 0 and a null
     * token to "", so the stored values are never null. The ids are stored before the coroutine
     * starts because uploadDeviceInfo reads UserManager.userId.
     */
    private fun loginProcess(userInfo: AccountInfoEntity) {
        PushRegistrar.syncDevice(context)
        userInfo.let {
            TpnsBinder.bind(it.userId ?: 0, AppPreferences.tpnsPushRegId.get())
            // Crash reports are tagged with extUserId, while the analytics sign-in below uses
            // userId.
            CrashReport.setUserId(userInfo.extUserId?.toString() ?: "0")
            MobclickAgent.onProfileSignIn((userInfo.userId ?: 0).toString())
            UserManager.extUserId.set(it.extUserId ?: 0)
            UserManager.userId.set(it.userId ?: 0)
            UserManager.userToken.set(it.userToken ?: "")
        }
        // If the view or its coroutineScope is null, nothing inside runs, so onLoginSuccess never
        // fires, but the ids and token above are already saved.
        view?.coroutineScope?.launch(KotlinExt.launchContext()) {
            try {
                // When fetchConfig returns true, the login success broadcast is sent and
                // loginStatus is not written here. When it returns false, only loginStatus is set.
                // Both branches upload the device info.
                if (CommonConfigManager.fetchConfig(true)) {
                    val intent = Intent(AuthBroadcastActions.getLoginSuccessAction())
                    context.sendBroadcast(intent)
                    uploadDeviceInfo()
                } else {
                    AppPreferences.loginStatus.set(true)
                    uploadDeviceInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On an exception the device upload is skipped, but loginStatus is still set to
                // true.
                AppPreferences.loginStatus.set(true)
            } finally {
                // Runs on every outcome. Clearing the abroad flag makes later requests send an
                // empty nationalCode and isInternal = 1 until the flag is set again.
                AppPreferences.loginIsAbroad.set(false)
                AppPreferences.loginCountryCode.set("")
                view?.onLoginSuccess()
            }
        }
    }

    /**
     * Unlike the other requests, errors here are mapped inline rather than through handleError.
     * The message also carries the exception text.
     */
    fun sendSms(mobile: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/sendVverifyCode"
        ).addParam(
            "phone", mobile
        ).addParam(
            "nationalCode", nationalCode
        ).addParam(
            "isInternal", if (!AppPreferences.loginIsAbroad.get()) 1 else 0
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                // The exception's string form is searched for "403" in the IOException branch
                // below.
                val s = "$e"
                // The checks run in order, so the more specific subclasses must come before
                // IOException. SocketTimeoutException, ConnectException, UnknownHostException and
                // SSLException are all IOExceptions and would otherwise fall into the generic
                // branch.
                var message = if (e is SocketTimeoutException) {
                    "接口调用超时，请稍后再试，请截图并联系班主任老师"
                } else if (e is ConnectException || e is UnknownHostException) {
                    "网络连接有误，请检查网络设置。"
                } else if (e is SSLException) {
                    "SSL认证失败，代理导致访问失败，请去掉网络代理重试"
                } else if (e is IOException) {
                    if (s.contains("403")) {
                        "手机设置的时间与服务器时间不一致，请截图并联系班主任老师（403）"
                    } else {
                        "服务器异常，请稍后再试"
                    }
                } else {
                    "网络连接有误，请检查网络设置"
                }
                // The exception's toString is appended directly after the chosen message with no
                // separator, so a null e adds the text "null".
                view?.showError("$message$e")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // optInt returns 0 for a missing "code", so code is null only when the whole
                // response is null. Both cases fail the 200 check.
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_send_fail)
                        )
                    )
                } else {
                    // Debug builds show the returned verification code
                    if (AppChannelUtils.isDebugMode(context)) {
                        // The !! holds because a non-null code implies a non-null response.
                        val msg = response!!.optString("data")
                        ToastUtils.showToast(msg)
                    }
                    view?.onSmsCodeSent()
                }
            }
        })
    }

    /**
     * Only checks the code against the server. No account data is read and loginProcess is not
     * called; success is reported through onAuthSuccess.
     */
    fun checkVerifyCode(mobile: String, verifyCode: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/checkVerifyCode"
        ).addParam(
            "phone", mobile
        ).addParam(
            "verifyCode", verifyCode
        ).addParam(
            "nationalCode", nationalCode
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext()
                        .getString(R.string.daily_verification_error)
                )
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_verification_error)
                        )
                    )
                } else {
                    view?.onAuthSuccess()
                }
            }
        })
    }

    /**
     * The password is sent as a plain form parameter alongside phone and nationalCode.
     */
    fun passwordLogin(mobile: String, password: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/cipherLogin"
        ).addParam(
            "phone", mobile
        ).addParam(
            "password", password
        ).addParam(
            "nationalCode", nationalCode
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext()
                        .getString(R.string.daily_login_fail)
                )
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_login_fail)
                        )
                    )
                } else {
                    // Here the possibly null "data" object goes straight to fromJson.
                    // loginByPhone, oneKeyLogin and resetPassword instead return early when it is
                    // missing.
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data"),
                        AccountInfoEntity::class.java
                    )
                    // A null parse result ends the callback with no message to the view, so the
                    // screen gets neither success nor error.
                    if (userInfo == null) {
                        return
                    }
                    loginProcess(userInfo)
                }
            }
        })
    }

    fun loginByPhone(mobile: String, verifyCode: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/loginByPhoneForApp"
        ).addParam(
            "phone", mobile
        ).addParam(
            "verifyCode", verifyCode
        ).addParam(
            "nationalCode", nationalCode
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext().getString(R.string.daily_login_fail)
                )
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // Same 200 check as the other endpoints. A missing "msg" falls back to the login
                // failure string.
                val code1 = response?.optInt("code")
                if (code1 == null || code1 != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_login_fail)
                        )
                    )
                } else {
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data") ?: return,
                        AccountInfoEntity::class.java
                    )
                    if (userInfo == null) {
                        return
                    }
                    loginProcess(userInfo)
                }
            }
        })
    }


    /**
     * Called only from loginProcess in this class, after UserManager.userId has been set. Both
     * callbacks are empty, so a failed upload does not affect the login that triggered it.
     */
    fun uploadDeviceInfo() {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/api/login/device/save"
        ).addHeader(
            "common_header",
            "app_brandid"
        ).addParam("userId", UserManager.userId.get()).addParam(
            "os",
            1
        ).addParam("appVersion", AppRuntime.getInstance().getVersionName())
            .addParam(
                "deviceCode",
                AppPreferences.deviceOaid.get().also {
                    // No stored device id yet: ask for one, the empty value is still sent
                    if (it.isNullOrEmpty()) {
                        // The returned value is not used. The deviceCode sent in this request
                        // stays whatever was read from preferences.
                        DeviceHelper.requestDeviceId(context, "")
                    }
                }
            ).addParam(
                "loginTime",
                System.currentTimeMillis()
            ).addParam(
                "deviceType",
                DeviceHelper.getDeviceType()
            ).addParam(
                "version",
                Build.VERSION.RELEASE
            ).addParam(
                "clientIp",
                NetworkUtils.getIPAddress(context)
            ).addParam(
                "macAddress",
                NetworkUtils.getMacAddress() ?: ""
            ).post().build().execute(object : JsonCallback() {
                // The upload result is not used
                override fun onResponse(response: JSONObject?, id: Int) {
                }

                // Errors are ignored as well.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }
            })
    }

    /**
     * Takes a single loginToken and no phone or nationalCode, unlike the phone-based paths.
     */
    fun oneKeyLogin(token: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/disposableLogin"
        ).addParam(
            "loginToken", token
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext().getString(R.string.daily_login_fail)
                )
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                // Elvis binds tighter than <, so this reads (length ?: 0) < 1. Both a null
                // response and an empty JSON object show the default failure.
                if (response?.length() ?: 0 < 1) {
                    view?.showError(AppRuntime.getInstance().getAppContext().getString(R.string.daily_login_fail))
                    return
                }
                // After the check above, response is non-null, so code is null only if the server
                // value is missing (optInt gives 0) or not 200.
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_login_fail)
                        )
                    )
                } else {
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data") ?: return,
                        AccountInfoEntity::class.java
                    )
                    if (userInfo == null) {
                        return
                    }
                    loginProcess(userInfo)
                }
            }
        })
    }

    /**
     * The wx code is exchanged for account data. Accounts without a bound phone stop after saving
     * their openId, and bindPhone finishes the login later.
     */
    fun wxLogin(wxCode: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/userLoginForApp"
        ).addHeader(
            "appId",
            AppConstants.APP_ID

        ).addParam(
            "code", wxCode
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext()
                        .getString(R.string.daily_wx_login_fail)
                )
            }

            // A non-200 code shows the server "msg" or the wx failure string.
            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_wx_login_fail)
                        )
                    )
                } else {
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data"),
                        AccountInfoEntity::class.java
                    )
                    if (userInfo == null)
                        return
                    // Without a bound phone the open id is kept for the bind step
                    if (userInfo.isBindPhone != 1) {
                        // bindPhone reads this value later, so it must be stored before the view
                        // moves to the binding step.
                        UserManager.openId.set(userInfo.openId ?: "")
                        // onLoadingComplete, not onLoginSuccess, is reported here. No ids or token
                        // are stored on this branch.
                        view?.onLoadingComplete()
                    } else {
                        loginProcess(userInfo)
                    }
                }
            }
        })
    }

    /**
     * Depends on wxLogin having stored openId first. Without it, whatever UserManager.openId
     * currently holds is sent.
     */
    fun bindPhone(mobile: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/bindPhone"
        ).addHeader(
            "appId",
            AppConstants.APP_ID
        ).addParam(
            "phone", mobile
        ).addParam(
            "openId", UserManager.openId.get()
        ).addParam(
            "nationalCode", nationalCode
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext().getString(
                        R.string.daily_bind_phone_fail
                    )
                )
            }

            // On success the bound account goes through the same loginProcess as a direct login.
            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext().getString(
                                R.string.daily_bind_phone_fail
                            )
                        )
                    )
                } else {
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data"),
                        AccountInfoEntity::class.java
                    )
                    if (userInfo == null) {
                        return
                    }
                    loginProcess(userInfo)
                }
            }
        })
    }

    /**
     * A successful reset logs the user in straight away from the returned data. isNeedCheckUser is
     * always sent as false.
     */
    fun resetPassword(mobile: String, password: String) {
        HttpClient.newRequest().url(
            ApiConfig.getZenvetiaApi(),
            "/userApi/${apiPrefix}/bfUser/login/cipherReset"
        ).addParam(
            "phone", mobile
        ).addParam(
            "newPassWord", password
        ).addParam(
            "nationalCode", nationalCode
        ).addParam(
            "isInternal", if (!AppPreferences.loginIsAbroad.get()) 1 else 0
        ).addParam(
            "isNeedCheckUser", false
        ).post().build().execute(object : JsonCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                handleError(
                    e,
                    AppRuntime.getInstance().getAppContext()
                        .getString(R.string.daily_psw_setting_fail)
                )
            }

            // Failures fall back to the password setting failure string.
            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == null || code != 200) {
                    view?.showError(
                        response?.optString(
                            "msg",
                            AppRuntime.getInstance().getAppContext()
                                .getString(R.string.daily_psw_setting_fail)
                        )
                    )
                } else {
                    val userInfo = JsonUtils.fromJson(
                        response!!.optJSONObject("data") ?: return,
                        AccountInfoEntity::class.java
                    )
                    if (userInfo == null) {
                        return
                    }
                    loginProcess(userInfo)
                }
            }
        })
    }

    /**
     * A timeout message takes priority. Otherwise the default message is replaced only when the
     * view reports no network, so a connected device with any other error shows defaultMessage.
     */
    open fun handleError(e: Exception?, defaultMessage: String) {
        var msg = defaultMessage
        if (e is SocketTimeoutException) {
            msg = AppRuntime.getInstance().getAppContext()
                .getString(R.string.daily_newwork_timeout)
        } else {
            // The !! throws if the view has already been cleared, so this call requires a non-null
            // view.
            if (!view!!.isNetworkAvailable()) {
                msg = AppRuntime.getInstance().getAppContext()
                    .getString(R.string.daily_network_not_connected)
            }
        }
        view?.showError(msg)
    }

    /**
     * Requires a non-null view. Every request that reads context, including loginProcess and
     * uploadDeviceInfo, depends on this.
     */
    val context: Context
        get() = view!!.getContext()

    // Stored as "<name>,<code>"; only used for logins from abroad
    val nationalCode: String
        get() = if (AppPreferences.loginIsAbroad.get()) AppPreferences.loginCountryCode.get()
            .split(",")[1] else ""

    /**
     * Picks the path segment for the login endpoints. For example, a site app posts to
     * /userApi/uc/bfUser/login/cipherLogin and any other app to
     * /userApi/api/bfUser/login/cipherLogin. uploadDeviceInfo uses a fixed path and ignores this.
     */
    val apiPrefix: String
        get() = if (AppConfig.isSiteApp()) "uc" else "api"

    companion object
}

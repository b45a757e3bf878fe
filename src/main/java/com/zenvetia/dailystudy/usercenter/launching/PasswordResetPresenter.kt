/*
 * Sends a password reset to the user-center service and reports the result to a
 * PasswordResetListener. resetPassword2 checks its inputs, then posts the phone, new password,
 * nationalCode and an abroad flag through HttpClient. The JsonCallback sends network errors to
 * handleError and any reply whose code is not 200 to showError. The listener extends LoginView
 * with onResetSuccess, so one screen receives both error and success callbacks.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.text.TextUtils
import api.ApiConfig
import app.network.callback.JsonCallback
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import http.HttpClient
import okhttp3.Call
import org.json.JSONObject
import app.res2.StringIds
import app.userinfo.AppPreferences

class PasswordResetPresenter(private var callback: PasswordResetListener?) :
    LoginBasePresenter(callback) {

    /**
     * 重置密码：调用 用户中心 重置密码接口
     *
     * @param mobile 手机号码
     * @param password 密码
     */
    fun resetPassword2(mobile: String, password: String) {
        // Empty input reports a failure through the callback and returns.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            callback?.showError(
                CoreApplication.getInstance().getAppContext().getString(StringIds.daily_setting_psw_failed)
            )
            return
        }

        // The request is enqueued, so the result arrives later on the callback rather than as a
        // return value.
        HttpClient
            .newRequest()
            .url(ApiConfig.getZenvetiaApi(), "/userApi/$apiPrefix/bfUser/login/cipherReset")
            .addParam("phone", mobile)
            .addParam("newPassWord", password)
            .addParam("nationalCode", nationalCode)
            .addParam("isInternal", if (AppPreferences.loginIsAbroad.get()) 0 else 1)
            .addParam("isNeedCheckUser", true)
            .post()
            .build()
            .enqueue(object : JsonCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Network failures go to the base class's handleError, with the generic
                    // failure text as fallback.
                    handleError(
                        e,
                        CoreApplication.getInstance().getAppContext().getString(StringIds.daily_setting_psw_failed)
                    )
                }

                override fun onResponse(responseJson: JSONObject?, id: Int) {
                    // A null body makes retCode null, which also fails the 200 test.
                    val retCode = responseJson?.optInt("code")
                    if (retCode != 200) {
                        // optString uses the generic text only when "msg" is absent; with a null
                        // body, null is passed on to showError.
                        val errorDetail = responseJson?.optString(
                            "msg",
                            CoreApplication.getInstance().getAppContext().getString(StringIds.daily_setting_psw_failed)
                        )
                        callback?.showError(errorDetail)
                    } else {
                        callback?.onResetSuccess()
                    }
                }

            })
    }

    interface PasswordResetListener : LoginView {
        fun onResetSuccess()
    }
}

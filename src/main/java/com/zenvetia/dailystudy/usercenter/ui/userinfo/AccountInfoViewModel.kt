/*
 * Runs the account screen's server calls for log off, SMS send and check, phone change, token
 * check and visitor login. Each call runs on the IO dispatcher inside viewModelScope, and its
 * result is written back on the main thread. Each action posts to a private MutableLiveData that
 * is exposed read-only. The request helpers call back into getNationalCode, so they all read the
 * same abroad flag and country code.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res2.JsonRes
import app.res2.StringIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import usage.UsageKey
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.AppChannelUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import push.PushRegistrar
import push.TpnsBinder

class AccountInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val tokenErrorLiveData = MutableLiveData<String>()
    val tokenErrorMessage: LiveData<String> get() = tokenErrorLiveData

    private val logOffLiveData = MutableLiveData<Boolean>()
    val logOffResult: LiveData<Boolean> get() = logOffLiveData
    fun userLogOff() {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) { logOffRequest() }
            // Only response code 200 counts as success, and any other code posts false, so
            // observers see both outcomes.
            logOffLiveData.value = dataBean.code == 200
        }

    }

    private val sendSmsLiveData = MutableLiveData<Boolean>()
    val sendSmsResult: LiveData<Boolean> get() = sendSmsLiveData
    fun sendSMS(phone: String) {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) { sendSmsRequest(phone, this@AccountInfoViewModel) }
            if (dataBean.isSuccess) {
                // On a test channel the raw response value is shown as a message before success is
                // posted; msg is null when that value is null.
                if (AppChannelUtils.isTestChannel(getApplication())) {
                    val data: JSONObject? = dataBean.value
                    val msg = data?.toString()
                    ToastUtils.showMessage(msg)
                }
                // Only true is ever posted; a failure shows a toast with the bean's error text and
                // leaves the LiveData unchanged, as in checkSMS and changePhone.
                sendSmsLiveData.value = true
            } else {
                ToastUtils.showToast(getApplication(), JsonRes.json_warning, dataBean.error)
            }
        }
    }

    private val checkSmsLiveData = MutableLiveData<Boolean>()
    val checkSmsResult: LiveData<Boolean> get() = checkSmsLiveData
    fun checkSMS(phone: String, verifyCode: String) {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) { checkSmsRequest(phone, verifyCode, this@AccountInfoViewModel) }
            if (dataBean.isSuccess) {
                checkSmsLiveData.value = true
            } else {
                ToastUtils.showToast(getApplication(), JsonRes.json_warning, dataBean.error)
            }
        }
    }

    /**
     * When the login is abroad it returns the second comma-separated field of the stored country
     * code, so a stored "a,b" gives "b". Otherwise it returns an empty string.
     */
    internal fun getNationalCode(): String {
        return if (AppPreferences.loginIsAbroad.value) AppPreferences.loginCountryCode.value.split(",")[1] else ""
    }

    private val changePhoneLiveData = MutableLiveData<Boolean>()
    val changePhoneResult: LiveData<Boolean> get() = changePhoneLiveData
    fun changePhone(oldPhone: String, newPhone: String) {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) { changePhoneRequest(oldPhone, newPhone, this@AccountInfoViewModel) }
            if (dataBean.isSuccess) {
                changePhoneLiveData.value = true
            } else {
                ToastUtils.showToast(getApplication(), JsonRes.json_warning, dataBean.error)
            }
        }
    }

    /** At launch: a signed-in user's token is checked, a visitor gets a temporary user id. */
    fun loadAccountInfo() {
        if (AppPreferences.loginStatus.get()) checkToken() else visitorLoginSuspend()
    }

    // 用于检查token是否失效的，如果失效提醒重新登录
    fun checkToken() {
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) { checkTokenRequest() }
            // All three must hold: code 200, data exactly false (a null data does not match), and
            // MODIFY_USER_ID not reported as recently used by OnlyForTestActivity.
            if (dataBean.code == 200 && dataBean.data == false && !OnlyForTestActivity.isRecentlyUsed(UsageKey.MODIFY_USER_ID)) {
                tokenErrorLiveData.value = AppRuntime.instance.context.getString(StringIds.daily_login_overdue)
            }
        }
    }

    fun visitorLoginSuspend() {
        // The request only runs when the stored temp id is negative. An id of zero or more
        // returns at once.
        if (UserManager.tempUserId.value >= 0) {
            return
        }
        viewModelScope.launch {
            val dataBean = withContext(Dispatchers.IO) {
                visitorLoginRequest()
            }

            if (dataBean.isSuccess) {
                val data: JSONObject? = dataBean.data
                // A missing data object or a missing tempUserId field both give -1, which is still
                // passed to onProfileSignIn.
                val tempUserId = data?.optInt("tempUserId", -1) ?: -1

                MobclickAgent.onProfileSignIn(tempUserId.toString())

                // The id is stored first, so it stays saved if a later step throws, and
                // runCatching drops that exception. Once a non-negative id is stored, later calls
                // return at the top.
                runCatching {
                    UserManager.tempUserId.value = tempUserId
                    CrashReport.setUserId("$tempUserId")
                    PushRegistrar.reportOfflineIfNeeded(getApplication())
                    TpnsBinder.bind(tempUserId, AppPreferences.tpnsPushRegId.value)
                }
            }
        }
    }
}

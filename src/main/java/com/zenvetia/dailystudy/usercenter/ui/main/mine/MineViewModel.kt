/*
 * Backs the "mine" screen by calling one Retrofit service and publishing each reply into its own
 * LiveData, which the screen reads through the getter methods. Each load method starts a coroutine
 * in viewModelScope, makes its request, turns thrown exceptions into an error response object, and
 * then checks that response. Most loads write their LiveData only on success, so observers keep
 * the last good value after a failure. The VIP config is requested once at construction, and every
 * other request waits for the screen to call its load method.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import app.resources2.StringIds
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.bean.NpsEntity
import com.zenvetia.calligraphy.base.bean.NpsPackageEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.dailystudy.usercenter.utils.awaitOrError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class MineViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Every request in this class goes through this single service instance, and getApi hands the
     * same instance out to callers.
     */
    private val api = DefaultApiRetrofit.create5(FoodService::class.java)

    private val vipShowConfigLiveData = MutableLiveData<VipShowConfigDataObject>()

    private val recommendSwitchLiveData = MutableLiveData<Boolean>()

    private val mineInfoLiveData = MutableLiveData<MineInfoBean>()

    private val creditInfoLiveData = MutableLiveData<MineCreditInfoBean>()

    private val remindLiveData = MutableLiveData<RemindBean>()

    private val npsData = MutableLiveData<NpsEntity>()

    private val saveNpsResult = MutableLiveData<Boolean>()


    /**
     * Runs at construction, so the VIP config LiveData may already hold a value before the screen
     * subscribes; LiveData delivers that last value to a new observer.
     */
    init {
        loadVipConfig()
    }

    /**
     * Runs on Dispatchers.IO and never throws for a network failure. Any exception becomes a
     * RespJavaBeanError carrying the localized network error text.
     */
    private suspend fun fetchCreditIsDisplay(): RespBase<MineCreditInfoBean> {
        return withContext(Dispatchers.IO) {
            try {
                api.getCreditIsDisplay()
            } catch (e: Exception) {
                RespJavaBeanError(AppContextHolder.getApp().getString(StringIds.bf_network_error))
            }
        }
    }

    /**
     * Same pattern as fetchCreditIsDisplay, but the error response also keeps the caught
     * exception.
     */
    private suspend fun fetchMineInfo(requestBody: JsonObject): RespDataJavaBean<MineInfoBean> =
        withContext(Dispatchers.IO) {
            try {
                api.getMineInfo(requestBody)
            } catch (e: Exception) {
                RespDataJavaBeanError(AppContextHolder.getApp().getString(StringIds.bf_network_error), e)
            }
        }

    fun loadCreditIsDisplay() {
        viewModelScope.launch {
            try {
                val r = fetchCreditIsDisplay()
                // A failed response leaves creditInfoLiveData unchanged. The assignment is on the
                // main thread because viewModelScope launches on the main dispatcher.
                if (r.isSuccess()) {
                    creditInfoLiveData.value = r.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getCreditInfo(): LiveData<MineCreditInfoBean> = creditInfoLiveData

    fun loadMessageCount() {
        viewModelScope.launch {
            // supervisorScope stops a failing async request from cancelling the enclosing
            // coroutine, so the failure reaches awaitOrError instead.
            supervisorScope {
                val r = awaitOrError(
                    async(Dispatchers.IO) {
                        val mp = JsonObject().apply {
                            addProperty("userId", UserManager.userIdPref().read())
                        }
                        api.getMessageCount(mp)
                    }
                )
                    .getOrNull()
                // A null here, from a failed request, skips the update entirely. A response
                // without data also leaves remindLiveData untouched.
                if (r != null) {
                    val result = if (r.isSuccessDataNotNull()) {
                        remindLiveData.setValue(r.value)
                        SuccessResult(Unit)
                    } else {
                        None
                    }
                    // Only the success branch has an effect; the other one is empty.
                    when (result) {
                        is None -> Unit
                        is SuccessResult -> result.value
                    }
                }
            }
        }
    }

    fun getApi(): FoodService {
        return api
    }

    fun loadMineBbsInfo() {
        viewModelScope.launch {
            try {
                val mp = JsonObject().apply {
                    addProperty("channelCode", AppConfig.getAppDailyStudyKey())
                    addProperty("channelAppId", AppConfig.getAppSource())
                }
                val r = fetchMineInfo(mp)
                if (r.isSuccessDataNotNull()) {
                    mineInfoLiveData.value = r.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getMineInfo(): LiveData<MineInfoBean> = mineInfoLiveData

    /**
     * Suspends the caller. The setValue below runs on the caller's dispatcher once withContext
     * returns, and LiveData requires that to be the main thread.
     */
    suspend fun loadNpsData(): NpsEntity? {
        val r = withContext(Dispatchers.IO) {
            try {
                val mp = JsonObject().apply {
                    addProperty("userId", UserManager.userIdPref().read())
                }
                api.reqNpsData(mp)
            } catch (e: Exception) {
                // A thrown exception becomes an error response with an empty message.
                RespDataJavaBeanError("")
            }
        }
        // Written without a success check, so a failed request pushes that response's value into
        // npsData, which may be null.
        npsData.setValue(r.value)
        return r.value
    }

    /**
     * Returns the mutable instance, so callers can also set the switch value directly.
     */
    fun getRecommendSwitchLiveData(): MutableLiveData<Boolean> {
        return recommendSwitchLiveData
    }

    /**
     * Unlike the credit and mine info loads, this calls the api without switching to
     * Dispatchers.IO. It returns the launched Job.
     */
    fun loadRecommendSwitch() = viewModelScope.launch {
        val r = try {
            api.getRecommendSwitch()
        } catch (e: Exception) {
            RespDataJavaBeanError("网络获取失败", e)
        }
        if (r.isSuccessDataNotNull()) {
            recommendSwitchLiveData.value = r.value
        }
    }

    fun getRemind(): LiveData<RemindBean> = remindLiveData

    /**
     * Exposed as mutable, like the recommend switch.
     */
    fun getVipShowConfigLiveData(): MutableLiveData<VipShowConfigDataObject> {
        return vipShowConfigLiveData
    }

    fun loadVipConfig() = viewModelScope.launch {
        val r = try {
            api.getVipConfig()
        } catch (e: Exception) {
            RespDataJavaBeanError("网络获取失败", e)
        }
        if (r.isSuccessDataNotNull()) {
            vipShowConfigLiveData.value = r.value
        }
    }

    fun saveNps(
        starsNum: Int,
        tagIds: JsonArray,
        content: String,
        packageInfo: NpsPackageEntity,
        npsPage: String,
    ) {
        // Cleared to null before the request starts, so an observer sees null while the save is in
        // flight and then true or false.
        saveNpsResult.value = null
        viewModelScope.launch {
            val r = withContext(Dispatchers.IO) {
                try {
                    val mp = JsonObject().apply {
                        addProperty("userId", UserManager.userIdPref().read())
                        addProperty("phone", UserManager.phonePref().read())
                        addProperty("npsPage", npsPage)
                        addProperty("starsNum", starsNum)
                        add("tagIds", tagIds)
                        addProperty("productPackageId", packageInfo.productPackageId)
                        addProperty("roundId", packageInfo.roundId)
                        addProperty("nodeId", packageInfo.nodeId)
                        addProperty("content", content)
                        // Null package fields are sent as empty strings rather than left out of
                        // the body.
                        addProperty("teacherEnt", packageInfo.teacherEnt ?: "")
                        addProperty("rosterName", packageInfo.rosterName ?: "")
                        addProperty("orderNo", packageInfo.orderNo ?: "")
                    }
                    api.saveNps(mp)
                } catch (e: Exception) {
                    RespDataJavaBeanError("")
                }
            }
            // On success the response's own value is published. Any other outcome, including a
            // thrown exception, publishes false.
            if (r.isSuccess()) {
                saveNpsResult.setValue(r.value)
            } else {
                saveNpsResult.setValue(false)
            }
        }
    }

    fun getSaveNpsResult(): LiveData<Boolean> {
        return saveNpsResult
    }

}

package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.PaintingParams
import com.zenvetia.core.utils.pay.PayCallback
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity
import com.zenvetia.dailystudy.usercenter.entity.DailyLuckDetailEntity
import com.zenvetia.dailystudy.usercenter.entity.TodayLuckInfoEntity
import com.zenvetia.dailystudy.usercenter.entity.TodayYiJiInfoEntity
import com.zenvetia.dailystudy.usercenter.entity.ZhouYiProductInfoEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The divination screens' state: the birth time picked in LunarTimePickerDialog (its text, its
 * solar [year, month, day, hour] and whether it was picked on the lunar calendar), the eight
 * characters cast for it and the product that unlocks them, today's luck and almanac, and the
 * mini-program page paths that sharing and the tools open. Each answer is posted as a value, and a
 * failed request as null (or false).
 */
class ZhouYiViewModel : ViewModel() {
    val birthdayText = MutableLiveData<String>()
    val birthdayDate = MutableLiveData<IntArray>()
    val isLunarCalendar = MutableLiveData(false)

    val divinationResult = MutableLiveData<BirthDayDivinationResultEntity?>()
    val resultData = MutableLiveData<BirthDayDivinationResultEntity?>()
    /** True once a cast has been redone, so that a shown result is queried again. */
    val refreshResult = MutableLiveData<Boolean>()
    /** The user's earlier casts; null when they could not be had. */
    val records = MutableLiveData<List<BirthDayDivinationResultEntity>?>()
    val productInfo = MutableLiveData<ZhouYiProductInfoEntity?>()
    val paySuccess = MutableLiveData<Boolean>()

    val todayLuckInfo = MutableLiveData<TodayLuckInfoEntity?>()
    val todayYiJiInfo = MutableLiveData<TodayYiJiInfoEntity?>()
    val dailyLuckSuccess = MutableLiveData<Boolean>()
    val dailyLuckResult = MutableLiveData<DailyLuckDetailEntity?>()

    val pagePath = MutableLiveData<PagePathDataObject?>()
    val loading = MutableLiveData<Boolean>()

    private val api get() = ZenvetiaService.create(ZhouYiApi::class.java)

    /** The value of a successful answer; null for a failed one or when the request throws. */
    private suspend fun <T> ask(call: suspend () -> RespBase<T>): T? = try {
        call().takeIf { it.isSuccess() }?.value
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun birthParams(sex: Any, date: IntArray) = JsonObject().apply {
        addProperty("sex", sex.toString())
        addProperty("year", date[0])
        addProperty("month", date[1])
        addProperty("day", date[2])
        addProperty("hour", date[3])
    }

    /**
     * Casts the eight characters for gender ("male" or "female") and the solar birth time, with
     * the solar and lunar texts the screens show for it.
     */
    fun submitDivination(gender: String, date: IntArray, solarTime: String, hourText: String, lunarTime: String) {
        val params = birthParams(gender, date).apply {
            addProperty("solarTime", solarTime)
            addProperty("hourText", hourText)
            addProperty("lunarTime", lunarTime)
            addProperty("isLunar", isLunarCalendar.value == true)
        }
        viewModelScope.launch {
            val result = ask { api.calculate(params) }
            divinationResult.value = result
            refreshResult.value = result != null
        }
    }

    fun queryResult(id: Int) {
        viewModelScope.launch {
            resultData.value = ask { api.queryResult(JsonObject().apply { addProperty("id", id) }) }
        }
    }

    fun queryRecords() {
        viewModelScope.launch { records.value = ask { api.records(JsonObject()) } }
    }

    fun queryProductInfo() {
        viewModelScope.launch {
            productInfo.value = ask { api.productInfo(JsonObject().apply { addProperty("type", "bazi") }) }
        }
    }

    fun fetchTodayLuckInfo(skuId: Int, year: Int, month: Int, day: Int) {
        val params = JsonObject().apply {
            addProperty("skuId", skuId)
            addProperty("year", year)
            addProperty("month", month)
            addProperty("day", day)
        }
        viewModelScope.launch { todayLuckInfo.value = ask { api.todayLuck(params) } }
    }

    fun fetchDayYiJiInfo() {
        viewModelScope.launch { todayYiJiInfo.value = ask { api.todayYiJi(JsonObject()) } }
    }

    /** Today's luck for sex (1 man, 2 woman) and a solar birth time: reports whether it came. */
    fun getDailyLuck(sex: Int, solarDate: IntArray) {
        viewModelScope.launch {
            val detail = ask { api.dailyLuck(birthParams(sex, solarDate)) }
            dailyLuckResult.value = detail
            dailyLuckSuccess.value = detail != null
        }
    }

    /** The luck of the given day for the birth time the user last asked with. */
    fun getDailyLuck(year: Int, month: Int, day: Int) {
        val params = JsonObject().apply {
            addProperty("year", year)
            addProperty("month", month)
            addProperty("day", day)
        }
        viewModelScope.launch { dailyLuckResult.value = ask { api.dailyLuck(params) } }
    }

    /** Asks where a mini-program page (key, its path, the source it is opened from) is. */
    fun fetchPagePath(key: String, url: String, sourceCode: String) {
        val params = JsonObject().apply {
            addProperty("brandId", PaintingParams.defaultBrand)
            addProperty("key", key)
            add("extraParam", JsonObject().apply {
                addProperty("sourceCode", sourceCode)
                addProperty("shareUserId", UserManager.userIdPref().get())
                addProperty("url", url)
            })
        }
        loading.value = true
        viewModelScope.launch {
            pagePath.value = ask { ZenvetiaService.create(PaintingApiService::class.java).getPagePath(params) }
            loading.value = false
        }
    }

    /**
     * Buys the product that unlocks result id: opens its order and pays it; the outcome is posted
     * as a PayResult, as the payment screens do.
     */
    fun purchase(id: Int, productSkuId: Int, bizRemarkType: String, callBackUrl: String) {
        val params = JsonObject().apply {
            addProperty("id", id)
            addProperty("productSkuId", productSkuId)
            addProperty("bizRemarkType", bizRemarkType)
            addProperty("callBackUrl", callBackUrl)
        }
        viewModelScope.launch {
            val orderNumber = ask { api.createOrder(params) }
            if (orderNumber == null) {
                EventBus.getDefault().post(PayResult())
                return@launch
            }
            val context = AppContextHolder.getContext()
            val param = PayReqParam.create(context, "FM_WEIXIN").apply { this.orderNumber = orderNumber }
            PayManager().pay(context, param, object : PayCallback {
                override fun onSuccess() {
                    EventBus.getDefault().post(PayResult().apply { result = true })
                }

                override fun onError(errorDesc: String?) {
                    EventBus.getDefault().post(PayResult())
                }
            })
        }
    }

    /** Asks whether product productId has been paid for, and hands the answer to callback. */
    fun payProduct(productId: Int, callback: (RespDataJsonObj) -> Unit) {
        viewModelScope.launch {
            val res = try {
                api.confirmPay(JsonObject().apply { addProperty("productId", productId) })
            } catch (e: Exception) {
                RespDataJsonObjError(e.toString(), e)
            }
            callback(res)
        }
    }
}

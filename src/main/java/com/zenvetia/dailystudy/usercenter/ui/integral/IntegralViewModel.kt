/*
 * Backs a points and lottery screen by running each request on Dispatchers.IO inside
 * viewModelScope and posting the outcome on the main thread into a private MutableLiveData, which
 * a matching getter exposes read-only. Each private do* method creates the IntegralApiSrc service
 * through RetrofitManager and catches any exception, turning it into a RespDataJavaBeanError with
 * a fixed message, so the public methods always receive a response object. A failed request is
 * published as null, false or 0 rather than being thrown, so observers must treat those values as
 * "no data". formatDisplayTime and loadImages are standalone helpers that touch no LiveData.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.dailystudy.usercenter.entity.IntegralEntity
import com.zenvetia.dailystudy.usercenter.entity.IntegralLatestEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeCountEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeResultEntity
import com.zenvetia.dailystudy.usercenter.entity.SignInInfoEntity
import common.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as RetrofitManager
import org.json.JSONObject
import app.res.StringResources
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import java.text.SimpleDateFormat

class IntegralViewModel : ViewModel() {

    // 积分相关
    private val integralInfo = MutableLiveData<IntegralEntity?>()
    private val signInInfo = MutableLiveData<SignInInfoEntity?>()
    private val signedIn = MutableLiveData<Boolean>()
    private val latestDetail = MutableLiveData<IntegralLatestEntity?>()

    /**
     * Holds the score passed to receiveIntegral when the claim returns code 200, or 0 otherwise;
     * it is not fed by the lotteryCount endpoint.
     */
    private val lotteryCount = MutableLiveData<Int>()
    private val pagePath = MutableLiveData<PagePathDataObject?>()
    private val giftList = MutableLiveData<List<PrizeEntity>?>()
    /**
     * Written only by loadLotteryCount; requestPrizeCount returns its response without touching
     * this field.
     */
    private val prizeCount = MutableLiveData<PrizeCountEntity?>()
    private val prizeResult = MutableLiveData<PrizeResultEntity?>()

    /**
     * taskId is sent to the server as "tplId", while score never leaves the device and is only
     * echoed into lotteryCount on success.
     */
    fun receiveIntegral(taskId: Int, score: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                doReceiveIntegral(taskId)
            }
            // Only an exact code of 200 counts as success; any other code, including the one
            // carried by the error object from a caught exception, publishes 0.
            when (result.code) {
                200 -> {
                    lotteryCount.value = score
                }
                else -> {
                    lotteryCount.value = 0
                }
            }
        }
    }

    fun signIn() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                doSignIn()
            }
            // Observers see false both for a refused sign-in and for a request that threw.
            when (result.code) {
                200 -> signedIn.value = true
                else -> signedIn.value = false
            }
        }
    }

    fun getSignInInfo(): LiveData<SignInInfoEntity?> = signInInfo

    fun getSignedIn(): LiveData<Boolean> = signedIn

    fun loadSignInfo() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                doGetSignInfo()
            }
            // A success response with null data is treated like a failure, so observers see null
            // in both cases.
            if (response.isSuccessDataNotNull) {
                signInInfo.value = response.value
            } else {
                signInInfo.value = null
            }
        }
    }

    fun getIntegralInfo(): LiveData<IntegralEntity?> = integralInfo

    fun loadIntegralInfo() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                doGetIntegralInfo()
            }
            if (response.isSuccessDataNotNull) {
                integralInfo.value = response.value
            } else {
                integralInfo.value = null
            }
        }
    }

    fun getLatestDetail(): LiveData<IntegralLatestEntity?> = latestDetail

    fun loadLatestDetail() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                doGetLatestDetail()
            }
            if (response.isSuccessDataNotNull) {
                latestDetail.value = response.value
            } else {
                latestDetail.value = null
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDisplayTime(date: String): String {
        return try {
            // The text before the first space is taken as the day part; input with no space yields
            // the whole string, which then only matches the current day if it equals it exactly.
            val todayYmd = date.split(" ")[0]
            val currentYmd = TimeUtil.getTimeSecond(System.currentTimeMillis()).split(" ")[0]
            // Reformats the timestamp with the localized pattern; the result is split on spaces,
            // so the pattern must contain a space, otherwise split[1] throws and the method
            // returns "".
            val initDisplayDate = SimpleDateFormat(
                    AppContextHolder.getContext().getString(StringResources.al_china_month_day_hour_minute)
            )
                    .format(TimeUtil.getLongTime(date))
            val split = initDisplayDate.split(" ")
            // When the day parts match, the second piece of the formatted text is shown; for any
            // other day the first piece is shown instead.
            if (todayYmd == currentYmd) {
                split[1]
            } else split[0]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun startLottery(isFree: Int) {
        viewModelScope.launch {
            val mResult = withContext(Dispatchers.IO) {
                doStartLottery(isFree)
            }
            // Checks isSuccess rather than isSuccessDataNotNull, so the value is published as
            // returned, even if it is null.
            if (mResult.isSuccess) {
                prizeResult.value = mResult.value
            } else {
                prizeResult.value = null
            }
        }
    }

    fun loadLotteryCount() {
        viewModelScope.launch {
            // No withContext is needed here because requestPrizeCount already switches to
            // Dispatchers.IO itself.
            val response = requestPrizeCount()
            if (response.isSuccess) {
                prizeCount.value = response.value
            } else {
                prizeCount.value = null
            }
        }
    }

    fun loadPagePath() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                doGetPagePath()
            }
            // Like startLottery, this checks isSuccess only and forwards response.value unchanged.
            if (response.isSuccess) {
                pagePath.value = response.value
            } else {
                pagePath.value = null
            }
        }
    }

    /**
     * Callable directly by suspending callers; loadLotteryCount wraps it and posts the result to
     * prizeCount.
     */
    suspend fun requestPrizeCount(): RespDataJavaBean<PrizeCountEntity> {
        return withContext(Dispatchers.IO) {
            doGetLotteryCount()
        }
    }

    /**
     * Loads each URL one after another, blocking the IO thread on Glide's submit().get(); the
     * bitmaps keep the input order, and an empty list returns an empty list.
     */
    suspend fun loadImages(context: Context, images: List<String>): List<Bitmap> = withContext(Dispatchers.IO) {
        val tempList = mutableListOf<Bitmap>()
        images.forEach { url ->
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
            tempList.add(bitmap)
        }
        tempList
    }


    fun getPagePath(): LiveData<PagePathDataObject?> = pagePath

    fun loadGiftList() {
        viewModelScope.launch {
            val mResult = withContext(Dispatchers.IO) {
                doGetGiftList()
            }
            // As with startLottery, a success flag with a null list still reaches observers as
            // null.
            if (mResult.isSuccess) {
                giftList.value = mResult.value
            } else {
                giftList.value = null
            }
        }
    }

    fun getGiftListData(): LiveData<List<PrizeEntity>?> = giftList

    fun getPrizeCount(): LiveData<PrizeCountEntity?> = prizeCount

    fun getPrizeResult(): LiveData<PrizeResultEntity?> = prizeResult

    fun getLotteryCount(): LiveData<Int> = lotteryCount

    private suspend fun doSignIn(): RespDataJavaBean<String> = try {
        // The try covers both creating the service and running the call, so a failure at either
        // step becomes the error bean.
        RetrofitManager.create(IntegralApiSrc::class.java).signIn()
    } catch (e: Exception) {
        e.printStackTrace()
        // The same pattern repeats in every do* method below, each with its own fixed message;
        // none of them retries.
        RespDataJavaBeanError("签到失败")
    }

    private suspend fun doGetGiftList(): RespDataJavaBean<List<PrizeEntity>> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).giftList()
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("获取奖品列表失败")
    }

    private suspend fun doGetIntegralInfo(): RespDataJavaBean<IntegralEntity> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).integralInfo()
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("积分首页信息请求失败")
    }

    private suspend fun doGetLatestDetail(): RespDataJavaBean<IntegralLatestEntity> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).latestDetail()
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("获取最新积分明细失败")
    }

    private suspend fun doGetSignInfo(): RespDataJavaBean<SignInInfoEntity> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).signInfo()
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("签到信息请求失败")
    }

    private suspend fun doReceiveIntegral(tplId: Int): RespDataJavaBean<String> = try {
        // The request body is a JSON object whose only field is "tplId".
        val jsonObject = JSONObject()
        jsonObject.put("tplId", tplId)
        RetrofitManager.create(IntegralApiSrc::class.java).receiveIntegral(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("领取积分失败")
    }

    private suspend fun doGetLotteryCount(): RespDataJavaBean<PrizeCountEntity> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).lotteryCount()
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("获取抽奖次数失败")
    }

    private suspend fun doStartLottery(isFree: Int): RespDataJavaBean<PrizeResultEntity> = try {
        RetrofitManager.create(IntegralApiSrc::class.java).startLottery(isFree)
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("抽奖出现问题")
    }

    private suspend fun doGetPagePath(): RespDataJavaBean<PagePathDataObject> = try {
        val jsonObject = JSONObject()
        // brandId and shareUserId are read from AppPreferences and UserManager at call time, so
        // this reflects whichever user is logged in when loadPagePath runs.
        jsonObject.put("brandId", AppPreferences.jointMallBrandId.value)
        jsonObject.put("key", "credits:index")
        // The target page path, source code, sharing user and class id are nested under
        // "extraParam" rather than placed at the top level of the body.
        val extParam = JSONObject()
        extParam.put("url", "/pages/credits/index/index")
        extParam.put("sourceCode", "integral_invite")
        extParam.put("shareUserId", UserManager.userId.value)
        extParam.put("classId", "")
        jsonObject.put("extraParam", extParam)
        RetrofitManager.create(IntegralApiSrc::class.java).pagePath(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError("邀请失败")
    }
}

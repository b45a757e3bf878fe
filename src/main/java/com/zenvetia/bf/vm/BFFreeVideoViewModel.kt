package com.zenvetia.bf.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import com.zenvetia.bf.entity.BFLiveConfigEntity
import com.zenvetia.bf.entity.BFUnpayWrapBean
import com.zenvetia.bf.entity.BFVideoProductRemainBean
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.callback.json.ErrorToastCallback
import com.zenvetia.core.net.request.RequestHelper
import com.zenvetia.core.utils.JsonUtils
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * The sell side of the free course's live room, shared by the activity and its fragments: the goods and
 * coupons the teacher pushes (promotes), a goods' detail, the room's popup config, the remaining quota of
 * deposits and goods, the user's unpaid orders, and the watch record.
 */
class BFFreeVideoViewModel(application: Application) : AndroidViewModel(application) {
    private val goods = MutableLiveData<List<CourseGoodsEntity>>()
    private val coupons = MutableLiveData<List<CouponListEntity>>()
    private val goodsShowing = MutableLiveData<Boolean>()
    private val goodsDetail = MutableLiveData<CourseGoodsDetailEntity?>()
    private val config = MutableLiveData<BFLiveConfigEntity?>()
    private val popupType = MutableLiveData<Int>()
    private val unpaid = MutableLiveData<BFUnpayWrapBean>()
    private val remain = MutableLiveData<List<BFVideoProductRemainBean>>()
    private val remainUpdate = MutableLiveData<List<BFVideoProductRemainBean>>()
    private val quota = MutableLiveData<Int>()
    private val actionInfo = MutableLiveData<Boolean>()

    /** The entrance status the views report. */
    val status = MutableLiveData<Int>()

    @get:JvmName("goodsListData")
    val goodsList: LiveData<List<CourseGoodsEntity>> get() = goods

    fun getGoodsList(): LiveData<List<CourseGoodsEntity>> = goods
    val courseList: LiveData<List<CourseGoodsEntity>> get() = goods
    val goodsVisible: LiveData<Boolean> get() = goodsShowing

    /** Shows or hides the goods entrances of the page (set only on a change). */
    fun setGoodsShowing(visible: Boolean) {
        if (goodsShowing.value != visible) goodsShowing.value = visible
    }
    fun getGoodsListLiveData(): LiveData<List<CourseGoodsEntity>> = goods
    fun getCouponLiveData(): LiveData<List<CouponListEntity>> = coupons
    fun getGoodsShowingLiveData(): LiveData<Boolean> = goodsShowing
    fun courseGoodsDetail(): LiveData<CourseGoodsDetailEntity?> = goodsDetail
    fun liveConfig(): LiveData<BFLiveConfigEntity?> = config
    fun getLiveConfig(): LiveData<BFLiveConfigEntity?> = config

    /** 1: the deposit pops up by itself (its remaining quota is shown), 2: the goods do. */
    fun autoPopupType(): MutableLiveData<Int> = popupType
    fun getRemainTipTypeLiveData(): LiveData<Int> = popupType
    fun unpaidOrders(): LiveData<BFUnpayWrapBean> = unpaid
    fun productRemain(): LiveData<List<BFVideoProductRemainBean>> = remain
    fun getProductRemainLiveData(): LiveData<List<BFVideoProductRemainBean>> = remain
    fun getProductRemainList(): LiveData<List<BFVideoProductRemainBean>> = remain
    fun getProductRemainUpdateLiveData(): LiveData<List<BFVideoProductRemainBean>> = remainUpdate

    /** The deposit's whole quota, as the promote gave it. */
    fun depositCount(): MutableLiveData<Int> = quota
    fun getQuotaCount(): MutableLiveData<Int> = quota
    fun actionInfoEnabled(): MutableLiveData<Boolean> = actionInfo
    fun getStatusLiveData(): MutableLiveData<Int> = status

    /**
     * The last promote that shows (operate 0) gives the pushed goods ("item=A1,amount=99,lineprice=199,
     * deposit=0") and coupons ("coupon=12"); both are then fetched for the room.
     */
    fun handlePromotes(promotes: List<Promote>?, userId: String?, liveId: String?, classId: String?) {
        if (promotes.isNullOrEmpty()) return
        val promote = promotes.findLast { it.operate == 0 }
        goodsShowing.value = promote != null
        if (promote == null) return
        val pushed = LinkedHashMap<String, Promote.DataBean>()
        val couponIds = JSONArray()
        promote.data.forEach { data ->
            val url = data.locateUrl
            if (url.contains("item")) {
                pushed.putIfAbsent(locateParams(url)["item"] ?: "0", data)
            } else if (url.startsWith("coupon")) {
                val id = url.substringAfter("=", "0").toIntOrNull() ?: return@forEach
                if ((0 until couponIds.length()).none { couponIds.getInt(it) == id }) couponIds.put(id)
            }
        }
        post("productItem/list", { param("userId", userId); param("liveId", liveId); param("classId", classId)
            param("itemNoList", JSONArray(pushed.keys)); param("channelAppId", CHANNEL) }) { data ->
            val list = JsonUtils.parseList(data.toString(), object : TypeToken<List<CourseGoodsEntity>>() {})
            list?.forEach { item -> pushed[item.itemNo]?.let { applyPush(item, it) } }
            if (!list.isNullOrEmpty()) goods.value = list
        }
        post("coupon/list", { param("userId", userId); param("liveId", liveId); param("classId", classId)
            param("activityIds", couponIds); param("channelAppId", CHANNEL) }) { data ->
            val list = JsonUtils.parseList(data.toString(), object : TypeToken<List<CouponListEntity>>() {})
            if (!list.isNullOrEmpty()) coupons.value = list
        }
    }

    /** The pushed picture and prices replace the server's; the pushed amounts give how it is sold. */
    private fun applyPush(item: CourseGoodsEntity, data: Promote.DataBean) {
        val params = locateParams(data.locateUrl)
        val amount = params["amount"]?.toDoubleOrNull() ?: 0.0
        item.mobilePicUrl = data.pictureUrl ?: ""
        item.linePrice = params["lineprice"]?.toDoubleOrNull() ?: 0.0
        item.deposit = params["deposit"]?.toDoubleOrNull() ?: 0.0
        item.saleType = when {
            amount != 0.0 && item.deposit != 0.0 -> 3
            amount == 0.0 && item.deposit != 0.0 -> 1
            else -> 2
        }
    }

    private fun locateParams(url: String) =
        url.split(",").associate { it.substringBefore("=") to it.substringAfter("=", "0") }

    /** A goods' detail with the card's prices; null when it can't be had. [withCoupon] is 1 with a coupon. */
    fun loadCourseGoodsDetail(userId: String?, liveId: String?, classId: String?, item: CourseGoodsEntity, withCoupon: Int) {
        post("productItem/detail", { param("userId", userId); param("itemNo", item.itemNo); param("liveId", liveId)
            param("classId", classId); param("withCoupon", withCoupon); param("channelCode", CHANNEL) },
            { goodsDetail.value = null }) { data ->
            goodsDetail.value = JsonUtils.parseObject(data.toString(), CourseGoodsDetailEntity::class.java)?.apply {
                linePrice = item.linePrice
                deposit = item.deposit
                saleType = item.saleType
            }
        }
    }

    /** The popup picture opens the goods' detail. */
    fun onPopupImageClick(userId: String?, liveId: String?, classId: String?, item: CourseGoodsEntity, landscape: Int) =
        loadCourseGoodsDetail(userId, liveId, classId, item, 0)

    fun loadLiveConfig(classId: String?) {
        post("live/config", { param("classId", classId) }) { data ->
            config.value = JsonUtils.parseObject(data.toString(), BFLiveConfigEntity::class.java)
        }
    }

    fun loadUnpaidOrders(courseId: String?, liveId: Int) {
        post("order/unpaidList", { param("courseId", courseId); param("liveId", liveId) }) { data ->
            unpaid.value = JsonUtils.parseObject(data.toString(), BFUnpayWrapBean::class.java)
        }
    }

    /** How many places the deposits of these prices have left. */
    fun uploadPrices(courseOnShowId: String, prices: List<Double>) {
        post("deposit/quota", { param("liveId", courseOnShowId); param("prices", JSONArray(prices)) }) { data ->
            remain.value = JsonUtils.parseList(data.toString(), object : TypeToken<List<BFVideoProductRemainBean>>() {})
        }
    }

    fun submitPrices(courseOnShowId: String, prices: List<Double>) = uploadPrices(courseOnShowId, prices)

    /** How many places the goods shown have left. */
    fun reportGoodsShow(courseOnShowId: String, itemNos: List<String>) {
        post("productItem/quota", { param("liveId", courseOnShowId); param("itemNoList", JSONArray(itemNos)) }) { data ->
            remainUpdate.value = JsonUtils.parseList(data.toString(), object : TypeToken<List<BFVideoProductRemainBean>>() {})
        }
    }

    fun submitGoodsIds(courseOnShowId: String, itemNos: List<String>) = reportGoodsShow(courseOnShowId, itemNos)

    private val drawn = MutableLiveData<Boolean>()

    /** Whether the coupon last asked for was claimed. */
    fun drawResult(): LiveData<Boolean> = drawn

    /** Claims the room's coupon activity [activityId] for the user. */
    fun drawCoupon(userId: String?, activityId: Int) {
        post("coupon/draw", { param("userId", userId); param("activityId", activityId) }, { drawn.value = false }) {
            drawn.value = true
        }
    }

    /** Records that the user watched the room ([type] as the page gives it). */
    fun saveWatchRecord(userId: String?, liveId: String?, classId: String?, type: Int, phone: String?) {
        post("live/watchRecord", { param("userId", userId); param("liveId", liveId); param("classId", classId)
            param("type", type); param("phone", phone) }) {}
    }

    /** A request to the app's API; [onData] gets the answer's data when its code is 200. */
    private fun post(path: String, params: com.zenvetia.core.net.request.RequestBuilder.() -> Unit,
                     onFail: () -> Unit = {}, onData: (Any) -> Unit) {
        RequestHelper.builder().apply {
            url(NetConfig.getZenvetiaApi(), "/joint/app/api/$path")
            params()
            prepare()
        }.build().enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) = onFail()

            override fun onResponse(response: JSONObject?, id: Int) {
                val data = response?.opt("data")
                if (response?.optInt("code") == 200 && data != null && data != JSONObject.NULL) onData(data) else onFail()
            }
        })
    }

    private companion object {
        const val CHANNEL = "APP_DAILY_STUDY"
    }
}

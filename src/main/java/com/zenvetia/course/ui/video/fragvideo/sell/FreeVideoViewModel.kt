/*
 * Turns live-room promote messages into product and coupon lists for the sell panel. applyPromotes
 * keeps the newest promote whose operate is 0, parses each entry's locateUrl into pushGoods or
 * couponIds, and then starts a product-list request and a coupon-list request. The product-list
 * response is merged with the prices and picture held in pushGoods before it is posted.
 * requestGoodsDetail later copies the merged line price, deposit and sale type onto the detail it
 * fetches. drawCoupon is a separate call that posts true or false to drawResult.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig as NetEnv
import com.zenvetia.core.net.callback.json.ErrorToastCallback
import com.zenvetia.core.net.request.RequestHelper
import com.zenvetia.core.utils.JsonUtils
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.PushCourseGoodsEntity
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

class FreeVideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set only when applyPromotes gets a non-empty list: true if any entry has operate 0, false
     * otherwise.
     */
    private val hasPromote = MutableLiveData<Boolean>()
    val hasPromoteData: LiveData<Boolean>
        get() = hasPromote
    /**
     * Rebuilt on each accepted promote and read again when the product-list response arrives, so a
     * newer applyPromotes before that response changes what gets merged.
     */
    private var pushGoods = ArrayList<PushCourseGoodsEntity>()
    private var couponIds = ArrayList<Int>()

    val coupons = MutableLiveData<List<CouponListEntity>>()
    val couponsData: LiveData<List<CouponListEntity>>
        get() = coupons

    val goods = MutableLiveData<List<CourseGoodsEntity>>()
    val goodsData: LiveData<List<CourseGoodsEntity>>
        get() = goods
    val goodsDetail = MutableLiveData<CourseGoodsDetailEntity> ()
    val goodsDetailData: LiveData<CourseGoodsDetailEntity>
        get() = goodsDetail

    val drawResult = MutableLiveData<Boolean>()
    val drawResultData: LiveData<Boolean>
        get() = drawResult

    /**
     * For operates [0, 1, 0] findLast picks the third entry, so the newest promote with operate 0
     * wins. An empty list returns early and leaves every LiveData unchanged.
     */
    fun applyPromotes(list: List<Promote>, userId: String, liveId: String, classId: String) {
        if (list.isNullOrEmpty())
            return
        val promote = list.findLast { promote ->
            promote.operate == 0
        }
        hasPromote.value = promote != null
        if (promote == null)
            return

        // Cleared so that both requests reflect only this promote and none of the earlier ones.
        pushGoods.clear()
        couponIds.clear()
        promote.data.forEach {
            parseLocateUrl(it)
        }
        // Both requests are sent even when a list is empty, in which case they carry an empty JSON
        // array.
        this.requestGoodsItems(userId, liveId, classId)
        this.requestCoupons(userId, liveId, classId)
    }

    // Collects pushed goods and coupon ids from the key=value pairs of a promote's locate url
    private fun parseLocateUrl(data: Promote.DataBean) = data.locateUrl.let { locateUrl ->
        if (locateUrl.contains("item")) {
            // A locateUrl such as "item=A1,amount=99,lineprice=199,deposit=10" gives item "A1",
            // amount 99.0, linePrice 199.0 and deposit 10.0. Keys that are not present keep the
            // defaults "0" and 0.0. The contains check sends any url with "item" anywhere to this
            // branch, ahead of the coupon test.
            val paramUrls = locateUrl.split(",")
            PushCourseGoodsEntity("0", 0.0, 0.0, 0.0, "").let { entity ->
                paramUrls.forEach {
                    when {
                        it.startsWith("item") -> entity.item = extractParamValue(it)
                        // A value that cannot be parsed as a number keeps the previous value
                        // instead of failing.
                        it.startsWith("amount") -> entity.amount = extractParamValue(it).toDoubleOrNull() ?: entity.amount
                        it.startsWith("lineprice") -> entity.linePrice = extractParamValue(it).toDoubleOrNull() ?: entity.linePrice
                        it.startsWith("deposit") -> entity.deposit = extractParamValue(it).toDoubleOrNull() ?: entity.deposit
                    }
                }
                // When the same item appears twice, the first entry and its picture are kept.
                val oldPush = this.pushGoods.find { it.item == entity.item }
                if (oldPush == null) {
                    entity.pictureUrl =  data.pictureUrl ?: ""
                    this.pushGoods.add(entity)
                }
            }

        } else if (locateUrl.startsWith("coupon")) {
            // "coupon=12" gives 12. A non-numeric id leaves the let block, so the entry is
            // skipped.
            val couponId = extractParamValue(locateUrl).toIntOrNull() ?: return@let
            if (couponIds.contains(couponId).not()) {
                couponIds.add(couponId)
            }
        }
    }

    private fun extractParamValue(param: String) = param.substringAfter("=", "0")

    /**
     * Sends the pushed item numbers and posts the matching product list to goods.
     */
    private fun requestGoodsItems(userId: String, liveRoomId: String, courseId: String) {
        val itemsJson = JSONArray().apply {
            pushGoods.forEach {
                put(it.item)
            }
        }
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/joint/app/api/productItem/list")
            param("userId", userId)
            param("liveId", liveRoomId)
            param("classId", courseId)
            param("itemNoList", itemsJson)
            param("channelAppId", "APP_DAILY_STUDY")
            prepare()
        }.build()
        json.enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {}

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                // A null response, a code other than 200, missing data or an empty list leaves
                // goods unchanged. onError does nothing.
                if (code == 200) {
                    val dataJson = response.optJSONArray("data")
                    if (dataJson != null) {
                        val data = JsonUtils.parseList(dataJson.toString(), object : TypeToken<List<CourseGoodsEntity>>() {})
                        if (data != null && data.isNotEmpty()) {
                            // Each server product takes the picture, line price, deposit and
                            // computed sale type of the pushed entry with the same item number.
                            // Products with no match keep their server values.
                            data.forEach { courseGoods ->
                                pushGoods.forEach {
                                    if (courseGoods.itemNo == it.item) {
                                        courseGoods.mobilePicUrl = it.pictureUrl
                                        courseGoods.linePrice = it.linePrice
                                        courseGoods.deposit = it.deposit
                                        courseGoods.saleType = calcSaleType(it)
                                    }
                                }
                            }
                            goods.value = data
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the collected coupon ids and posts the non-empty result to coupons. Any other outcome,
     * errors included, leaves coupons unchanged.
     */
    private fun requestCoupons(userId: String, liveRoomId: String, courseId: String) {
        val couponsJson = JSONArray()
        couponIds.forEach {
            couponsJson.put(it)
        }
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/joint/app/api/coupon/list")
            param("userId", userId)
            param("liveId", liveRoomId)
            param("classId", courseId)
            param("activityIds", couponsJson)
            param("channelAppId", "APP_DAILY_STUDY")
            prepare()
        }.build()

        json.enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == 200) {
                    val dataBean = response.optJSONArray("data")
                    if (dataBean != null) {
                        val data = JsonUtils.parseList(dataBean.toString(), object : TypeToken<List<CouponListEntity>>() {})
                        if (data != null && data.isNotEmpty()) {
                            coupons.value = data
                        }
                    }
                }
            }
        })
    }

    /**
     * Each failure path posts false. A 200 response without a boolean "data" also gives false
     * through optBoolean.
     */
    fun drawCoupon(userId: String, liveId: String, classId: String, activityId: Int, phone: String) {
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/joint/app/api/coupon/draw")
            param("userId", userId)
            param("liveId", liveId)
            param("classId", classId)
            param("activityId", activityId)
            param("phone", phone)
            param("channelId", 3)
            param("channelCode", "APP_DAILY_STUDY")
            prepare()
        }.build()
        json.enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                drawResult.value = false
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code == 200) {
                    val isDraw = response.optBoolean("data")
                    drawResult.value = isDraw
                } else {
                    drawResult.value = false
                }
            }
        })
    }

    /**
     * Posts null on a network error, on a code other than 200 and on a detail that cannot be
     * parsed, so observers must handle null.
     */
    fun requestGoodsDetail(userId: String, liveId: String, classId: String, entity: CourseGoodsEntity) {
        val json = RequestHelper.builder().apply {
            url(NetEnv.getZenvetiaApi(), "/joint/app/api/productItem/detail")
            param("userId", userId)
            param("itemNo", entity.itemNo)
            param("liveId", liveId)
            param("classId", classId)
            param("channelId", 3)
            param("channelCode", "APP_DAILY_STUDY")
            prepare()
        }.build()
        json.enqueue(object : ErrorToastCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                val code = response?.optInt("code")
                if (code != null && code == 200) {
                    val data = response.optJSONObject("data")
                    val detail = JsonUtils.parseObject(data?.toString(), CourseGoodsDetailEntity::class.java)
                    if (detail == null) {
                        goodsDetail.value = null
                        return
                    }
                    // Overwrites these parsed fields with the values merged into entity by
                    // requestGoodsItems.
                    detail.linePrice = entity.linePrice
                    detail.deposit = entity.deposit
                    detail.saleType = entity.saleType
                    goodsDetail.value = detail
                } else {
                    goodsDetail.value = null
                }
            }

            override fun onError(call: Call?, exception: Exception?, id: Int) {
                goodsDetail.value = null
            }
        })
    }

    /**
     * With amount 99 and deposit 10 the result is 3, with only amount it is 2, and with only
     * deposit it is 1. When both are zero it falls back to 2, the same as amount only.
     */
    private fun calcSaleType(entity: PushCourseGoodsEntity): Int = when {
        entity.amount != 0.0 && entity.deposit != 0.0 -> 3
        entity.amount != 0.0 -> 2
        entity.deposit != 0.0 -> 1
        else -> 2
    }
}

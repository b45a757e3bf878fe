/*
 * A singleton repository that turns mall actions into MallApi calls run on an IO coroutine
 * context: adding to and editing the cart, reading categories, goods, specs and product detail,
 * checking stock and taking coupons. Each method builds a JSON body from its arguments plus the
 * user id, brand id or app id read from shared settings at call time. It sends the body through a
 * freshly created MallApi service and wraps the reply for callers. Any exception ends as an error
 * reply carrying the localized network-error text, so callers never see it thrown. The first six
 * methods repeat the withContext and try pattern inline; from getProductDetail on, methods go
 * through the private request helper, and the cart ones also use cartBody.
 */
package com.zenvetia.mall

import app.network2.ZenvetiaService as RetrofitClient
import app.resources2.StringIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import com.zenvetia.mall.entity.StockCheckEntity
import com.zenvetia.mall.product.ProductDetailDataObject
import com.zenvetia.mall.home.GoodListResponseDataObject
import com.zenvetia.mall.home.MallCategoryResponseDataObject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so the companion's instance is the only one; because every call
 * switches to this context, callers may invoke the methods from the main thread.
 */
class MallRepository private constructor(
    private val context: CoroutineContext = Dispatchers.IO
) {

    /**
     * The body is an array holding one cart line, not a bare object; the reply is parsed by hand,
     * so missing fields fall back to optInt 0, optString "" and optBoolean false, e.g. a reply
     * without "data" reads as data false.
     */
    suspend fun addCart(productSkuId: Int, productNum: Int, secChannelCode: String): RespBase<Boolean> {
        return withContext(context){
            return@withContext try {
                val jsonArray = JsonArray().also {
                    it.add(JsonObject().also{
                        it.addProperty("brandId", AppPreferences.getApiMallBrandId().get())
                        it.addProperty("userId", UserManager.getUserInfo().userId)
                        it.addProperty("productId", productSkuId)
                        it.addProperty("productNum", productNum)
                        it.addProperty("channelAppId", AppConfig.appSource)
                        it.addProperty("secChannelCode", secChannelCode)
                    })
                }
                // The reply is read as raw text and parsed with org.json, so malformed JSON throws
                // here and is reported below as a network error.
                val jsonObject = JSONObject(RetrofitClient.create(MallApi::class.java).addCart(jsonArray).string())
                RespDataJavaBean(
                    jsonObject.optInt("code"),
                    jsonObject.optString("msgDetail"),
                    jsonObject.optBoolean("data")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, parse errors included and not only connection failures, becomes
                // the same localized network-error message.
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }
    }

    suspend fun getGoodsByCategory(secondCategoryId: Int): RespBase<GoodListResponseDataObject> {
        return withContext(context){
            try {
                val json = JsonObject().also {
                    it.addProperty("secondCategoryId", secondCategoryId)
                    it.addProperty("appId", AppConfig.wxAppKeyRelease)
                    // A fixed page size of 100 is sent with no page number, so only that first
                    // page is requested.
                    it.addProperty("pageSize", 100)
                }
                val inner = RetrofitClient.create(MallApi::class.java)
                    .getGoodsByCategory(json)
                RespDataJavaBean(inner.code, inner.msg, inner.value)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }
    }

    suspend fun getProductSpecs(productSpuId: Int): RespBase<SpecsDetailEntity> {
        return withContext(context){
            try {
                val json = JsonObject().also {
                    it.addProperty("productSpuId", productSpuId)
                    it.addProperty("appId", AppConfig.wxAppKeyRelease)
                }
                val inner = RetrofitClient.create(MallApi::class.java)
                    .getProductSpecs(json)
                // The server's message is dropped and replaced by an empty string; only code and
                // value pass through.
                RespDataJavaBean(inner.code,"",inner.value)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }
    }

    suspend fun getShoppingCartCount(): RespBase<Int> {
        return withContext(context){
            try {
                val json = JsonObject().also {
                    it.addProperty("userId",UserManager.getUserInfo().userId)
                    it.addProperty("brandId", AppPreferences.getApiMallBrandId().get())
                }
                val inner = RetrofitClient.create(MallApi::class.java)
                    .getShoppingCartCount(json)
                var count: Int? = null
                // On failure the count is 0, but on success it can still be null when value or
                // productList is null; items with productNum 2 and 3 give 5.
                if (inner.isSuccess){
                    // Total quantity of all products in the cart
                    count = inner.value?.productList?.sumBy { it.productNum }
                } else {
                    count = 0
                }
                // The server's code is kept even when the count was forced to 0.
                RespDataJavaBean(inner.code,"",count)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }
    }

    suspend fun getTreeCategoryList(): RespBase<MallCategoryResponseDataObject> {
        return withContext(context){
            try {
                val inner = RetrofitClient.create(MallApi::class.java)
                    .getTreeCategoryList()
                RespDataJavaBean(inner.code,inner.msg,inner.value)
            } catch (e: Exception){
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }

        }
    }

    /** Takes a coupon for the user; the reply's code tells whether it was given. */
    suspend fun receiveCoupon(couponId: Int): RespDataJsonObj {
        return withContext(context) {
            try {
                val json = JsonObject().also {
                    it.addProperty("couponId", couponId)
                    it.addProperty("userId", UserManager.getUserInfo().userId)
                    it.addProperty("appId", AppConfig.wxAppKeyRelease)
                }
                // The reply object is returned as the server gave it, without rewrapping into
                // RespBase.
                RetrofitClient.create(MallApi::class.java).receiveCoupon(json)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures here use RespDataJsonObjError, matching this method's return type
                // instead of RespJavaBeanError.
                RespDataJsonObjError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }
    }

    suspend fun getProductDetail(productSpuId: Int): RespBase<ProductDetailDataObject> = request {
        // Inside request the lambda's receiver is MallApi, so this call resolves to the API
        // method, not to this repository's same-named function.
        getProductDetail(JsonObject().also {
            it.addProperty("productSpuId", productSpuId)
            it.addProperty("userId", UserManager.getUserInfo().userId)
            it.addProperty("appId", AppConfig.wxAppKeyRelease)
        })
    }

    /** The stock of the given skus (productId, productNum) before they are ordered. */
    suspend fun checkStock(goods: List<GoodsItemEntity>): RespBase<StockCheckEntity> = request {
        // Each goods item becomes one {productId, productNum} object; an empty list sends an empty
        // "list" array.
        checkStock(JsonObject().also { json ->
            json.addProperty("brandId", AppPreferences.getApiMallBrandId().get())
            json.add("list", JsonArray().also { list ->
                goods.forEach { item ->
                    list.add(JsonObject().also {
                        it.addProperty("productId", item.productId)
                        it.addProperty("productNum", item.productNum)
                    })
                }
            })
        })
    }

    /** The user's cart with its goods lines and totals. */
    suspend fun getShoppingCart(): RespBase<ShoppingCartGoodsEntity> = request {
        // This uses the same endpoint and body as getShoppingCartCount but returns the whole
        // entity instead of a summed count.
        getShoppingCartCount(cartBody())
    }

    suspend fun checkCartGoods(ids: List<Int>, checked: Boolean): RespBase<Boolean> = request {
        checkCartGoods(cartBody().also {
            // The ids are copied in order; an empty list sends an empty array.
            it.add("ids", JsonArray().also { array -> ids.forEach(array::add) })
            // true maps to "CHECKED" and false to "UNCHECK".
            it.addProperty("status", if (checked) "CHECKED" else "UNCHECK")
        })
    }

    suspend fun modifyCartGoodsNum(id: Int, change: Int): RespBase<Boolean> = request {
        modifyCartGoodsNum(cartBody().also {
            it.addProperty("id", id)
            // The change argument is sent under productNum for the cart line with this id.
            it.addProperty("productNum", change)
        })
    }

    suspend fun deleteCartGoods(ids: List<Int>): RespBase<Boolean> = request {
        deleteCartGoods(cartBody().also { it.add("ids", JsonArray().also { array -> ids.forEach(array::add) }) })
    }

    /**
     * A new object is built on each call, so fields one request adds through also never carry over
     * into another.
     */
    private fun cartBody() = JsonObject().also {
        it.addProperty("userId", UserManager.getUserInfo().userId)
        it.addProperty("brandId", AppPreferences.getApiMallBrandId().get())
    }

    /** Runs one MallApi call on the IO dispatcher; a failure of any kind comes back as the network-error reply. */
    private suspend fun <T> request(call: suspend MallApi.() -> RespDataJavaBean<T>): RespBase<T> =
        withContext(context) {
            try {
                // The lambda runs with the new MallApi as receiver, so any exception it throws,
                // including one raised while building its body, is caught below.
                RetrofitClient.create(MallApi::class.java).call()
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getInstance().getString(StringIds.bf_network_error))
            }
        }

    companion object {

        /**
         * Built once when the companion is initialized, with the default IO context.
         */
        private val defaultInstance = MallRepository()

        /**
         * Both accessors return this same object.
         */
        fun getInstance() = defaultInstance

        fun getDefaultInstance() = defaultInstance
    }
}

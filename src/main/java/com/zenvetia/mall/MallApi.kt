package com.zenvetia.mall

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import com.zenvetia.mall.entity.StockCheckEntity
import com.zenvetia.mall.product.ProductDetailDataObject
import com.zenvetia.mall.home.GoodListResponseDataObject
import com.zenvetia.mall.home.MallCategoryResponseDataObject
import com.zenvetia.mall.home.mall.bean.MallCategroyBean
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import com.zenvetia.mall.home.mall.bean.MallSpuWarpper
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The mall's backend: categories, goods, specs, the cart, coupons and delivery addresses. */
interface MallApi {
    /** The reply is read field by field (code, msgDetail, data). */
    @POST("/mall/api/cart/add")
    suspend fun addCart(@Body body: JsonArray): ResponseBody

    @POST("/mall/api/goods/listByCategory")
    suspend fun getGoodsByCategory(@Body body: JsonObject): RespDataJavaBean<GoodListResponseDataObject>

    @POST("/mall/api/goods/specs")
    suspend fun getProductSpecs(@Body body: JsonObject): RespDataJavaBean<SpecsDetailEntity>

    @POST("/mall/api/cart/list")
    suspend fun getShoppingCartCount(@Body body: JsonObject): RespDataJavaBean<ShoppingCartGoodsEntity>

    @GET("/mall/api/category/tree")
    suspend fun getTreeCategoryList(): RespDataJavaBean<MallCategoryResponseDataObject>

    @POST("/mall/api/coupon/receive")
    suspend fun receiveCoupon(@Body body: JsonObject): RespDataJsonObj

    @POST("/mall/api/address/list")
    suspend fun getAddressList(@Body body: JsonObject): RespDataJavaBean<List<AddressListEntity>>

    /** Adds the address, or updates it when the body carries its id. */
    @POST("/mall/api/address/save")
    suspend fun saveAddress(@Body body: JsonObject): RespDataJsonObj

    @POST("/mall/api/address/delete")
    suspend fun deleteAddress(@Body body: JsonObject): RespDataJsonObj

    /** The mall home's blocks: recommended products, the weekend's new products, the categories with their products, the tabs. */
    @GET("/mall/api/home/recommendProducts")
    suspend fun getRecommendProducts(): RespDataJavaBean<List<MallHomeProdBean>>

    @GET("/mall/api/home/weekendSpus")
    suspend fun getWeekendSpus(): RespDataJavaBean<List<MallHomeSpuBean>>

    @GET("/mall/api/home/spuCategories")
    suspend fun getSpuCategories(): RespDataJavaBean<MallSpuWarpper>

    @GET("/mall/api/home/skuTabs")
    suspend fun getSkuTabs(): RespDataJavaBean<List<MallCategroyBean>>

    /** A product's detail page (productSpuId): pictures, prices, attributes, coupons and labels. */
    @POST("/mall/api/goods/detail")
    suspend fun getProductDetail(@Body body: JsonObject): RespDataJavaBean<ProductDetailDataObject>

    /** The stock of each sku in the body's list (productId, productNum) before an order. */
    @POST("/mall/api/goods/checkStock")
    suspend fun checkStock(@Body body: JsonObject): RespDataJavaBean<StockCheckEntity>

    /** Checks or unchecks cart lines (ids, status CHECKED / UNCHECK). */
    @POST("/mall/api/cart/check")
    suspend fun checkCartGoods(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /** Adds the body's change (+1 / -1) to a cart line's count. */
    @POST("/mall/api/cart/modifyNum")
    suspend fun modifyCartGoodsNum(@Body body: JsonObject): RespDataJavaBean<Boolean>

    @POST("/mall/api/cart/delete")
    suspend fun deleteCartGoods(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /** The products of one tab of the mall home (categoryId). */
    @POST("/mall/api/home/skuProducts")
    suspend fun getSkuProducts(@Body body: JsonObject): RespDataJavaBean<List<MallHomeProdBean>>
}

package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity
import com.zenvetia.dailystudy.usercenter.entity.DailyLuckDetailEntity
import com.zenvetia.dailystudy.usercenter.entity.TodayLuckInfoEntity
import com.zenvetia.dailystudy.usercenter.entity.TodayYiJiInfoEntity
import com.zenvetia.dailystudy.usercenter.entity.ZhouYiProductInfoEntity
import retrofit2.http.Body
import retrofit2.http.POST

/** The divination (周易) endpoints that ZhouYiViewModel asks. */
interface ZhouYiApi {
    /** Casts the eight characters for a birth time; the result keeps its id for later queries. */
    @POST("/joint/zhouyi/bazi/calculate")
    suspend fun calculate(@Body params: JsonObject): RespDataJavaBean<BirthDayDivinationResultEntity>

    @POST("/joint/zhouyi/bazi/result")
    suspend fun queryResult(@Body params: JsonObject): RespDataJavaBean<BirthDayDivinationResultEntity>

    /** The product that unlocks a result. */
    @POST("/joint/zhouyi/product/info")
    suspend fun productInfo(@Body params: JsonObject): RespDataJavaBean<ZhouYiProductInfoEntity>

    @POST("/joint/zhouyi/luck/today")
    suspend fun todayLuck(@Body params: JsonObject): RespDataJavaBean<TodayLuckInfoEntity>

    @POST("/joint/zhouyi/huangli/today")
    suspend fun todayYiJi(@Body params: JsonObject): RespDataJavaBean<TodayYiJiInfoEntity>

    /** Today's luck for a birth time; without one, for the birth time the user last asked with. */
    @POST("/joint/zhouyi/luck/daily")
    suspend fun dailyLuck(@Body params: JsonObject): RespDataJavaBean<DailyLuckDetailEntity>

    /** Opens an order for the product that unlocks a result; the answer is the order number. */
    @POST("/joint/zhouyi/order/create")
    suspend fun createOrder(@Body params: JsonObject): RespDataJavaBean<String>

    /** Whether the order of a product has been paid. */
    @POST("/joint/zhouyi/order/confirm")
    suspend fun confirmPay(@Body params: JsonObject): RespDataJsonObj
}

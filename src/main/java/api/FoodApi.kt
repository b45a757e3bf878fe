package api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.FoodCategoryEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.CollocationList
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodType
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Takes a Gson JsonObject body, unlike the org.json bodies used by the other APIs.
 */
interface FoodApi {

    /**
     * 饮食数据
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/food/list")
    suspend fun listFood(@Body body: JsonObject): RespDataJavaBean<FoodEntity>

    /** The food categories of the food home page. */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/food/category")
    suspend fun listCategory(@Body body: JsonObject): RespDataJavaBean<List<FoodCategoryEntity>>

    /** One food with its nutrients; the recommended-food variant answers a recipe with its materials. */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/food/detail")
    suspend fun foodDetail(@Body body: JsonObject): RespDataJavaBean<FoodListEntity>

    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/recommend/detail")
    suspend fun recommendFoodDetail(@Body body: JsonObject): RespDataJavaBean<FoodListEntity>

    /** The meals that the food recommendation page has a tab for. */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/recommend/foodTypes")
    suspend fun foodTypes(@Body body: JsonObject): RespDataJavaBean<List<FoodType>>

    /** A fresh pick of up to limit foods for one meal (categoryId). */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/recommend/foods")
    suspend fun recommendFoods(@Body body: JsonObject): RespDataJavaBean<List<FoodListEntity>>

    /** A fresh pick of up to limit food pairings for one meal (categoryId). */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/recommend/collocation")
    suspend fun foodMatches(@Body body: JsonObject): RespDataJavaBean<List<CollocationList>>
}

/*
 * A Retrofit interface whose suspend methods each send one GET or POST to a gateway path. Each
 * returns the RespDataJavaBean wrapper around the answer. POST bodies are built by the caller,
 * mostly as Gson JsonObjects. Every method carries fixed header values. The mine-page, message and
 * topic calls name userId as a common parameter. The NPS calls name app_brandid as a common
 * header, and the diet calls name mail_brandId.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.bean.NpsEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import com.zenvetia.dailystudy.usercenter.entity.HotTopicBean
import com.zenvetia.dailystudy.usercenter.entity.MessageListEntry
import com.zenvetia.dailystudy.usercenter.entity.RecallMsgEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.DailyMenuBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.FoodListBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.RecommendListBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.SportBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The user centre's endpoints: the mine page (its info, credit entry, recommend switch, VIP card,
 * unread count, NPS), the notification settings and message lists, the topic picker, and the diet part (food and sport
 * lists, menus and diet records).
 */
interface FoodService {
    // mine page

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/mine/info")
    suspend fun getMineInfo(@Body body: JsonObject): RespDataJavaBean<MineInfoBean>

    /**
     * The GET calls take no body, so they send only their header values. The credit answer is what
     * the mine tab reads for its enableFlag and integralAmount.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/stApi/sartreApp/credit/isDisplay")
    suspend fun getCreditIsDisplay(): RespDataJavaBean<MineCreditInfoBean>

    /**
     * The answer's value is a bare Boolean for the recommend switch.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/stApi/sartreApp/recommend/switch")
    suspend fun getRecommendSwitch(): RespDataJavaBean<Boolean>

    /**
     * Returns the VIP card's config: its show flag, title, description and button text.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/stApi/sartreApp/mine/vipConfig")
    suspend fun getVipConfig(): RespDataJavaBean<VipShowConfigDataObject>

    /**
     * The answer is a RemindBean; the mine tab reads its msgRemind as the message row's unread
     * count.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/message/remind")
    suspend fun getMessageCount(@Body body: JsonObject): RespDataJavaBean<RemindBean>

    /**
     * This call and the NPS save below use the app_brandid common header, where the mine calls
     * above use userId.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/stApi/sartreApp/nps/list")
    suspend fun reqNpsData(@Body body: JsonObject): RespDataJavaBean<NpsEntity>

    /**
     * The save reports its outcome as a Boolean value.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/stApi/sartreApp/nps/save")
    suspend fun saveNps(@Body body: JsonObject): RespDataJavaBean<Boolean>

    // notifications and messages

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/notification/config/list")
    suspend fun getNotificationConfig(@Body body: JsonObject): RespDataJavaBean<List<NotificationBean>?>

    /**
     * The update answers a single NotificationBean, while the list call answers a nullable list of
     * them.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/notification/config/update")
    suspend fun updateNotificationConfig(@Body body: JsonObject): RespDataJavaBean<NotificationBean>

    /** The message centre: one row a kind of message, with its unread count. */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/message/list")
    suspend fun fetchMessageList(@Body body: JsonObject): RespDataJavaBean<List<MessageListEntry>>

    /**
     * The system message list and the class tip list share the CourseTipEntry answer type and
     * differ only in path.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/message/system/list")
    suspend fun getSystemMessageList(@Body body: JsonObject): RespDataJavaBean<CourseTipEntry>

    /**
     * Class tips are paged through the same body shape that the caller supplies for system
     * messages.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/message/classTip/list")
    suspend fun getClassTipList(@Body body: JsonObject): RespDataJavaBean<CourseTipEntry>

    /**
     * Recalled messages have their own answer type, RecallMsgEntity.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/message/recall/list")
    suspend fun getRecallMsgList(@Body body: JsonObject): RespDataJavaBean<RecallMsgEntity>

    // topics

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/social/topic/selectList")
    suspend fun getSelectTopicList(@Body body: JsonObject): RespDataJavaBean<HotTopicBean>

    // diet

    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/food/search")
    suspend fun getFoodList(@Body body: JsonObject): RespDataJavaBean<FoodListBean>?

    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/sport/list")
    suspend fun getSportsList(@Body body: JsonObject): RespDataJavaBean<SportBean>?

    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/menu/daily")
    suspend fun fetchDailyMenu(@Body body: JsonObject): RespDataJavaBean<DailyMenuBean>

    /**
     * Diet saves reply with a Boolean. Like the other diet calls, its header is written
     * "gateway:1" with no space.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/diet/save")
    suspend fun saveDiet(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Returns the recommendation types as a list of RecommendListBean.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/recommend/typeList")
    suspend fun fetchTypeList(@Body body: JsonObject): RespDataJavaBean<List<RecommendListBean>>

    /**
     * The answer is a MenuEnable: whether menus may be composed, and the price when they may not.
     */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/menu/enable")
    suspend fun fetchMenuEnable(@Body body: JsonObject): RespDataJavaBean<MenuEnable>

    /** Composes the menus the user asked for; the answer is the id of the first one. */
    @Headers("gateway:1", "Unsafe: True", "common_header:mail_brandId")
    @POST("/joint/social/dietitian/menu/compose")
    suspend fun queryIntoMenu(@Body body: JSONObject): RespDataJavaBean<Int>
}

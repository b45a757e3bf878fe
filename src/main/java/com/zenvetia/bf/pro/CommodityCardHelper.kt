package com.zenvetia.bf.pro

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The online live room's service that the live player's model calls by this name: the room's token. */
interface CommodityCardHelper {
    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/live/roomToken")
    suspend fun getToken(@Body params: JSONObject): RespDataJavaBean<SLPLiveRoomDataObject>
}

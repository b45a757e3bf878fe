package com.zenvetia.im.vm

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.im.entity.ComplaintItemEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 投诉相关接口
 */
interface ComplaintApi {

    /**
     * 获取投诉列表
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/problem/list")
    suspend fun listComplaintItems(@Body params: JSONObject): RespDataJavaBean<List<ComplaintItemEntity>>

    /**
     * 保存投诉
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/small/problem/save")
    suspend fun saveComplaint(@Body params: JSONObject): RespDataJavaBean<Boolean>
}

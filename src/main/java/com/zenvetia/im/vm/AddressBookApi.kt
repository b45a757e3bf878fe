/*
 * Declares two suspend Retrofit POST calls that each send a Gson JsonObject body and return a
 * RespDataJavaBean wrapping a list of AddressBookEntity, so callers must run them from a
 * coroutine.
 */
package com.zenvetia.im.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.im.entity.AddressBookEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 通讯录（联系人）接口
 */
interface AddressBookApi {

    /**
     * 获取腾讯IM的群成员
     */
    @Headers(
        "gateway: 1",
        "Unsafe: True",
        "common_params: brandId,userId,painting"
    )
    /**
     * Unlike listContacts, this call declares common_params naming brandId, userId and painting
     * instead of common_header:mail_brandId.
     */
    @POST("/live/tencentApi/imGroupUser/list")
    suspend fun listImGroupUsers(@Body params: JsonObject): RespDataJavaBean<List<AddressBookEntity>>

    /**
     * 获取联系人列表
     */
    @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    @POST("/stApi/sartreApp/contacts/list")
    suspend fun listContacts(@Body params: JsonObject): RespDataJavaBean<List<AddressBookEntity>>
}

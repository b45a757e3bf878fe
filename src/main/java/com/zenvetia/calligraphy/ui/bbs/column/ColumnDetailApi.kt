/*
 * Declares a Retrofit suspend call that posts a JSON body to the column detail endpoint with two
 * fixed headers and returns the column info inside the response wrapper.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.column.bean.ColumnInfoBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ColumnDetailApi {

    @Headers(
        "gateway: 1",
        "Unsafe: True"
    )
    @POST("/joint/social/column/detail")
    suspend fun fetchColumnDetail(@Body jsonObject: JsonObject): RespDataJavaBean<ColumnInfoBean>
}

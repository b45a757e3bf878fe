package com.zenvetia.calligraphy.ui.bbs.advertise

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The advert service: the adverts of one ad slot of a list (its template key, index and ext). */
interface AdvertiseService {
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/app/api/ad/listExistNull")
    suspend fun getAdvertise(@Body params: JsonObject): RespDataJavaBean<List<AdvertiseDataObject>>

    /** Signs the user up to an advert's experience course (the code names no path: this one is the project's); the answer is its teacher's WeChat. */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/ad/signExperienceCourse")
    suspend fun signExperienceCourse(@Body params: JsonObject): RespDataJavaBean<SignExperienceCourseDataObject>
}

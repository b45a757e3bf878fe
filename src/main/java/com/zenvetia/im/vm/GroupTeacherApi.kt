/*
 * Declares suspend Retrofit POST calls that send a Gson JsonObject body and return group or
 * class-teacher lists inside a RespDataJavaBean.
 */
package com.zenvetia.im.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.im.entity.GroupListEntity
import com.zenvetia.im.entity.TeacherListEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 群组和老师接口
 */
interface GroupTeacherApi {

    /**
     * 获取群列表
     */
    @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    /**
     * Shares its gateway, Unsafe and common_header:mail_brandId headers with listClassTeachers and
     * AddressBookApi.listContacts.
     */
    @POST("/stApi/sartreApp/groups/list")
    suspend fun listGroups(@Body params: JsonObject): RespDataJavaBean<List<GroupListEntity>>

    /**
     * 获取班级老师列表
     */
    @Headers(
        "gateway:1",
        "Unsafe: True",
        "common_header:mail_brandId"
    )
    /**
     * Same body and headers as listGroups; only the path and element type differ.
     */
    @POST("/stApi/sartreApp/classTeacher/list")
    suspend fun listClassTeachers(@Body params: JsonObject): RespDataJavaBean<List<TeacherListEntity>>
}

/*
 * Loads one page of prime posts for the current user and maps each entity to a PostListViewObject.
 * On page 1 the raw entities are also written to Parcel bytes, Base64-encoded and saved under a
 * fixed key through MessageHelper. Only the request is inside the try, so network errors become an
 * error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.os.Parcel
import android.util.Base64
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.utils.MessageHelper

suspend fun choicePostListCall(
    url: String,
    page: Int,
    pageSize: Int,
    skuType: String?,
    courseType: String?
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val json = JsonObject()
    json.addProperty("userId", UserManager.userId().get())
    json.addProperty("page", page)
    json.addProperty("pageSize", pageSize)
    // skuType is added only when non-null, while courseType below is added even when null.
    if(skuType!=null){
        json.addProperty("skuType", skuType)
    }
    json.addProperty("courseType", courseType)
    val data = try {
        // An empty url uses the default endpoint, and any other value is passed to the request.
        if(url.isEmpty()){
            ApiServiceFactory.create(PaintingApiService::class.java).queryPrimePosts(json)
        }else{
            ApiServiceFactory.create(PaintingApiService::class.java).queryPrimePosts(json, url)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    if (1 == page) {
        // First page: store the list as comma-joined Base64-encoded parcels
        val stringId = data.value?.list?.joinToString(",") {
            val internalParcel = Parcel.obtain()
            it.writeToParcel(internalParcel, 0)
            val marshall = internalParcel.marshall()
            internalParcel.recycle()
            Base64.encodeToString(marshall, Base64.DEFAULT)
        }
        MessageHelper.save(
            AppRuntime.getInstance().getContext(),
            "/joint/social/task/choiceList",
            stringId
        )
    }
    return RespDataJavaBean(
        data.code, data.msg, PageResponseDataObject.convert(data.value) { PostListViewObject.fromEntity(it)!! }
    )
}

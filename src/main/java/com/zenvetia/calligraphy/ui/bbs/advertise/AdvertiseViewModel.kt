package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService

/** The adverts of an ad position, as the advert service lists them. */
class AdvertiseViewModel : ViewModel() {

    /** The position's adverts; a failed request gives null, as it gives no advert. */
    suspend fun loadAdPlan(position: AdPosition, skuId: String?): List<AdvertiseDataObject>? =
        requestAdvertises(position, skuId)

    /** loadAdPlan's answer, for an observer. */
    suspend fun getAdvertise(position: AdPosition, skuId: String?): LiveData<List<AdvertiseDataObject>?> =
        MutableLiveData(loadAdPlan(position, skuId))

    /** Signs up to the advert's experience course; a failed request answers as an error bean. */
    suspend fun signExperienceCourse(advertise: AdvertiseDataObject): RespDataJavaBean<SignExperienceCourseDataObject> = try {
        ZenvetiaService.create(AdvertiseService::class.java).signExperienceCourse(JsonObject().apply {
            addProperty("adId", advertise.id)
            addProperty("experienceCourseId", advertise.experienceCourseId)
        })
    } catch (e: Exception) {
        RespDataJavaBeanError(e.message ?: "", e)
    }

    companion object {
        /** Opens where the advert leads, as a tap on it in an ad view does. */
        fun showAdvertise(context: Context, advertise: AdvertiseDataObject) =
            ADView.handleAdClick(advertise, null, context, null)

        /** ext: further keys of the request's ext, such as the evaluation an advert goes with. */
        suspend fun requestAdvertises(position: AdPosition, skuId: String?, ext: Map<String, Any> = emptyMap()): List<AdvertiseDataObject>? {
            val body = JsonObject().apply {
                // The enum constant's name is the template key.
                addProperty("templateKey", position.type)
                add("ext", JsonObject().apply {
                    skuId?.let { addProperty("skuId", it) }
                    ext.forEach { (key, value) -> addProperty(key, value.toString()) }
                })
            }
            return try {
                ZenvetiaService.create(PaintingApiService::class.java).listAdvertises(body).data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

package com.zenvetia.calligraphy.ui.bbs.advertise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The adverts of an ad position, as the advert service lists them. */
class AdvertiseViewModel : ViewModel() {

    /** The position's adverts; a failed request gives null, as it gives no advert. */
    suspend fun loadAdPlan(position: AdPosition, skuId: String?): List<AdvertiseDataObject>? {
        val body = JsonObject().apply {
            // The enum constant's name is the template key.
            addProperty("templateKey", position.type)
            add("ext", JsonObject().apply { skuId?.let { addProperty("skuId", it) } })
        }
        return try {
            ZenvetiaService.create(AdvertiseApi::class.java).listAdvertises(body).data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** loadAdPlan's answer, for an observer. */
    suspend fun getAdvertise(position: AdPosition, skuId: String?): LiveData<List<AdvertiseDataObject>?> =
        MutableLiveData(loadAdPlan(position, skuId))

    interface AdvertiseApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
        @POST("/joint/app/api/ad/listExistNull")
        suspend fun listAdvertises(@Body params: JsonObject): RespDataJavaBean<List<AdvertiseDataObject>>
    }
}

package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The paid health services: whether the payment of a product has gone through. */
class HealthEvaluationViewModel : ViewModel() {
    interface EvaluationApi {
        /** Whether the user's order of the product sku has been paid. */
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/order/confirm")
        suspend fun confirmPayment(@Body body: JsonObject): RespDataJavaBean<Boolean>
    }

    private val api get() = DefaultApiRetrofit.create(EvaluationApi::class.java)

    /** Asks the server whether productSkuId is paid for; onPaid runs only when it is. */
    fun confirmPayment(productSkuId: Int, onPaid: () -> Unit) {
        viewModelScope.launch {
            val paid = try {
                api.confirmPayment(JsonObject().apply { addProperty("productSkuId", productSkuId) }).let { it.isSuccess() && it.value == true }
            } catch (e: Exception) {
                false
            }
            if (paid) onPaid()
        }
    }
}

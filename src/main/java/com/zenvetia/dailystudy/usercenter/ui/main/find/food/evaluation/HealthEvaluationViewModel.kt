package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationItemEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationResultEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationResultScoreEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The paid health services: whether the payment of a product has gone through; a member's result
 * of an evaluation, its score bands and the other evaluations; the order that buys an evaluation.
 */
class HealthEvaluationViewModel : ViewModel() {
    interface EvaluationApi {
        /** Whether the user's order of the product sku has been paid. */
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/order/confirm")
        suspend fun confirmPayment(@Body body: JsonObject): RespDataJavaBean<Boolean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/evaluation/result")
        suspend fun evaluationResult(@Body body: JsonObject): RespDataJavaBean<EvaluationResultEntity>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/evaluation/list")
        suspend fun evaluationList(@Body body: JsonObject): RespDataJavaBean<List<EvaluationItemEntity>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/evaluation/scoreList")
        suspend fun scoreList(@Body body: JsonObject): RespDataJavaBean<List<EvaluationResultScoreEntity>>

        /** Creates the order of an evaluation; the answer is the order's id. */
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/order/create")
        suspend fun createOrder(@Body body: JsonObject): RespDataJavaBean<String>
    }

    private val api get() = DefaultApiRetrofit.create(EvaluationApi::class.java)

    private val evaluationResult = MutableLiveData<EvaluationResultEntity?>()
    private val evaluationList = MutableLiveData<List<EvaluationItemEntity>?>()
    private val orderId = MutableLiveData<String?>()

    fun getEvaluationResult(): LiveData<EvaluationResultEntity?> = evaluationResult
    fun getEvaluationList(): LiveData<List<EvaluationItemEntity>?> = evaluationList
    fun getOrderId(): LiveData<String?> = orderId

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

    /** The result of the evaluation (questionnaire id) for the user's default member, and the other evaluations. */
    fun loadEvaluationResult(id: Int) {
        refreshEvaluationResult(id, null, null)
        viewModelScope.launch {
            evaluationList.value = request { api.evaluationList(JsonObject().apply { addProperty("questionnaireId", id) }) }
        }
    }

    /** The evaluations of a product (skuId); a failed request lists none. */
    fun loadSkuEvaluations(skuId: Int) {
        viewModelScope.launch {
            evaluationList.value = request { api.evaluationList(JsonObject().apply { addProperty("skuId", skuId) }) }
        }
    }

    /** The result of the evaluation for a member, as the order (if any) bought it; a failed request shows none. */
    fun refreshEvaluationResult(id: Int, memberId: Int?, orderId: String?) {
        viewModelScope.launch {
            evaluationResult.value = request {
                api.evaluationResult(JsonObject().apply {
                    addProperty("questionnaireId", id)
                    memberId?.let { addProperty("memberId", it) }
                    orderId?.let { addProperty("orderId", it) }
                })
            }
        }
    }

    /** The evaluation's score bands, lowest first; null when they cannot be had. */
    fun loadScoreList(id: Int, onLoaded: (List<EvaluationResultScoreEntity>?) -> Unit) {
        viewModelScope.launch {
            onLoaded(request { api.scoreList(JsonObject().apply { addProperty("questionnaireId", id) }) })
        }
    }

    /** Orders the evaluation; getOrderId answers with the order's id (null when it failed). */
    fun createOrder(id: Int, productId: Int, skuId: Int) {
        viewModelScope.launch {
            orderId.value = request {
                api.createOrder(JsonObject().apply {
                    addProperty("questionnaireId", id)
                    addProperty("productId", productId)
                    addProperty("productSkuId", skuId)
                })
            }
        }
    }

    private suspend fun <T> request(call: suspend () -> RespDataJavaBean<T>): T? = try {
        call().let { if (it.isSuccess()) it.value else null }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

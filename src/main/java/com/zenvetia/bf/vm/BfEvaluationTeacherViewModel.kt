/*
 * Fetches the star-rating reasons and sends a teacher evaluation, both through a Retrofit service
 * created per call. The list load runs in viewModelScope and publishes into one LiveData that two
 * getters expose. Submitting is a suspend call that answers its caller directly instead of through
 * LiveData.
 */
package com.zenvetia.bf.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.UserUtils
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.bf.entity.EvaluateTeacherEntity
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BfEvaluationApi {
    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/evaluate/teacherTabs")
    suspend fun getTeacherTabs(@Body params: JsonObject): RespDataJavaBean<List<EvaluateTeacherEntity>>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/evaluate/submit")
    suspend fun submit(@Body params: JsonObject): RespDataJavaBean<Any>
}

/**
 * The teacher evaluation of a lesson (portrait and landscape dialogs): the reasons offered for each
 * star count, and the learner's evaluation sent to the server.
 */
class BfEvaluationTeacherViewModel : ViewModel() {

    private val evaluateTeacherList = MutableLiveData<List<EvaluateTeacherEntity>>()

    private fun api() = ZenvetiaService.create(BfEvaluationApi::class.java)

    /** Entry n - 1 holds the reasons for n stars. */
    fun getEvaluateTeacherList(): LiveData<List<EvaluateTeacherEntity>> = evaluateTeacherList

    /**
     * Returns the same LiveData as getEvaluateTeacherList.
     */
    fun teachers(): LiveData<List<EvaluateTeacherEntity>> = evaluateTeacherList

    fun loadEvaluateTeacherList() {
        viewModelScope.launch {
            val resp = try {
                // No field is sent with this request.
                api().getTeacherTabs(JsonObject())
            } catch (e: Exception) {
                null
            }
            // A failed or refused load keeps the previous list; a success with no value gives an
            // empty one.
            if (resp != null && resp.isSuccess) {
                evaluateTeacherList.value = resp.value ?: emptyList()
            }
        }
    }

    /**
     * Does the same loading as loadEvaluateTeacherList, under another name.
     */
    fun loadData() = loadEvaluateTeacherList()

    /** Sends the evaluation; true once the server took it, false when it refused or failed. */
    suspend fun submitEvaluation(
        classId: String?,
        teacherId: String?,
        evaSource: Int,
        teachingTypeId: Int,
        CourseId: Int,
        comment: String,
        reason: String,
        studioEvaluation: Int,
        classType: Int
    ): Boolean = try {
        // Only isSuccess decides the result; the answer's value is ignored.
        api().submit(JsonObject().apply {
            // The user id is read from the app context when the evaluation is sent.
            addProperty("userId", UserUtils.getUserId(AppRuntime.getInstance().getContext()))
            addProperty("classId", classId)
            addProperty("teacherId", teacherId)
            addProperty("evaSource", evaSource)
            addProperty("teachingTypeId", teachingTypeId)
            // The CourseId parameter goes out as the courseId field.
            addProperty("courseId", CourseId)
            addProperty("comment", comment)
            addProperty("reason", reason)
            addProperty("studioEvaluation", studioEvaluation)
            addProperty("classType", classType)
        }).isSuccess
    } catch (e: Exception) {
        // Any exception, such as a network failure, gives false, so callers see it the same way as
        // a refusal.
        false
    }

    /**
     * Passes its arguments unchanged to submitEvaluation.
     */
    suspend fun submitTeacherEvaluation(
        classId: String?, teacherId: String?, evaSource: Int, teachingTypeId: Int, courseId: Int,
        comment: String, reason: String, studioEvaluation: Int, classType: Int
    ) = submitEvaluation(classId, teacherId, evaSource, teachingTypeId, courseId, comment, reason, studioEvaluation, classType)
}

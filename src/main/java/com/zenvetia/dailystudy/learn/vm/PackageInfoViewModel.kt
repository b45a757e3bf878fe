/*
 * Sends a sign-up request for one id and turns the reply into an ApiResult. The network call runs
 * on the IO dispatcher, and any thrown exception is wrapped in an error bean, so toResult always
 * gets a bean to convert.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import model.ApiResult as Result
import app.network2.ZenvetiaService
import api.StudyApi
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageInfoViewModel(application: Application) : AndroidViewModel(application) {

    private suspend fun reqSignUpDrainageExperience(jsonObject: JsonObject): RespDataJavaBean<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val response = ZenvetiaService.create(StudyApi::class.java).signUpDrainageExperience(jsonObject)
                response
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is not rethrown; the caller learns of it only through this error
                // bean, which carries the message and the exception.
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
    }

    suspend fun signUpDrainageExperience(id: Int): Result<Boolean> {
        val requestBody = JsonObject().apply {
            addProperty("id", id)
        }
        val respBody: RespDataJavaBean<Boolean> = reqSignUpDrainageExperience(requestBody)
        return CommonUtils.toResult(respBody)
    }


}

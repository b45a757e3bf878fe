/*
 * Fetches the teacher QR code for an order number through Retrofit and publishes it in a LiveData.
 * loadTeacherQrInfo launches in viewModelScope, runs the request on the IO dispatcher and writes
 * the outcome back on the main thread.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.TeacherQrCodeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class PaySuccessViewModel(application: Application) : AndroidViewModel(application) {

    private val _qrCodeLiveData = MutableLiveData<TeacherQrCodeBean>()

    val qrCodeLiveData: LiveData<TeacherQrCodeBean>
        get() = _qrCodeLiveData

    private suspend fun  getTeacherQrInfoReq(orderNo:String) : TeacherQrCodeBean? {
        return withContext(Dispatchers.IO){
            try {
                val result= ZenvetiaService.create(TeacherQrCodeApi::class.java).getTeacherQrCode(orderNo)
                when {
                    // If data is null on a successful reply, !! throws a NullPointerException,
                    // which the catch below also turns into null.
                    result.isSuccess -> result.data!!//请求成功
                    else -> null //请求失败
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null //网络请求异常
            }
        }
    }

    fun loadTeacherQrInfo(orderNo:String) {
        viewModelScope.launch {
            val result = getTeacherQrInfoReq(orderNo)
            // A failed or thrown request stores null here, so observers receive null instead of
            // keeping the last value.
            _qrCodeLiveData.value = result
        }
    }


    interface TeacherQrCodeApi{

        /**
         * Both headers are sent with every call of this method.
         */
        @Headers("gateway: 1","Unsafe: True")
        @GET("/joint/app/api/groupTeacherQrCode/getByOderNo")
        suspend fun getTeacherQrCode(@Query("orderNo") orderNo: String): RespDataJavaBean<TeacherQrCodeBean>
    }
}

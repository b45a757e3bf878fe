/*
 * Looks up a group's site id and leaves a quick group chat through GroupInterface. Each request
 * runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the ViewModel is cleared.
 * A found site id is published through siteId LiveData. The result of leaving the group goes to
 * the caller's callback on the main thread.
 */
package com.tencent.qcloud.tuikit.tuigroup.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as RetrofitManager

class GroupViewModel(application: Application) : AndroidViewModel(application) {


    private val _siteId = MutableLiveData<Int>()
    val siteId: LiveData<Int>
        get() = _siteId

    fun getSiteIdByGroupId(groupId:String) {
        viewModelScope.launch {
            val resultRes = withContext(Dispatchers.IO) {
                try {
                    val param = JsonObject().apply {
                        addProperty("imGroupId", groupId)
                    }
                    RetrofitManager.create(GroupInterface::class.java).getSiteIdByGroupId(
                        param
                    )
                } catch (e: Exception) {
                    // On failure this block returns an error object instead of an Int, so the
                    // check below drops it and siteId keeps whatever value it already had.
                    RespDataJsonObjError("网络请求异常", e)
                }
            }
            if (resultRes is Int) {
                _siteId.value = resultRes
            }
        }
    }

    fun quickGroup(imGroupId:String, callback:((Boolean)->(Unit))){
        viewModelScope.launch {
            val resultRes = withContext(Dispatchers.IO) {
                try {
                    val param = JsonObject().apply {
                        addProperty("imGroupId", imGroupId)
                    }
                    RetrofitManager.create(GroupInterface::class.java).exitGroup(
                        param
                    )
                } catch (e: Exception) {

                    RespDataInnerJavaBeanError("网络请求异常", e)
                }
            }
            // A failed request returns the error bean, so the callback still runs exactly once
            // with that bean's isSuccess.
            callback.invoke(resultRes.isSuccess)
        }
    }
}

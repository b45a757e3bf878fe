/*
 * Sends an add-friend request for a contact off the main thread and, if the response reports
 * success, clears the contact's needAddFriend flag and saves it under the need_add_friend key.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.bean.ContactBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import store.DataStore
import app.network2.ZenvetiaService as ServiceCreator

class ImViewModel : ViewModel() {

    fun addFriends(item: ContactBean) {
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and the state update below resumes in
            // viewModelScope.
            val result = withContext(Dispatchers.IO) {
                try {
                    val requestParams = JsonObject().apply {
                        addProperty("helloId", item.helloId)
                        addProperty("toUserId", item.bfUserId)
                    }
                    ServiceCreator.create(IMLogicNet::class.java).addFriend(requestParams)
                } catch (e: Exception) {
                    // A caught exception becomes an error response, so failures reach the success
                    // check as a value.
                    RespDataInnerJavaBeanError<String>("网络请求异常", e)
                }
            }
            if (result.isSuccess) {
                item.needAddFriend = false
                DataStore.getInstance().put("need_add_friend", item)
            }
        }
    }

}

package com.zenvetia.dailystudy.usercenter.ui.main.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import com.zenvetia.dailystudy.usercenter.entity.RecallMsgEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each list has its own LiveData. A failed request or an unsuccessful envelope posts a page without
 * a list.
 */
class CourseTipViewModel : ViewModel() {


    val systemMessages = MutableLiveData<CourseTipEntry>()
    private val classTips = MutableLiveData<CourseTipEntry>()
    val recallMsgs = MutableLiveData<RecallMsgEntity>()
    private val apiService: FoodService = DefaultApiRetrofit.create5(FoodService::class.java)

    fun loadSystemMessageList(page: Int, msgType: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("msgType", msgType)
                addProperty("pageNum", page)
                // Page size is fixed at 10 and the page number is sent as given.
                addProperty("pageSize", 10)
            }

            try {
                val envelope = apiService.getSystemMessageList(requestData)
                if (envelope.isSuccess()) {
                    // postValue is needed because this runs on the IO dispatcher; setValue would
                    // throw off the main thread.
                    systemMessages.postValue(envelope.value)
                    return@launch
                }
            } catch (e: Exception) {
                // a failed request is told as an unsuccessful envelope is, below
            }
            // A failure posts a page without a list that still has a next one, so the screen ends
            // its refresh or load-more and asks for the same page again.
            systemMessages.postValue(CourseTipEntry().apply { hasNextPage = true })
        }
    }

    fun getApiService(): FoodService = apiService

    fun getClassTipList(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                // Same request shape as loadSystemMessageList, with the message type fixed to class
                // reminders.
                addProperty("msgType", "CLASS_REMIND")
                addProperty("pageNum", page)
                addProperty("pageSize", 10)
            }

            try {
                val envelope = apiService.getClassTipList(requestData)
                if (envelope.isSuccess()) {
                    classTips.postValue(envelope.value)
                    return@launch
                }
            } catch (e: Exception) {
                // a failed request is told as an unsuccessful envelope is, below
            }
            // A failure posts a page without a list that still has a next one, so the screen ends
            // its refresh or load-more and asks for the same page again.
            classTips.postValue(CourseTipEntry().apply { hasNextPage = true })
        }
    }

    fun getClassTips(): LiveData<CourseTipEntry> = classTips


    fun loadRecallMsgList(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                // Unlike the other two requests, this one sends no msgType.
                addProperty("pageNum", page)
                addProperty("pageSize", 10)
            }

            try {
                val envelope = apiService.getRecallMsgList(requestData)
                if (envelope.isSuccess()) {
                    recallMsgs.postValue(envelope.value)
                    return@launch
                }
            } catch (e: Exception) {
                // a failed request is told as an unsuccessful envelope is, below
            }
            // A failure posts a page without a list that is not the last, so the screen ends its
            // refresh or load-more and asks for the same page again.
            recallMsgs.postValue(RecallMsgEntity())
        }
    }
}

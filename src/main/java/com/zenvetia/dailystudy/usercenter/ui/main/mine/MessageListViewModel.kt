/*
 * Fetches the message list for the signed-in user on the IO dispatcher and exposes it as read-only
 * LiveData. Every outcome posts a value, either the new list, the current list or an empty list,
 * so the observer always runs and can end a refresh.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.entity.MessageListEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.retrofit.DefaultApiRetrofit
import app.userinfo.UserManager

class MessageListViewModel : ViewModel() {
    val api = DefaultApiRetrofit.create(FoodService::class.java)
    private val messageListData = MutableLiveData<List<MessageListEntry>>()
    val messageList: LiveData<List<MessageListEntry>>
        get() = messageListData

    fun loadMessages() {
        // Because the work runs off the main thread, results are delivered with postValue and not
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            JsonObject().apply {
                // The request body is a JSON object that holds only the current userId.
                addProperty("userId", UserManager.getInstance().userId)
            }.let {
                try {
                    api.fetchMessageList(it).apply {
                        // A failed or empty-data response re-posts the current list (or an empty
                        // one), so the screen keeps its current state and the refresh finishes.
                        if (this.isSuccessDataNotNull()) {
                            messageListData.postValue(value)
                        } else {
                            messageListData.postValue(messageListData.value ?: ArrayList())
                        }
                    }
                } catch (e: Exception) {
                    // An exception posts an empty list, which brings up the empty view. A
                    // non-success response instead keeps the current list.
                    messageListData.postValue(ArrayList())
                }
            }
        }
    }
}

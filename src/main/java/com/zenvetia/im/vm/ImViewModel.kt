/*
 * Holds three LiveData streams for the page. The first is the teacher list, fetched from the
 * server when loadTeacherList is called. The second is the first page of IM conversations, fetched
 * once at creation. The third takes batches of new or changed conversations pushed by the SDK
 * listener. The listener is registered in init and removed in onCleared, so it lives as long as
 * the view model. getSessionByUserId searches only the initial load, not the pushed batches.
 */
package com.zenvetia.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceCreator
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import com.zenvetia.im.entity.TeacherListEntity
import com.zenvetia.im.service.IMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The teachers page: the class teachers from the server, and the IM conversations that show each
 * teacher's last message and unread count (the ones loaded at start, then each new or changed one).
 */
class ImViewModel : ViewModel() {
    /**
     * null rather than empty marks a failed load.
     */
    private val teacherLiveData = MutableLiveData<List<TeacherListEntity>?>()
    private val sessionLiveData = MutableLiveData<List<ConversationInfo>>()
    private val newConversationLiveData = MutableLiveData<List<ConversationInfo>>()

    /**
     * Callbacks use postValue, so they may come on any thread. New and changed conversations share
     * one stream, and posts that arrive close together can merge, leaving only the last batch
     * observed.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = post(conversationList)

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = post(conversationList)

        private fun post(conversationList: List<V2TIMConversation>) =
            newConversationLiveData.postValue(ConversationUtils.convertV2TIMConversationList(conversationList))
    }

    init {
        IMManager.registerConversationListener(conversationListener)
        // Loads at most 100 conversations from offset 0, once. Only success is handled, so after a
        // failure this stream stays without a value.
        IMManager.getConversationList2(100, 0, object : IUIKitCallback<MutableList<ConversationInfo>>() {
            override fun onSuccess(data: MutableList<ConversationInfo>) = sessionLiveData.postValue(data)
        })
    }

    override fun onCleared() {
        IMManager.unregisterConversationListener(conversationListener)
    }

    fun getTeacherLiveData(): LiveData<List<TeacherListEntity>?> = teacherLiveData

    fun getSessionLiveData(): LiveData<List<ConversationInfo>> = sessionLiveData

    fun getNewConversationLiveData(): LiveData<List<ConversationInfo>> = newConversationLiveData

    /** A failed request leaves no teachers, so the page shows its empty state. */
    fun loadTeacherList() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching turns any exception into null, which the next step treats like an
                // unsuccessful reply.
                runCatching {
                    val params = JsonObject().apply { addProperty("userId", UserManager.userId.get()) }
                    ServiceCreator.create(GroupTeacherApi::class.java).listClassTeachers(params)
                }.getOrNull()
            }
            // Set with value on the main thread once the IO work returns. Example: a reply that is
            // not a success gives null even if it carries data.
            teacherLiveData.value = if (result != null && result.isSuccess) result.data else null
        }
    }

    /** The loaded conversation held with this IM user, if any. */
    fun getSessionByUserId(userId: String): ConversationInfo? =
        sessionLiveData.value?.firstOrNull { it.id == userId }
}

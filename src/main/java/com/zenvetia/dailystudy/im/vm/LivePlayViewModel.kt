package com.zenvetia.dailystudy.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceCreator
import app.userinfo.UserManager
import com.zenvetia.im.entity.ComplaintItemEntity
import com.zenvetia.im.vm.ComplaintApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The complaint page of a chat group or a live room: the reasons to choose from, and the complaint sent. */
class LivePlayViewModel : ViewModel() {
    private val complaintItems = MutableLiveData<List<ComplaintItemEntity>?>()
    private val submitResult = MutableLiveData<Boolean>()

    fun getComplaintItems(): LiveData<List<ComplaintItemEntity>?> = complaintItems

    fun getSubmitResult(): LiveData<Boolean> = submitResult

    /** A failed request posts null, which the page reports. */
    fun loadComplaintItems() {
        viewModelScope.launch {
            val result = request { listComplaintItems(JSONObject()) }
            complaintItems.value = if (result != null && result.isSuccess) result.data else null
        }
    }

    /** type is GROUP or LIVINGROOM; liveId is the room's, 0 for a group. */
    fun submitComplaint(problemId: Int, content: String, type: String, liveId: Int) {
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("userId", UserManager.userId.get())
                put("problemId", problemId)
                put("content", content)
                put("type", type)
                put("liveId", liveId)
            }
            val result = request { saveComplaint(params) }
            submitResult.value = result != null && result.isSuccess
        }
    }

    private suspend fun <T> request(call: suspend ComplaintApi.() -> T): T? = withContext(Dispatchers.IO) {
        runCatching { ServiceCreator.create(ComplaintApi::class.java).call() }.getOrNull()
    }
}

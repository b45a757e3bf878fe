/*
 * loadDeposit fetches on viewModelScope, with a new MyOrderApi each call, and sets the result into
 * the LiveData that deposit() exposes read-only.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderApi
import kotlinx.coroutines.launch

/** The deposit of a class (classId, liveId); a failed request leaves the page as it was. */
class DepositDetailViewModel : ViewModel() {
    private val depositData = MutableLiveData<DepositDetailEntity?>()

    fun deposit(): LiveData<DepositDetailEntity?> = depositData

    fun loadDeposit(classId: Int, liveId: Int) {
        // The launch is cancelled with the ViewModel, so a late answer is dropped.
        viewModelScope.launch {
            val result = try {
                ZenvetiaService.create(MyOrderApi::class.java).depositDetail(JsonObject().apply {
                    addProperty("classId", classId)
                    addProperty("liveId", liveId)
                })
            } catch (e: Exception) {
                // Any exception, including a network one, is only logged and becomes null.
                e.printStackTrace()
                null
            }
            // A success without data is skipped too, so an earlier deposit stays shown.
            if (result != null && result.isSuccessDataNotNull) depositData.value = result.value
        }
    }
}

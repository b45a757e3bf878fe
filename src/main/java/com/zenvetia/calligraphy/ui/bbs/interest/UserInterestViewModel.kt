package com.zenvetia.calligraphy.ui.bbs.interest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import kotlinx.coroutines.launch

/**
 * The user's interests for HomeActivity and UserInterestSelectActivity. The program names no
 * server path for reading or saving them, so both calls fail as requests that could not be made
 * (as RetrofitService's unserved calls do): HomeActivity then goes on to its ads, and the screen
 * keeps the list it was opened with.
 */
class UserInterestViewModel : ViewModel() {

    private val _interestData = MutableLiveData<UserInterestBean?>()
    val interestData: LiveData<UserInterestBean?> = _interestData

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    suspend fun getUserInterest(): RespBase<UserInterestBean> = unserved()

    fun loadInterests() {
        viewModelScope.launch {
            val resp = getUserInterest()
            _interestData.value = if (resp.isSuccessDataNotNull()) resp.value else null
        }
    }

    fun submitInterests(skuIds: Set<Int>) {
        viewModelScope.launch {
            _submitResult.value = unserved<Boolean>().let { it.isSuccess && it.value == true }
        }
    }

    private fun <T> unserved(): RespBase<T> = RespJavaBeanError(
        AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
}

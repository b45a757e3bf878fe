/*
 * Fetches one class's detail in viewModelScope on each start call. A success value goes to
 * detailLiveData, and a failure message goes to errorLiveData, as an empty string when the message
 * is null.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

class TeacherIntroViewModel(private val repo: BbsApiService): BBSBaseViewModel(repo) {
    val detailLiveData = MutableLiveData<TaskDetailDataObject>()

    fun start(classId: Int) {
        viewModelScope.launch {
            val detailResp = repo.requestTaskDetailInfo(classId)
            if (detailResp.isSuccess) {
                detailLiveData.value = detailResp.value
            } else {
                errorLiveData.postValue(detailResp.error ?: "")
            }
        }
    }
}

package com.zenvetia.calligraphy.ui.bbs.mywork

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

/**
 * The tabs of the my-work screen (MyHomeWorkActivity): one per work type the server lists. A failed
 * request shows its message and leaves the tabs as they were.
 */
class MyWorkTabViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {

    private val workTypes = MutableLiveData<List<MyWorkTypeDataObject>>()

    fun getWorkTypes(): MutableLiveData<List<MyWorkTypeDataObject>> = workTypes

    fun requestWorkTypes() {
        viewModelScope.launch {
            val resp = repo.requestMyWorkTypes()
            if (resp.isSuccessDataNotNull()) {
                workTypes.value = resp.value
            } else {
                toastMessage.value = resp.error
            }
        }
    }
}

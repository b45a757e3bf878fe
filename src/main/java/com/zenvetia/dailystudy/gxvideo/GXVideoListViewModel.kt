/*
 * Keeps a private LiveData slot for an API result that carries a list of VideoInfo entries.
 */
package com.zenvetia.dailystudy.gxvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ApiResult as Result
import app.data.model.VideoInfo

class GXVideoListViewModel : ViewModel() {
    private val videoList: MutableLiveData<Result<List<VideoInfo>>> = MutableLiveData()
}

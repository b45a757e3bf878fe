package com.zenvetia.calligraphy.ui.bbs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the community's view models: holds the BBS service and the two signals every screen
 * binds (bindActivityViewModel / bindFragmentViewModel): a message to toast and a request to
 * close the page. Errors are posted as messages to toast.
 */
open class BBSBaseViewModel(private val repo: BbsApiService) : ViewModel() {

    val api: BbsApiService get() = repo

    val repository: BbsApiService get() = repo

    fun getApiService(): BbsApiService = repo

    fun getRepo(): BbsApiService = repo

    @get:JvmName("toastMessageData")
    val toastMessage = MutableLiveData<String>()

    fun getToastMessage(): MutableLiveData<String> = toastMessage

    val toastMsg: MutableLiveData<String> get() = toastMessage

    val errorMessage: MutableLiveData<String> get() = toastMessage

    val errorData: MutableLiveData<String> get() = toastMessage

    fun errorData(): MutableLiveData<String> = toastMessage

    val errorLiveData: MutableLiveData<String> get() = toastMessage

    fun errorLiveData(): MutableLiveData<String> = toastMessage

    val finishPage = MutableLiveData<Boolean>()
}

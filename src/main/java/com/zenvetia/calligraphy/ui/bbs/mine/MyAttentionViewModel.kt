/*
 * Supplies list pages and follow actions for the following/follower screen, on top of
 * MinePageViewModel's paging. fetchPage produces each page on the IO dispatcher through
 * ApiServiceFactory. Follow and unfollow go through a lazily created BbsApiService instead. A
 * failed page fetch becomes an error response rather than a thrown exception.
 */
package com.zenvetia.calligraphy.ui.bbs.mine

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.BbsApiProvider
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.bbs.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.network2.ZenvetiaService as ApiServiceFactory

class MyAttentionViewModel(application: Application) : MinePageViewModel<AttentionBean>(application){

    private val repository: BbsApiService by lazy { BbsApiProvider.create(application) }

    /**
     * Any Exception from the request is caught and wrapped in RespDataJavaBeanError, together with
     * a localized network-error message and the cause. This way the paging base always receives a
     * response value.
     */
    override suspend fun fetchPage(params: JsonObject): RespDataJavaBean<PageWrapper<List<AttentionBean>>> =
        withContext(Dispatchers.IO) {
            try {
                ApiServiceFactory.create(MineApiService::class.java).getAttentionList(params)
            } catch (e: Exception) {
                RespDataJavaBeanError(AppContextHolder.app.getString(R.string.MyAttentionViewModel_string_network_error)
                ,e)
            }
        }

    /**
     * Fire-and-forget: the call runs in viewModelScope, so it is cancelled when the ViewModel is
     * cleared, and its result is not reported back to the activity.
     */
    fun unfollowUser(unFollowId: Int) {
        viewModelScope.launch {
            repository.requestUnFollowUser(unFollowId)
        }
    }

    /**
     * Same pattern as unfollowUser. The avatar and name are sent along with the id, and the
     * activity passes empty strings when the row has none.
     */
    fun followUser(
        followId: Int,
        followAvatar : String,
        followName:String
    ) {
        viewModelScope.launch {
            repository.requestFollowUser(followId,followAvatar,followName)
        }
    }
}

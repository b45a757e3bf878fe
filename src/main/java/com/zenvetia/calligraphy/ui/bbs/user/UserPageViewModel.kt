/*
 * Loads another user's profile and their posts page by page and publishes both through LiveData.
 * loadUser must run first because it sets otherUserId, which requestPage reads, and reading it
 * while unset throws IllegalStateException.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class UserPageViewModel(private val bbsRepo: BbsApiService) : PageViewModel(bbsRepo, pageSize = 20) {


    var otherUserId by Delegates.notNull<Int>()


    val profileLiveData = MutableLiveData<UserPageProfileViewObject>()
    val pageLiveData = MutableLiveData<List<PostListViewObject>>()

    override fun clearData() {
        // Posts an empty list, so observers see the post list cleared.
        pageLiveData.postValue(arrayListOf())
    }

    override suspend fun requestPage(page: Int, pageSize: Int) {
        // The next page is taken from the base class's current page, not from the argument
        val resp = bbsRepo.requestUserPostsPage(otherUserId, pageNum + 1, pageSize)
        // A failed response, or one with no value, leaves pageLiveData unchanged.
        if (resp.isSuccess() && resp.value != null) {
            appendPage(pageLiveData, resp.value)
        }
    }

    fun loadUser(userId: Int) {
        // This is assigned before any request starts so that page loading uses this user.
        otherUserId = userId
        loadUserProfile(userId)
        refreshPage()
    }

    fun loadUserProfile(userId: Int) {
        viewModelScope.launch {
            val resp = bbsRepo.requestGetUserInfo(userId)
            // Only successful responses are posted, so a failure keeps the profile shown before.
            if (resp.isSuccess()) {
                profileLiveData.postValue(resp.value)
            }
        }
    }


}

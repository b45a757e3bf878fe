/*
 * Feeds a paged home list that first shows posts from followed users. If, after a page request,
 * the accumulated list is still empty, loadStatus switches to 2. That page and any later pages
 * then come from recommended posts. The same switch also triggers an observer that fetches up to
 * six recommended users. clearData resets the status to 1 and empties both lists.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import kotlinx.coroutines.launch

class HomeFocusViewModel(
    private val bbsRepo: BbsApiService
) : PageViewModel(bbsRepo, 10) {

    // 推荐关注的人
    private val recommendFocus = MutableLiveData<List<HomeFocusItem>>(mutableListOf())
    /**
     * Exposes the backing LiveData itself, so callers can also write to it.
     */
    val recommendFocusList: MutableLiveData<List<HomeFocusItem>>
        get() = recommendFocus

    val posts = MutableLiveData<List<PostListViewObject>>(mutableListOf())

    // 加载状态：1 加载关注的帖子，2 加载推荐的帖子
    private val loadStatus = MutableLiveData<Int>(1)

    init {
        // Registered with no lifecycle owner. It also fires for the initial value 1 and for the
        // reset in clearData, neither of which does anything.
        loadStatus.observeForever {
            if (it == 2) {
                // 关注的帖子为空，请求推荐关注的人
                getRecommendFocus()
            }
        }
    }

    private suspend fun getFocusPostList(pageNum: Int, pageSize: Int) {
        val response = bbsRepo.requestFocusPostListPage(pageNum, pageSize)
        if (response.isSuccess && response.value != null) {
            appendPage(posts, response.value)
        }
        // This is checked after appending, so a failed or empty first page also switches to
        // recommended posts. The recommended request reuses the same pageNum and pageSize.
        if (posts.value.isNullOrEmpty()) { //如果列表为空，展示推荐帖子列表，当前加载状态从 1 变为 2
            // postValue is asynchronous. requestPage can still read 1 until the main thread
            // applies it.
            loadStatus.postValue(2)
            getRecommendPostList(pageNum, pageSize)
        }
    }

    private fun getRecommendFocus() {
        viewModelScope.launch {
            // Always the first page of six users. Repeated triggers append to the existing list.
            val response = bbsRepo.requestRecommendFocusPage(1, 6)
            if (response.isSuccess && null != response.value) {
                appendPage(recommendFocusList, response.value)
            }
        }
    }

    private suspend fun getRecommendPostList(pageNum: Int, pageSize: Int) {
        val response = bbsRepo.requestRecommendTaskPage(pageNum, pageSize)
        if (response.isSuccess && response.value != null) {
            appendPage(posts, response.value)
        }
    }

    fun refresh() {
        refreshPage()
    }

    override fun clearData() {
        // setValue here requires the main thread, while the lists use postValue.
        loadStatus.value = 1
        posts.postValue(mutableListOf())
        recommendFocus.postValue(mutableListOf())
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        // Any status other than 1 loads recommended posts.
        if (loadStatus.value != 1) {
            getRecommendPostList(pageNum, pageSize)
        } else {
            getFocusPostList(pageNum, pageSize)
        }
    }
}

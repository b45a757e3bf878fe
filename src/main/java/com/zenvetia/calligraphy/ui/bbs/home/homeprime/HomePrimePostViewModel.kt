/*
 * Holds the state for a filtered post feed: a first-level sort tab, a second-level tab, a paged
 * post list, hot topics and a VIP recommendation flag. selectSortTab sets both tabs, loads a
 * disk-cached list, fetches hot topics and checks VIP status. The second-tab observer registered
 * in init resets pageNum to 0 and reloads. Paging comes in through requestPage, which delegates to
 * getPageData; that method appends successful pages to mutablePosts and posts errors otherwise.
 * memberSettings is recomputed only when showVipRecommend is set, using the sort tab selected at
 * that moment.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.utils.DiskJsonCache
import app.common.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.userinfo.AppPreferences
import app.userinfo.UserManager

/**
 * 筛选器：首页列表
 *
 */
open class HomePrimePostViewModel(
    private val bbsRepo: BbsApiService
) : PageViewModel(bbsRepo, 15) {

    /** 发现页vip模块 */
    private val skuVipSettingViewModel = HomeSkuVipSettingViewModel.obtain(bbsRepo)


    /** 发现页列表 */
    protected val mutablePosts = MutableStateFlow<List<PostListViewObject>>(ArrayList())
    /**
     * Read-only view of mutablePosts; subclasses write through mutablePosts.
     */
    val posts: StateFlow<List<PostListViewObject>> = mutablePosts

    /** 一级tab */
    val sortTab = MutableLiveData<SortTabDataObject?>()

    /** 二级tab */
    val secondTab = MutableLiveData<SecondTabEntityObject>()

    /** 是否需要vip推荐模块的标志  */
    val showVipRecommend = MutableLiveData(false)

    /** vip推荐模块数据 */
    val memberSettings: LiveData<MemberSettingDataObject?> =
        showVipRecommend.map { show ->
            if (show) {
                // If the VIP settings have not loaded yet, this yields null, and it is not
                // recomputed when they arrive, only when showVipRecommend is set again.
                val memberSettings = skuVipSettingViewModel.memberSettingsLiveData.value ?: return@map null
                val selectSortTab = sortTab.value
                // Matches by skuId; with no sort tab selected, it looks for an entry whose skuId
                // is null.
                memberSettings.find { it.skuId == selectSortTab?.skuId }
            } else {
                null
            }
        }

    val hotTopics = MutableLiveData<List<HotTopicDataObject>>()

    private var requestPath =  ""

    init {
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // the view model holds it.
        secondTab.observeForever {
            pageNum = 0
            refreshPage()
            // Cache key, e.g. skuId 3 and courseType "A" give "/joint/social/task/choiceList3A"; a
            // null skuId contributes nothing.
            requestPath = "/joint/social/task/choiceList" + (sortTab.value?.skuId ?: "") + it.courseType
        }
        // While secondTab is still null, getPageData returns without making a request.
        refreshPage()
    }

    /** 读取本地缓存的帖子列表 */
    private fun fetchCourseType() {
        // A null result leaves the list untouched; otherwise the text is split on commas, each
        // piece is parsed as one PostListEntityObject, and the result replaces the whole list.
        DiskJsonCache.readAsync(AppHolder.getInstance().application, requestPath)
        {
            it?.let {
                val list = it.split(",").map {
                    PostListViewObject.factory.create(JsonUtils.parse(it,PostListEntityObject::class.java))!!
                }
                mutablePosts.update { list.toMutableList() }
            }
        }

    }

    fun selectSortTab(sort: SortTabDataObject){
        sortTab.value = sort
        // With no sub tabs only sortTab changes; the cache, topics and VIP check are skipped.
        if (sort.skuTabs.isNullOrEmpty()) {
            return
        }
        // setValue notifies the forever observer synchronously, so requestPath already matches the
        // new tabs when fetchCourseType reads it.
        secondTab.value = sort.skuTabs!![0]
        fetchCourseType()
        // A null skuId becomes an empty string inside getHomeTopicList.
        getHomeTopicList(sort.skuId?.toString())

        try {
            // A null skuId is checked as sku 0.
            getIsVipProduct(sort.skuId ?: 0)
        }
        catch (e: Exception) {
        }
    }

    private fun getIsVipProduct(skuId: Int) {
        // Logged-out users never get the recommendation, and no request is made.
        if (!AppPreferences.getLoginStatus().isLoggedIn) {
            showVipRecommend.value = false
            return
        }
        viewModelScope.launch {
            val resp = bbsRepo.requestIsVipProduct(skuId)
            // A failed or null response leaves the flag at its previous value.
            if (resp.isSuccessDataNotNull()) {
                if (!resp.value!!) {
                    showVipRecommend.value = false
                    return@launch
                }
                // The recommendation shows only for a VIP product the user is not already a VIP
                // for.
                if (UserManager.isVipSku(skuId)) {
                    showVipRecommend.value = false
                    return@launch
                }
                showVipRecommend.value = true
            }
        }
    }

    /**
     * 主动刷新
     */
    fun refreshVipProduct() {
        // Does nothing when there is no sort tab or its skuId is null.
        sortTab.value?.skuId?.let {
            try {
                getIsVipProduct(it)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取热门话题
     */
    private fun getHomeTopicList(skuType: String?){
        viewModelScope.launch {
            bbsRepo.requestHotTopicList(skuType.orEmpty()).also {
                // A failed request keeps the previous hot topics.
                if (it.isSuccessDataNotNull()) {
                    hotTopics.value = it.value
                }

            }
        }
    }

    override fun clearData() {
        mutablePosts.update { ArrayList() }
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) = getPageData(pageNum, pageSize)

    /**
     * One page of the feed; the recommend tab's model fetches its own.
     */
    open suspend fun getPageData(pageNum: Int, pageSize: Int) {
        // Without a second tab, no request is made and no error is posted.
        val entity = secondTab.value ?: return
        val response = bbsRepo
            .requestChoicePostListPage(
                entity.courseType.orEmpty(),
                sortTab.value?.skuId?.toString().orEmpty(),
                pageNum,
                pageSize)
        val data = response.value
        if (response.isSuccess && data != null) {
            appendToFlow(mutablePosts, data)
        } else {
            // postValue lets the error be delivered from a background coroutine.
            errorLiveData().postValue(response.error)
        }
    }
}

/*
 * Loads one topic's detail and keeps its subscription and permission flags in step with it.
 * loadTopicDetail stores the id and launches a fetch. A successful result is posted to
 * topicDetailLiveData, and the observer registered in init turns it into subscribedLiveData and
 * permissionLiveData. subscribedLiveData's own observer writes the flag back into the held detail
 * object, so a status posted by subscribeTopic is also visible on the detail. reloadTopicDetail
 * reuses the stored id, so loadTopicDetail must run first.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.utils.StatisticsHelper
import java.util.Collections
import kotlinx.coroutines.launch
import app.resources.StringResourceIds
import app.userinfo.UserManager

class TopicDetailViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {

    /**
     * 话题id
     */
    private var topicId: Int = -1

    /**
     * 话题详情
     */
    val topicDetailLiveData = MutableLiveData<TopicDetailDataObject>()

    /**
     * 话题是否已关注
     */
    val subscribedLiveData = MutableLiveData<Boolean>(false)

    /**
     * 话题学员类型与当前用户学员类型是否有交集
     */
    val permissionLiveData = MutableLiveData(false)

    /**
     * 是否为首次请求
     */
    private var requesting = true

    private val pageKey = "themePage"

    fun getTopicId(): Int {
        return topicId
    }

    fun isRequesting(): Boolean {
        return requesting
    }

    fun reloadTopicDetail() {
        fetchTopicDetail(topicId)
    }

    fun setRequesting(request: Boolean) {
        requesting = request
    }

    fun loadTopicDetail(topicId: Int) {
        this.topicId = topicId
        fetchTopicDetail(topicId)
    }

    private fun fetchTopicDetail(topicId: Int) {
        viewModelScope.launch {
            val result = repo.requestTopicDetail(topicId, isRequesting())
            // Cleared whether or not the request succeeded.
            setRequesting(false)
            // Failures post nothing here, so the last loaded detail stays in place.
            if (result.isSuccessDataNotNull()) {
                topicDetailLiveData.postValue(result.value)
            }
        }
    }

    /**
     * 订阅或取消订阅话题
     */
    fun subscribeTopic(successCallBack: (() -> Unit)? = null) {
        // If no detail has loaded yet, this returns at once and the callback is never called.
        val topicDetail = topicDetailLiveData.value ?: return
        viewModelScope.launch {
            val result = if (topicDetail.isSubscribe == 0) {
                StatisticsHelper.recordActions(
                    "themePage_subscribe_click",
                    pageKey, arrayOf("1",
                    topicDetail.topicName.toString())
                )
                // A null topicId is sent as 0.
                repo.requestSubscribeTopic(topicDetail.topicId ?: 0)
            } else {
                StatisticsHelper.recordActions(
                    "themePage_subscribe_click",
                    pageKey, arrayOf("1",
                    topicDetail.topicName.toString())
                )
                repo.requestSubscribeTopic(topicDetail.topicId ?: 0)
            }
            if (result.isSuccessDataNotNull()) {
                // Only a subscribeStatus of 1 counts as subscribed; a missing key or any other
                // value posts false.
                subscribedLiveData.postValue((result.value?.get("subscribeStatus")?.asInt) == 1)
                successCallBack?.invoke()
            } else if (!result.isSuccess()) {
                errorLiveData.postValue(
                    result.error
                        ?: AppContextHolder.app.getString(StringResourceIds.TopicDetailViewModel_string_network_error)
                )
            }
        }
    }

    init {
        // Runs for every detail value, including each reload.
        topicDetailLiveData.observeForever {
            subscribedLiveData.postValue(it.isSubscribe == 1)
            // True when the two type lists share at least one entry: topic types [1, 3] become
            // ["1", "3"], and a user with ["3"] gets true. A null list on either side counts as
            // empty, which gives false.
            permissionLiveData.postValue(
                !Collections.disjoint(
                    // The user's types are kept as strings, the topic's as numbers.
                    it.studentTypeArray?.map { type -> type.toString() } ?: listOf<String>(),
                    UserManager.getUserInfo().studentTypes ?: listOf<String>()
                )
            )
        }

        subscribedLiveData.observeForever {
            // Changes the held object in place without posting, so topicDetailLiveData observers
            // are not notified again and the two observers do not loop.
            topicDetailLiveData.value?.isSubscribe = if (it) {
                1
            } else {
                0
            }
        }
    }
}

/*
 * Pages one topic's posts into itemsLiveData through PageViewModel, 20 per page. loadTopicPosts
 * sets the topic and list type before refreshPage, because requestPage reads both fields.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class TopicPostListViewModel(private val bbsRepo: BbsApiService) :
    PageViewModel(bbsRepo, 20) {

    private var topicId: Int = 0

    private var postType: PostListType? = null

    var itemsLiveData: MutableLiveData<List<PostListViewObject>> = MutableLiveData(ArrayList())
        private set

    override fun clearData() {
        itemsLiveData.postValue(ArrayList())
    }

    override suspend fun requestPage(index: Int, pageSize: Int) {
        // TYPE_NEW is sent as 1, and any other value, null included, as 2.
        val type = if (postType == PostListType.TYPE_NEW) 1 else 2
        // The page number sent is the inherited pageNum plus one.
        val result = bbsRepo.getTopicPostList(topicId, type, pageNum + 1, pageSize)
        if (result.isSuccess() && result.value != null) {
            appendPage(itemsLiveData, result.value!!)
        } else {
            // The error posted may be null.
            errorLiveData.postValue(result.error)
        }
    }

    fun loadTopicPosts(topicId: Int, postType: PostListType) {
        this.topicId = topicId
        this.postType = postType
        refreshPage()
    }

}

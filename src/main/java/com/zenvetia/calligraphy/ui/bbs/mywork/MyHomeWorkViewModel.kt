/*
 * Pages through the posts of one work type. setWorkType stores the type and calls refreshPage.
 * requestPage queries searchPostPage with the type's courseType and appends only successful,
 * non-null pages to postList, which getPostList exposes.
 */
package com.zenvetia.calligraphy.ui.bbs.mywork

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class MyHomeWorkViewModel(bbsRepo: BbsApiService) :
    PageViewModel(bbsRepo, 20) {
    private val repo = bbsRepo
    private val postList = MutableLiveData<List<PostListViewObject>>(ArrayList())
    /**
     * requestPage reads this field, so setWorkType must run first; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workType: MyWorkTypeDataObject

    override fun clearData() {
        postList.postValue(ArrayList())
    }

    override suspend fun requestPage(
        pageNum: Int,
        pageSize: Int,
    ) {
        val ret =
            repo.searchPostPage(
                type = this.workType.courseType ?: "",
                pageNum = pageNum,
                pageSize = pageSize,
            )
        if (ret.isSuccess()) {
            ret.value?.let { appendPage(postList, it) }
        }
    }

    fun getPostList(): MutableLiveData<List<PostListViewObject>> {
        return postList
    }

    fun setWorkType(type: MyWorkTypeDataObject) {
        // Assigned before refreshPage() so that any request it starts reads the new type.
        this.workType = type
        refreshPage()
    }
}

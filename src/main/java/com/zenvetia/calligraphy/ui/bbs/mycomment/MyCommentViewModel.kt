/*
 * Keeps a paged list of post rows in comments and fills it through requestPage, which appends each
 * successful page with appendPage; clearData resets it to an empty list, and reload only calls
 * refreshPage.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class MyCommentViewModel(private val bbsRepo: BbsApiService) : PageViewModel(bbsRepo, 20) {
    val comments: MutableLiveData<List<PostListViewObject>> = MutableLiveData(ArrayList())
    override fun clearData() {
        comments.postValue(ArrayList())
    }

    override suspend fun requestPage(page: Int, pageSize: Int) {
        val pair = bbsRepo.requestCommentToOthersWorkList(0, pageNum + 1, pageSize)
        // A page is appended only if the call succeeded and also returned a non-null value; any
        // other result, including success with a null value, posts pair.error to errorLiveData.
        if (pair.isSuccess && pair.value != null) {
            appendPage(comments, pair.value!!)
        } else {
            errorLiveData().postValue(pair.error)
        }
    }

    fun reload(mode: LoadMode) {
        refreshPage()
    }

}

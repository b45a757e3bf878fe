/*
 * Holds comment beans for a paged list: requestPage fetches a page, appends it to comments on
 * success or posts the error, and clearData empties the list.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import java.util.ArrayList

class MyCommentMeViewModel constructor(
    private val bbsRepo: BbsApiService
) : PageViewModel(bbsRepo, 10) {

    /**
     * Starts as an empty list, so observers see a value before any page has loaded.
     */
    private val comments = MutableLiveData<List<PostCommentBean>>(ArrayList())

    fun getComments(): MutableLiveData<List<PostCommentBean>> {
        return comments
    }

    override fun clearData() {
        comments.postValue(ArrayList())
    }

    override suspend fun requestPage(page: Int, pageSize: Int) {
        val resp = bbsRepo.getPostCommentPage(pageNum + 1, pageSize)
        if (resp.isSuccess && resp.value != null) {
            appendPage(comments, resp.value!!)
        } else {
            errorLiveData().postValue(resp.error)
        }
    }
}

/*
 * Loads the likes the user received page by page through BbsApiService. Each successful, non-null
 * page is appended to praiseList through appendPage, and otherwise the error is posted to
 * errorLiveData. clearData empties the list, and getPraiseList exposes it for observers.
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise.receive

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel

/**
 *  description : 赞我的列表 viewModel
 */
class MyPraiseMeViewModel(
    bbsRepo: BbsApiService,
) : PageViewModel(bbsRepo, 10) {

    private val repo: BbsApiService = bbsRepo
    /**
     * Starts as an empty list, so observers get a non-null value before the first page arrives.
     */
    private val praiseList = MutableLiveData<List<PostCommentBean>>(ArrayList())

    override fun clearData() {
        praiseList.postValue(ArrayList())
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        val praiseListRet =
            repo.requestOtherPraiseMeWorkList(1, this.pageNum + 1)
        val page = praiseListRet.value
        if (praiseListRet.isSuccess() && page != null) {
            appendPage(praiseList, page)
        } else {
            errorLiveData().postValue(praiseListRet.error)
        }
    }

    fun getPraiseList(): MutableLiveData<List<PostCommentBean>> {
        return praiseList
    }


}

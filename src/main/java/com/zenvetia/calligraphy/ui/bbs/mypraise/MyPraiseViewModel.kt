/*
 * Loads the user's praise posts into praiseList, 20 per page, through the PageViewModel base.
 * requestPage appends each successful page with appendPage and posts any failure to errorData().
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class MyPraiseViewModel(private val bbsRepo: BbsApiService) :
    PageViewModel(bbsRepo, 20) {

    /**
     * Starts as an empty list, so observers get a non-null value before the first page arrives.
     */
    val praiseList = MutableLiveData<List<PostListViewObject>>(mutableListOf())

    override fun clearData() {
        praiseList.postValue(mutableListOf())
    }

    override suspend fun requestPage(page: Int, size: Int) {
        // The page and size arguments are not used here; the request takes 0 and pageNum + 1.
        val respBase = bbsRepo.requestMyPraiseOtherWorkList(0, pageNum + 1)
        if (respBase.isSuccess && respBase.value != null) {
            appendPage(praiseList, respBase.value!!)
        } else {
            errorData().postValue(respBase.error)
        }
    }

    private var mode: PraiseMode? = null
    /**
     * Stores the mode and then reloads from the first page through refreshPage.
     */
    fun setMode(mode: PraiseMode) {
        this.mode = mode
        refreshPage()
    }
}

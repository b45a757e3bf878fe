/*
 * Loads pages of course posts filtered by the selected sort tab and second tab through the
 * repository. Each result goes to the base class: a successful value to appendPage with postList,
 * a failure to errorData. clearData resets the post list to an empty list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class PaintingViewModel protected constructor() : PageViewModel(null, 0) {

    private lateinit var repository:BbsApiService

    private lateinit var postList:MutableLiveData<List<PostListViewObject>>
    private lateinit var sortTab: MutableLiveData<SortTabDataObject>
    private lateinit var secondTab: MutableLiveData<SecondTabEntityObject>

    /**
     * postValue delivers the empty list on the main thread later, not right away.
     */
    override fun clearData() {
        postList.postValue(ArrayList())
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        val sortTab1 = sortTab
        val secondTabV = secondTab.value
        // Returns before any request while the second tab holds no value.
        if (sortTab1 == null || secondTabV == null) {
            return
        }
        // skuId is null when the sort tab has no value or that value has no skuId.
        val skuId = sortTab1.value?.skuId?.toString()
        // A missing course type is sent as an empty string.
        val courseType = secondTabV.courseType ?: ""
        // The next page is derived from the loaded page count, not from pageNum
        val result = repository.getPostCourse(
            skuId = skuId,
            courseType = courseType,
            pageIndex = getCurrentPage() + 1,
            pageSize = pageSize
        )
        // Only a successful result with a non-null value reaches appendPage.
        if (result.isSuccess && result.value != null) {
            appendPage(postList, result.value!!)
        } else {
            errorData.postValue(result.error)
        }
    }


}

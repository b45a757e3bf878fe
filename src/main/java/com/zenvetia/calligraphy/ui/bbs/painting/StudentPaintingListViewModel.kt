/*
 * Pages students' paintings from BbsApiService into an observable list for data binding, ten per
 * page by default.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel

class StudentPaintingListViewModel(
    private val repo: BbsApiService,
    pageSize: Int = 10
) : PageViewModel(repo, pageSize) {

    val items = ObservableArrayList<StudentPaintingDataObject>()

    override fun clearData() = items.clear()

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        repo.requestStudentPaintingList(pageNum, pageSize).also {
            // Only a successful response with data changes state; failures leave items unchanged,
            // and a null list adds nothing.
            if (it.isSuccessDataNotNull()) {
                // The new LiveData passed here has no observer in this class, so new rows show up
                // only through items.
                appendPage(MutableLiveData(), it.value)
                it.value?.list?.let { list -> items.addAll(list) }
            }
        }
    }

    fun refresh() = refreshPage()
}

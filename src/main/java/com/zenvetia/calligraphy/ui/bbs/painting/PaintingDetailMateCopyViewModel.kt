/*
 * Pages the student copies of one painting into the items LiveData. setQueryId stores the id and
 * calls refreshPage from the PageViewModel base. requestPage fetches one page for that id and
 * appends it through appendPage only when the response succeeds with data.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class PaintingDetailMateCopyViewModel(private val repo: BbsApiService) : PageViewModel(repo, 10) {
    private val items = MutableLiveData<List<PostListViewObject>>(mutableListOf())
    private var queryId: Int? = 0
    override fun clearData() {
        items.value = mutableListOf()
    }

    override suspend fun requestPage(page: Int, count: Int) {
        // A null queryId falls back to 0, which is also the value before setQueryId is first
        // called.
        val t = repo.getStudentCopyPaintingList(queryId ?: 0, page, count)
        if (t.isSuccessDataNotNull()) {
            appendPage(items, t.value as PageResponseDataObject?)
        }
    }

    fun setQueryId(id: Int) {
        this.queryId = id
        refreshPage()
    }

    fun getItems(): MutableLiveData<List<PostListViewObject>> {
        return items
    }

}

/*
 * Loads the painting sort options from the repository in viewModelScope and publishes the time,
 * content and author choices through LiveData. refreshSortList starts the load. Once it finishes,
 * the keyword holds the first author's name, and findSelectedAuthor looks that author up again by
 * name.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

class PaintingCategoryViewModel(private val repo: BbsApiService) : BBSBaseViewModel(repo) {
    private val timeSortLiveData = MutableLiveData<ContentTimeSortDataObject>()
    private val contentSortLiveData = MutableLiveData<ContentTimeSortDataObject>()
    /**
     * Starts as an empty string; loadSortList overwrites it and sets it to null when the author
     * list is empty.
     */
    private val searchKeyword = MutableLiveData("")

    private var authorNames = MutableLiveData<List<String>>()

    private var authorList = MutableLiveData<List<AuthorSortDataObject>>()

    val timeSortData: MutableLiveData<ContentTimeSortDataObject> get() = timeSortLiveData

    val contentSortData: MutableLiveData<ContentTimeSortDataObject> get() = contentSortLiveData

    val keyword: MutableLiveData<String> get() = searchKeyword

    val authorNamesData: MutableLiveData<List<String>> get() = authorNames

    val authorListData: MutableLiveData<List<AuthorSortDataObject>> get() = authorList

    private fun loadSortList() {
        viewModelScope.launch {
            val reSortList = repo.requestPaintingSortListRequest()
            // Nothing is published unless the response passes isSuccessDataNotNull, so earlier
            // values stay as they were.
            if (reSortList.isSuccessDataNotNull()) {
                reSortList.value!!.let { obj ->
                    timeSortData.value = obj.time
                    contentSortData.value = obj.content
                    // A null author list becomes an empty list, so the names and keyword below can
                    // always be derived from it.
                    authorListData.value = obj.author ?: ArrayList()
                    // Null names become empty strings so the indexes stay aligned with
                    // authorListData; authors "A" and null give the names "A" and "".
                    authorNamesData.value = authorListData.value?.map { it.name ?: "" }?.toMutableList()
                    keyword.value = authorListData.value?.getOrNull(0)?.name
                }
            }
        }
    }

    fun findSelectedAuthor(): AuthorSortDataObject? {
        // Matches by exact name. With duplicate names the first match wins, and a null keyword
        // matches only an author whose name is null.
        return authorListData.value?.firstOrNull { it.name == searchKeyword.value }
    }

    fun refreshSortList() {
        loadSortList()
    }

}

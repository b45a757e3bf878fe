/*
 * Holds the state of the main painting screen: the recommend categories, the selected category, a
 * random id and the paged search results, all exposed as LiveData. The category list always starts
 * with a locally built "recommend" entry, which is also the initial selection. initData starts two
 * independent coroutines, so the category list and the random id may arrive in either order.
 * requestPage turns the selected category's searchTxt into one filter argument of
 * requestHomePaintingList and hands a successful result to appendPage with searchResults.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import kotlinx.coroutines.launch

class NewPaintingMainViewModel(
    private val repo: BbsApiService,
    pageSize: Int = 20,
) : PageViewModel(repo, pageSize) {

    /** 随机一幅画的ID */
    val randomPaintingId = MutableLiveData<Int>()

    /** 推荐类别列表 */
    val recommendCategories = MutableLiveData<ArrayList<PaintingMainRecommendCategoryDataObject>>()

    /** “推荐”类别 */
    private val recommendCategory = let {
        // The same localized string fills both text arguments; the third argument is null.
        val recommendStrId = StringResourceIds.NewPaintingMainViewModel_string_recommend
        PaintingMainRecommendCategoryDataObject(
            AppContextHolder.get().getString(recommendStrId),
            AppContextHolder.get().getString(recommendStrId),
            null
        )
    }

    /** 选择的类别 */
    val selectedCategory = MutableLiveData(recommendCategory)

    /** 搜索到的东西 */
    val searchResults = MutableLiveData<List<PaintingSearchDataObject>>(ArrayList())

    /**
     * 加载推荐类别列表
     */
    private fun loadRecommendCategoryList() {
        viewModelScope.launch {
            val dto = repo.requestPaintingRecommendCategoryRequest()
            // A failed response, or one with null data, leaves recommendCategories at its previous
            // value.
            if (dto.isSuccessDataNotNull()) {
                val list = ArrayList<PaintingMainRecommendCategoryDataObject>()
                list.add(recommendCategory) // 最前面是【推荐】的类别
                list.addAll(dto.value!!)
                recommendCategories.value = list
            }
        }
    }

    /**
     * 格式化数量
     *
     * @param holderString 当count为0时显示的占位符
     */
    fun formatCount(count: Int, holderString: String) = when {
        // Cases are checked in order: 0 gives holderString, 1000 gives "999+", 999 gives "999".
        count == 0 -> holderString
        count > 999 -> "999+"
        else -> count.toString()
    }

    /**
     * 初始化一些数据
     */
    fun initData() {
        loadRecommendCategoryList()
        loadRandomPaintingId()
    }

    override fun clearData() {
        // A new empty list is assigned rather than clearing the old one, so observers receive a
        // fresh instance.
        val list = ArrayList<PaintingSearchDataObject>()
        searchResults.value = list
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        // No selection, or any searchTxt not listed, falls to the else branch, which filters by
        // userId set to randomPaintingId.value; that value is null until loadRandomPaintingId
        // succeeds.
        val dto = when (selectedCategory.value?.searchTxt) {
            "opusCategory" -> repo.requestHomePaintingList(pageNum, pageSize, categoryIds = selectedCategory.value!!.displayValue)
            "opusTime" -> repo.requestHomePaintingList(pageNum, pageSize, clmChapterTypeId = selectedCategory.value!!.displayValue)
            "inputText" -> repo.requestHomePaintingList(pageNum, pageSize, keyword = selectedCategory.value!!.displayValue)
            "opusContent" -> repo.requestHomePaintingList(pageNum, pageSize, chapterId = selectedCategory.value!!.displayValue)
            "opusAuthor" -> repo.requestHomePaintingList(pageNum, pageSize, clmTypeIds = selectedCategory.value!!.displayValue)
            else -> repo.requestHomePaintingList(pageNum, pageSize, userId = randomPaintingId.value)
        }
        // On failure nothing is appended and searchResults keeps what it already holds.
        if (dto.isSuccessDataNotNull()) {
            appendPage(searchResults, dto.value!!)
        }
    }

    /**
     * 加载随机作品的ID
     */
    fun loadRandomPaintingId() {
        viewModelScope.launch {
            val dto = repo.requestGetRandomPaintingId()
            if (dto.isSuccessDataNotNull()) {
                // Only a successful response with data replaces the id; otherwise the previous
                // value stays.
                randomPaintingId.value = dto.value
            }
        }
    }
}

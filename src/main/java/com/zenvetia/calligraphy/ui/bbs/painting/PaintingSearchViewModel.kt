/*
 * Backs a painting search screen: it loads recommendations and a category list, keeps three filter
 * option lists in step with the pending category, and pages search results through PageViewModel.
 * Filters move in two stages. The UI edits the pending values, applyPendingSelection copies them
 * into the selected values, and requestPage reads only those. resetPendingSelection copies the
 * selected values back, which drops unapplied edits. Observers registered in init choose the
 * category and fill the filter lists.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.launch

class PaintingSearchViewModel(private val repo: BbsApiService) : PageViewModel(repo) {

    // 推荐作品列表
    val otherSeeList = MutableLiveData(arrayListOf<PaintingOtherSeeDataObject>())
    /**
     * Set by requestPage after each successful response: pageNum 1 gives true, pageNum 2 or a null
     * page gives false.
     */
    val firstPageLoaded = MutableLiveData(false) //最近加载的是否为第一页

    // 分类列表加载状态
    val loadStatus = SingleLiveData<Int>() // 0 loading, 1 success, -1 error

    // 搜索关键字
    val keyword = MutableLiveData("")
    // 分类列表
    val categoryList = MutableLiveData(arrayListOf<PaintingCategoryDataObject>())

    // 可选的筛选项（来自服务端的 categoryList）
    val contentFilters = MutableLiveData<ArrayList<String>>(arrayListOf())
    /**
     * Like the other two filter lists, this is filled only by the pendingCategory observer in
     * init, from the entry whose searchKey matches.
     */
    val timeFilters = MutableLiveData<ArrayList<String>>(arrayListOf())
    val authorFilters = MutableLiveData<ArrayList<String>>(arrayListOf())

    // 已应用的筛选条件（请求使用）
    val selectedCategory = MutableLiveData<PaintingCategoryDataObject?>()
    /**
     * requestPage joins this list with commas, so ["a","b"] is sent as "a,b".
     */
    val selectedContent = MutableLiveData(arrayListOf<String>())
    val selectedTime = MutableLiveData(arrayListOf<String>())
    val selectedAuthor = MutableLiveData(arrayListOf<String>())

    // 待应用的筛选条件
    val pendingCategory = MutableLiveData<PaintingCategoryDataObject?>()
    val pendingContent = MutableLiveData(arrayListOf<String>())
    val pendingTime = MutableLiveData(arrayListOf<String>())
    val pendingAuthor = MutableLiveData(arrayListOf<String>())

    // 异步获取推荐
    private fun fetchRecommendList() {
        // A response that is not successful leaves otherSeeList unchanged.
        viewModelScope.launch {
            val resp = repo.getOtherWatchingPaintingListRequest()
            if (resp.isSuccessDataNotNull()) {
                val source = resp.value
                otherSeeList.value = ArrayList(source?.list)
            }
        }
    }

    fun fetchCategoryList() {
        // 标记加载中
        loadStatus.value = 0
        viewModelScope.launch {
            val resp = repo.requestPaintingCategoryList()
            if (resp.isSuccessDataNotNull()) {
                val source = resp.value!!
                // Setting categoryList runs the init observer, which either remembers the first
                // category's name or resolves selectedCategory from searchKeyword.
                categoryList.value = ArrayList(source.categoryList)
                loadStatus.value = 1
            } else {
                loadStatus.value = -1
            }
        }
    }

    // 要选中的分类名
    var searchKeyword: String? = null

    // 重新加载
    fun reloadAll() {
        // fetchRecommendList and fetchCategoryList each launch their own coroutine, so their
        // results can arrive in either order.
        refreshPage()
        //查询推荐列表
        fetchRecommendList()
        //查询分类列表
        fetchCategoryList()
    }

    // 重置待选条件为已应用条件
    fun resetPendingSelection() {
        // Setting pendingCategory runs its observer, which rewrites the three filter option lists
        // for the restored category.
        pendingCategory.value = selectedCategory.value
        pendingContent.value = selectedContent.value
        pendingTime.value = selectedTime.value
        pendingAuthor.value = selectedAuthor.value
    }

    // 检索结果
    val searchResults = ObservableArrayList<PaintingSearchDataObject>()

    /**
     * Hook for PageViewModel that empties searchResults.
     */
    override fun clearData() {
        searchResults.clear()
    }

    /**
     * Builds the request only from the selected values, so pending edits have no effect until
     * applied. A null value becomes an empty string, so no selected category sends categoryIds as
     * "".
     */
    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        // 这里的分类是 categoryName
        val cat = selectedCategory.value?.categoryName
        val kw = keyword.value
        val content = selectedContent.value?.joinToString(",")
        val time = selectedTime.value?.joinToString(",")
        val author = selectedAuthor.value?.joinToString(",")
        val resp = repo.requestPaintingSearchList(
            pageNum = pageNum,
            pageSize = pageSize,
            keyword = kw.orEmpty(),
            chapterId = content.orEmpty(),
            clmChapterTypeId = time.orEmpty(),
            clmTypeIds = author.orEmpty(),
            categoryIds = cat.orEmpty()
        )
        if (resp.isSuccessDataNotNull()) {
            // Result items are added to searchResults below, not to the LiveData passed here.
            appendPage(MutableLiveData(), resp.value)
            // 处理数据部分（作画列表）
            val pageData = resp.value
            pageData?.list?.let {
                searchResults.addAll(it)
            }
            firstPageLoaded.value = pageData?.pageNum == 1
        }
    }

    /**
     * The selected values are assigned before refreshPage, so the next requestPage reads the new
     * conditions.
     */
    fun applyPendingSelection() {
        // 应用筛选/搜索条件，并立刻触发请求
        selectedCategory.value = pendingCategory.value
        selectedContent.value = pendingContent.value
        selectedTime.value = pendingTime.value
        selectedAuthor.value = pendingAuthor.value

        // 重新请求推荐
        fetchRecommendList()
        // 刷新分页数据
        refreshPage()
    }

    /**
     * Returns the first category whose name equals searchKeyword, or null if there is no match or
     * no list.
     */
    fun findSelectedCategory(): PaintingCategoryDataObject? {
        return categoryList.value?.find { it.categoryName == searchKeyword }
    }

    init {
        // 观察 categoryList 的变化
        val observeCategoryList = Observer<ArrayList<PaintingCategoryDataObject>?> { list ->
            if (searchKeyword.isNullOrEmpty()) {
                // This branch only stores the first category's name. It does not set
                // selectedCategory, so the next list update takes the other branch.
                if (!list.isNullOrEmpty()) searchKeyword = list[0].categoryName   // 未指定时默认取第一个分类
            } else {
                // No match sets selectedCategory to null.
                selectedCategory.value = list?.find { it.categoryName == searchKeyword }
            }
        }
        // observeForever runs the observer at once with the initial empty list. With searchKeyword
        // null, that call does nothing.
        categoryList.observeForever(observeCategoryList)

        // 将当前分类的筛选项同步到三个筛选列表中
        val observePendingItemList = Observer<PaintingCategoryDataObject?> { item ->
            item?.let { pendingData ->
                for (item in pendingData.categoryList) {
                    // Keys other than the three are ignored. If a key is missing, its filter list
                    // keeps its old value. If a key repeats, the later entry wins.
                    when (item.searchKey) {
                        "opusTime" -> timeFilters.value = ArrayList(item.value)
                        "opusContent" -> contentFilters.value = ArrayList(item.value)
                        "opusAuthor" -> authorFilters.value = ArrayList(item.value)
                        else -> {}
                    }
                }
            } ?: run {
                // 未选中分类时使用第一个分类的筛选项
                val source = categoryList.value
                // Runs when pendingCategory is set to null. With no categories loaded, the filter
                // lists are left as they were.
                if (source != null && source.isNotEmpty()) {
                    for (item in source[0].categoryList) {
                        when (item.searchKey) {
                            "opusTime" -> timeFilters.value = ArrayList(item.value)
                            "opusContent" -> contentFilters.value = ArrayList(item.value)
                            "opusAuthor" -> authorFilters.value = ArrayList(item.value)
                            else -> {}
                        }
                    }
                }
            }
        }
        pendingCategory.observeForever(observePendingItemList)
    }
}

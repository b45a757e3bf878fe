/*
 * Pages through one category's foods. fetchFoodList resets to page 1 and loads it, and
 * loadMoreFoodList steps to the next page unless noMoreData is set. Both go through load, which
 * sends the current pageNum and posts the page or null.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FoodApi
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The foods of one category, a page at a time, sorted by orderBy (calory by default). Each page
 * loaded is posted as it comes (null when it failed); noMoreData turns true after the last page.
 */
class FoodListViewModel : ViewModel() {

    val foodEntity = MutableLiveData<FoodEntity?>()

    val noMoreData = MutableLiveData(false)

    private var pageNum = 1

    fun fetchFoodList(categoryId: Int, orderBy: String, maler: Int) {
        pageNum = 1
        noMoreData.value = false
        load(categoryId, orderBy, maler)
    }

    fun loadMoreFoodList(categoryId: Int, orderBy: String, maler: Int) {
        if (noMoreData.value == true) return
        pageNum++
        load(categoryId, orderBy, maler)
    }

    /**
     * The body is built before launching, so the page number sent is the one at call time even if
     * pageNum changes while the request runs.
     */
    private fun load(categoryId: Int, orderBy: String, maler: Int) {
        val body = JsonObject().apply {
            addProperty("categoryId", categoryId)
            addProperty("orderBy", orderBy)
            addProperty("maler", maler)
            addProperty("pageNum", pageNum)
            addProperty("pageSize", PAGE_SIZE)
        }
        viewModelScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    // Only isSuccess is checked, so a successful response without data also yields
                    // null and is handled below as a failure.
                    DefaultApiRetrofit.create5(FoodApi::class.java).listFood(body).takeIf { it.isSuccess }?.value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            foodEntity.value = page
            // A failed page rolls pageNum back so the next loadMore asks for it again: pageNum 3
            // failing returns to 2, and loadMore then asks for 3. Page 1 is never rolled below 1.
            if (page == null && pageNum > 1) pageNum--
            if (page?.isLastPage == true) noMoreData.value = true
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

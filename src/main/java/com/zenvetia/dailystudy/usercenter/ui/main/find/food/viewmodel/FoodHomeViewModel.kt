/*
 * Fetches food categories, the first page of foods and one food's detail through FoodApi, each
 * request launched in viewModelScope and wrapped by ask. ask runs the call on the IO dispatcher
 * and returns its data, or null on a failed response or an exception. The launch then sets that
 * result on the main thread, so each LiveData receives null when its request fails.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FoodApi
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.FoodCategoryEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The food home page (categories and the preset foods) and the food detail page. A failed request
 * posts null, which the detail page shows as its empty state.
 */
class FoodHomeViewModel : ViewModel() {

    private val api get() = DefaultApiRetrofit.create5(FoodApi::class.java)

    val categoryList = MutableLiveData<List<FoodCategoryEntity>?>()

    val foodList = MutableLiveData<List<FoodListEntity>?>()

    private val foodDetail = MutableLiveData<FoodListEntity?>()

    fun getFoodDetail(): LiveData<FoodListEntity?> = foodDetail

    fun loadCategoryList() {
        viewModelScope.launch { categoryList.value = ask { api.listCategory(JsonObject()) } }
    }

    /** The first page of foods, unfiltered: the page's preset list. */
    fun loadFoodList() {
        val body = JsonObject().apply {
            addProperty("pageNum", 1)
            addProperty("pageSize", 20)
        }
        // Only the response's list goes to foodList; a null response gives null.
        viewModelScope.launch { foodList.value = ask { api.listFood(body) }?.list }
    }

    fun requestFoodDetail(foodId: Int) {
        viewModelScope.launch { foodDetail.value = ask { api.foodDetail(idBody(foodId)) } }
    }

    fun requestRecommendFoodDetail(foodId: Int) {
        // Both detail requests post into the same foodDetail, so observers see whichever request
        // finishes last.
        viewModelScope.launch { foodDetail.value = ask { api.recommendFoodDetail(idBody(foodId)) } }
    }

    /**
     * The detail endpoints take the food's id under the key id.
     */
    private fun idBody(foodId: Int) = JsonObject().apply { addProperty("id", foodId) }

    private suspend fun <T> ask(call: suspend () -> RespDataJavaBean<T>): T? = withContext(Dispatchers.IO) {
        try {
            call().takeIf { it.isSuccess }?.value
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

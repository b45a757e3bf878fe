/*
 * Loads a meal tab's recommended foods and food pairings independently. Each load launches in
 * viewModelScope and hands its request to ask, which runs it on the IO dispatcher and returns the
 * payload or null. Only a non-null payload is written to the matching LiveData, back on the main
 * thread.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FoodApi
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.CollocationList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One meal's tab of the food recommendation page: the recommended foods and the food pairings, each
 * picked afresh on every load. A failed load keeps what the tab shows.
 */
class RecommendViewModel : ViewModel() {

    private val api get() = DefaultApiRetrofit.create5(FoodApi::class.java)

    val recommendFoodList = MutableLiveData<List<FoodListEntity>>()

    val foodMatchList = MutableLiveData<List<CollocationList>>()

    fun loadRecommendFoods(params: JsonObject) {
        viewModelScope.launch { ask { api.recommendFoods(params) }?.let { recommendFoodList.value = it } }
    }

    fun loadFoodMatches(params: JsonObject) {
        viewModelScope.launch { ask { api.foodMatches(params) }?.let { foodMatchList.value = it } }
    }

    /**
     * Returns the value only when the response reports success with non-null data; a thrown
     * exception is printed and also gives null.
     */
    private suspend fun <T> ask(call: suspend () -> RespDataJavaBean<T>): T? = withContext(Dispatchers.IO) {
        try {
            call().takeIf { it.isSuccessDataNotNull }?.value
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Loads the food types on each requestFoodTypes call and exposes them read-only through foodTypes.
 * The request runs on the IO dispatcher, and the result is set back on the main thread.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FoodApi
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The meals of the food recommendation page; a failed request leaves the page without tabs. */
class RecommendFoodViewModel : ViewModel() {

    private val types = MutableLiveData<List<FoodType>>()

    fun foodTypes(): LiveData<List<FoodType>> = types

    fun requestFoodTypes() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // isSuccessDataNotNull rejects both a failed response and a success with no
                    // data. Either case, like an exception, yields null, and the let then leaves
                    // types unchanged.
                    DefaultApiRetrofit.create5(FoodApi::class.java).foodTypes(JsonObject())
                        .takeIf { it.isSuccessDataNotNull }?.value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }?.let { types.value = it }
        }
    }
}

/*
 * Loads food and sport search results from FoodService on the IO dispatcher and publishes them
 * through LiveData for the screen to observe. Each load method sends the caller's JsonObject as
 * the request body. It posts either the response value or an empty bean, so an observer still gets
 * a result after an unsuccessful or failed call. Results are set with postValue because the work
 * runs off the main thread.
 */
package com.zenvetia.dailystudy.usercenter.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.FoodListBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.SportBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.retrofit.DefaultApiRetrofit

class FoodSearchViewModel : ViewModel() {
    val foodService: FoodService = DefaultApiRetrofit.create5(FoodService::class.java)

    val keywordLiveData = MutableLiveData<String>()
    val foodEntityLiveData = MutableLiveData<FoodListEntity>()

    /**
     * The backing field stays private so only loadFoodList writes it, and screens read it through
     * foodListLiveData.
     */
    private val _foodListLiveData = MutableLiveData<FoodListBean>()
    val foodListLiveData: LiveData<FoodListBean>
        get() = _foodListLiveData

    val sportLiveData = MutableLiveData<SportBean>()

    private val _foodEntitiesLiveData = MutableLiveData<List<FoodListEntity>>()
    val foodEntitiesLiveData: LiveData<List<FoodListEntity>> get() = _foodEntitiesLiveData

    fun loadFoodList(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null response posts nothing, so observers keep their previous value.
                foodService.getFoodList(jsonObject)?.let { bean ->
                    if (bean.isSuccessDataNotNull) {
                        _foodListLiveData.postValue(bean.value)
                    } else {
                        // An unsuccessful response or missing data posts an empty FoodListBean
                        // rather than nothing, so the screen can clear the old list.
                        _foodListLiveData.postValue(FoodListBean())
                    }
                }
            } catch (e: Exception) {
                _foodListLiveData.postValue(FoodListBean())
            }
        }
    }

    /**
     * Works like loadFoodList for sports, except that the result goes into the public
     * sportLiveData, which callers can also write.
     */
    fun loadSportsList(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                foodService.getSportsList(jsonObject)?.let { bean ->
                    if (bean.isSuccessDataNotNull) {
                        sportLiveData.postValue(bean.value)
                    } else {
                        sportLiveData.postValue(SportBean())
                    }
                }
            } catch (e: Exception) {
                sportLiveData.postValue(SportBean())
            }
        }
    }
}

/*
 * ViewModel that loads food recommendation data through FoodService in viewModelScope coroutines,
 * so pending work is cancelled when the ViewModel is cleared. The type list and daily menu results
 * are posted to LiveData from IO threads, while the menu-enable and into-menu results are handed
 * to callbacks on the main thread. The diet save runs two requests at the same time. Server-side
 * failures are shown as toasts, and several methods silently drop thrown exceptions.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.DailyMenuBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.HealthRecordEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.RecommendListBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodService
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MenuEnable
import com.zenvetia.dailystudy.usercenter.utils.AppContext
import com.zenvetia.dailystudy.usercenter.utils.awaitOrError
import common.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import app.retrofit.DefaultApiRetrofit
import org.json.JSONObject
import res.R
import app.userinfo.AppPreferences

class RecommendFoodListViewModel : ViewModel() {

   /**
    * One service instance, built when the ViewModel is created, serves every request below and is
    * also returned by getApi.
    */
   private val api: FoodService = DefaultApiRetrofit.create5(FoodService::class.java)
    private val recommendList = MutableLiveData<List<RecommendListBean>>()
    private val dailyMenu = MutableLiveData<DailyMenuBean>()
    var typeName = ""
    var typeId = 0
    private val healthRecords = MutableLiveData<List<HealthRecordEntity>>()
    fun getRecommendList(): LiveData<List<RecommendListBean>> = recommendList
    fun getDailyMenu(): LiveData<DailyMenuBean> = dailyMenu

    fun getMenuDaily(jsonObject: JsonObject) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = api.fetchDailyMenu(jsonObject)
                if (resp.isSuccessDataNotNull()) {
                    // postValue is required here because this coroutine runs on Dispatchers.IO,
                    // not the main thread.
                    dailyMenu.postValue(resp.value)
                } else {
                    AppContext.application.toast(resp.msg)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun getApi() = api

    /** Saves both diet records in parallel and invokes [block] once both requests have finished. */
    fun dietSave(jsonObject: JsonObject, jsonObject1: JsonObject, block: () -> Unit) {
        viewModelScope.launch {
            // supervisorScope stops a failure in one async from cancelling its sibling or the
            // launching coroutine; the error surfaces only when that job is awaited.
            supervisorScope {
                val job = async(Dispatchers.IO) {
                    api.saveDiet(jsonObject)
                }
                val job2 = async(Dispatchers.IO) {
                    api.saveDiet(jsonObject1)
                }
                try {
                    // job is awaited before job2, so any exception from the first save or its
                    // check skips the second check and block, and is handled by the catch below.
                    val resp = job.awaitOrError().requireData()
                    val mailResp = job2.awaitOrError().requireData()
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.message?.let { AppContext.application.toast(it) }
                }
            }
        }
    }

    fun getTypeList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    // The stored mall brand id is sent as a string property.
                    addProperty("brandId", AppPreferences.getInstance().jointMallBrandId.toString())
                }
                val resp = api.fetchTypeList(params)
                if (resp.isSuccessDataNotNull()) {
                    recommendList.postValue(resp.value)
                } else {
                    AppContext.application.toast(resp.msg)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun menuEnable(jsonObject: JsonObject, block: (MenuEnable) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = api.fetchMenuEnable(jsonObject)
                if (resp.isSuccessDataNotNull()) {
                   // The switch to Main lets block touch UI. The !! relies on isSuccessDataNotNull
                   // having just been true.
                   withContext(Dispatchers.Main){
                       block(resp.value!!)
                   }
                } else {
                    AppContext.application.toast(resp.msg)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun queryIntoMenu(jsonObject: JSONObject, block: (Int) -> Unit) {
        // Starting on Main means the result check and block both run on the main thread after the
        // IO call returns.
        viewModelScope.launch(Dispatchers.Main) {
            val resp = withContext(Dispatchers.IO) {
                try {
                    api.queryIntoMenu(jsonObject)
                } catch (ignored: Exception) {
                    // An exception becomes a local response with code 50000 and the failure
                    // string, so it reaches the same isSuccess check below instead of escaping the
                    // coroutine.
                    RespDataJavaBean<Int>(
                        50000,
                        AppContext.application.getString(R.string.al_generate_menu_failed),
                        null
                    )
                }
            }
            if (resp.isSuccess()) {
                block(resp.value!!)
            } else {
                // Every non-success response shows this fixed message and ignores resp.msg.
                AppContext.application.toast(AppContext.application.getString(R.string.al_generate_menu_failed))
            }
        }
    }
}

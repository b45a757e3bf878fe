/*
 * Loads check-in banners, home columns and the tool-service list from RecommendApi and publishes
 * each through its own LiveData. Every load runs in viewModelScope, and any exception is turned
 * into an error response, so a LiveData is only assigned after a successful call and a failure
 * leaves the previous value in place. The tool list is also kept in UserManager.toolServiceStore.
 * loadAllTools clears and refills that store, loadCachedTools reads it before going to the
 * network, and saveToolUpdate writes the edited tab list back into it once the server accepts the
 * change.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.resources2.StringIds
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.ui.main.find.HomeCheckInBannerDataObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.HomeColumnDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolServiceViewModel(application: Application) : AndroidViewModel(application) {
    private val api = ZenvetiaService.create(RecommendApi::class.java)
    val loadingState = MutableLiveData<Boolean?>(null)
    /**
     * Kept private so only this class can assign it; views read it through getToolServices.
     */
    private val toolServices = MutableLiveData<List<ToolServiceEntity>>()
    val bannerList = MutableLiveData<List<HomeCheckInBannerDataObject>>()

    val columnData = MutableLiveData<HomeColumnDataObject>()

    fun loadActivityList() {
        viewModelScope.launch {
            // Building the params sits inside the try as well, so every failure in this block ends
            // up as an error result rather than escaping the coroutine.
            val result = try {
                val params = JsonObject().apply {
                    addProperty("size", 50)
                }
                api.fetchCheckInActivities(params)
            } catch (e: Exception) {
                RespDataJavaBeanError<List<HomeCheckInBannerDataObject>>(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
            // A successful response with null data does not replace banners that were already
            // shown.
            if (result.isSuccessDataNotNull) {
                bannerList.value = result.value
            }
        }
    }

    fun loadAllTools() {
        // The store is cleared at once, before the request. If the request then fails, the store
        // stays empty and the next loadCachedTools call goes back to the network.
        UserManager.toolServiceStore.clear()
        viewModelScope.launch {
            // The request runs on the IO dispatcher. Execution then resumes in viewModelScope on
            // the main thread, where assigning LiveData.value is allowed.
            val result = withContext(Dispatchers.IO) {
                try {
                    allToolModelDefault(api)
                } catch (e: Exception) {
                    RespDataJavaBeanError<List<ToolServiceEntity>>(
                        AppContextHolder.get().getString(StringIds.bf_network_error), e
                    )
                }
            }
            // Unlike the banner and column loads, this only checks isSuccess. The LiveData and the
            // store are updated together so they hold the same list.
            if (result.isSuccess) {
                toolServices.value = result.value
                UserManager.toolServiceStore.set(result.value)
            }
        }
    }

    fun loadColumnList() {
        viewModelScope.launch {
            val result = try {
                api.fetchHomeColumns()
            } catch (e: Exception) {
                RespDataJavaBeanError<HomeColumnDataObject>(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
            if (result.isSuccessDataNotNull) {
                columnData.value = result.value
            }
        }
    }

    /**
     * When a cached list exists, it is published straight away. Otherwise the list is fetched
     * asynchronously and arrives later.
     */
    fun loadCachedTools() {
        val cachedTools = UserManager.toolServiceStore.get()
        if (cachedTools != null) {
            toolServices.value = cachedTools
        } else {
            loadAllTools()
        }
    }

    fun getToolServices(): LiveData<List<ToolServiceEntity>> {
        return toolServices
    }

    /**
     * Sends the user's chosen tool ids to the server, then updates the cached list only after the
     * server reports success.
     */
    fun saveToolUpdate(toolIdList: List<ToolEntity>?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val params = JsonObject().apply {
                        addProperty("userId", UserManager.userInfo.userId)
                        val toolArray = JsonArray()
                        // A null toolIdList sends an empty toolList array.
                        toolIdList?.forEach { entity ->
                            toolArray.add(entity.toolId)
                        }
                        add("toolList", toolArray)
                    }
                    api.saveToolUpdate(params)
                } catch (e: Exception) {
                    RespDataJavaBeanError<Boolean>(
                        AppContextHolder.get().getString(StringIds.bf_network_error), e
                    )
                }
            }
            if (result.isSuccess) {
                // The cached list is read again here, after the request, rather than captured
                // earlier.
                val cachedTools = UserManager.toolServiceStore.get()
                // Only the entry whose tabId is 0 gets the new tabList. Every other entry is
                // written back unchanged. The toolServices LiveData is not updated here.
                cachedTools
                    ?.find { it.tabId == 0 }
                    ?.also {
                        it.tabList = toolIdList
                    }
                UserManager.toolServiceStore.set(cachedTools)
            }
        }
    }
}

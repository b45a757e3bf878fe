/*
 * Loads the categories offered when sending a post and publishes them as a list of SkuBean through
 * skuList. loadSkuList and loadTaskTypeList each launch a coroutine in viewModelScope. Each calls
 * a suspend helper that runs the request on Dispatchers.IO and turns any exception into an error
 * response. The loader then either sets skuListData or shows the error as a toast. Both loaders
 * write the same LiveData, so whichever finishes last decides what observers see.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceCreator
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.KeyConfig
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.TaskCategoryBean
import com.zenvetia.calligraphy.utils.PaintingParams
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendSkuCategoryViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val skuListData = MutableLiveData<List<SkuBean>?>()
    val skuList: LiveData<List<SkuBean>?>
        get() = skuListData


    fun loadSkuList(cateType: Int) {
        viewModelScope.launch {
            val result = requestSkuList(cateType)
            if (result.isSuccessDataNotNull()) {
                // Groups with a null or empty list are dropped. Then, if KeyConfig.onlyShowSku is
                // positive, only groups whose skuType equals it as a string remain; for example,
                // onlyShowSku 2 keeps skuType "2".
                val listResult = result.value
                    ?.filter { it.list.isNullOrEmpty().not() }
                    ?.let {
                        if (KeyConfig.onlyShowSku > 0) {
                            it.filter { skuBean ->
                                skuBean.skuType == KeyConfig.onlyShowSku.toString()
                            }
                        } else {
                            it
                        }
                    }
                skuListData.value = listResult
            } else {
                ToastUtils.showToast(getApplication(), result.error)
            }
        }
    }

    fun loadTaskTypeList() {
        viewModelScope.launch {
            val result = requestTaskTypes(KeyConfig.APP_BRAND_KEY)
            if (result.isSuccessDataNotNull()) {
                // 封装到SkuBean里
                val listResult = result.value?.map {
                    SkuCategoryBean(
                        taskTypeId = it.taskTypeId,
                        taskTypeName = it.taskTypeName
                    )
                }
                // All task categories are wrapped in a single SkuBean, so they reach observers
                // through the same skuList type as SKU groups.
                skuListData.value = mutableListOf(
                    SkuBean("-1", "", listResult)
                )
            } else {
                ToastUtils.showToast(getApplication(), result.error)
            }
        }
    }

    /**
     * 请求skuList
     */
    suspend fun requestSkuList(
        cateType: Int,
        existListSku: List<String>? = null
    ): RespDataJavaBean<List<SkuBean>> {
        return withContext(Dispatchers.IO) {
            try {
                // A non-null existListSku is used even when it is empty. An empty set returns an
                // error response before any request is made.
                val skuSet = existListSku ?: PaintingParams.getSkuList()
                if (skuSet.isNullOrEmpty()) {
                    val msg = app.getString(R.string.SendSkuCategoryViewModel_string_aku_null)
                    RespDataJavaBeanError(msg, IllegalArgumentException())
                } else {
                    // For cateType 3, student types ["1","2"] and skus s1 and s2, the body is
                    // {"type":3,"skuList":["s1","s2"],"studentType":[1,2]}. Other types leave out
                    // studentType.
                    val json =
                        JsonObject().apply { addProperty("type", cateType) }
                    val skuArray = JsonArray()
                    for (skuItem in skuSet) {
                        skuArray.add(skuItem)
                    }
                    json.add("skuList", skuArray)
                    if (cateType == 3) {
                        val studentTypes = JsonArray()
                        // A null studentTypes still sends an empty array. A value that toInt
                        // cannot parse throws, and the catch below turns it into the network-error
                        // response.
                        UserManager.instance.studentTypes?.forEach {
                            studentTypes.add(it.toInt())
                        }
                        json.add("studentType", studentTypes)
                    }
                    ServiceCreator.create(ApiService::class.java).getSkuCateList(json)
                }
            } catch (e: Exception) {
                // Any exception from building the body or from the call becomes an error response,
                // so callers only need to check isSuccessDataNotNull.
                val msg = app.getString(R.string.SendSkuCategoryViewModel_string_network_error)
                RespDataJavaBeanError<List<SkuBean>>(msg, e)
            }
        }
    }

    /**
     * 查询任务类型列表
     */
    private suspend fun requestTaskTypes(
        appId: String
    ): RespDataJavaBean<List<TaskCategoryBean>> {
        return withContext(Dispatchers.IO) {
            try {
                // appId is passed straight to getTaskTypeList. A failure is printed and returned
                // as an error response rather than thrown.
                ServiceCreator.create(ApiService::class.java).getTaskTypeList(appId)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<List<TaskCategoryBean>>("网络请求异常", e)
            }
        }
    }
}

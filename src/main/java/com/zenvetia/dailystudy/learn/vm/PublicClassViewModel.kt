/*
 * Fetches public course SKUs and one SKU's class list through a StudyApi created lazily on first
 * use. Each call runs in viewModelScope, runCatching turns any exception into null, and only a
 * successful response updates its LiveData.
 */
package com.zenvetia.dailystudy.learn.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import app.study.api.StudyApi
import com.zenvetia.calligraphy.customtab.PublicClassSkuBean
import com.zenvetia.dailystudy.learn.entity.PublicClassBean
import kotlinx.coroutines.launch

/**
 * The study tab's public courses: the user's public course series (SKUs), and the classes of one
 * series. A failed request leaves what was shown before.
 */
class PublicClassViewModel : ViewModel() {

    private val api by lazy { DefaultApiRetrofit.create5(StudyApi::class.java) }

    private val trialList = MutableLiveData<List<PublicClassSkuBean>?>()

    val publicClassList = MutableLiveData<List<PublicClassBean>>()

    fun getTrialList(): LiveData<List<PublicClassSkuBean>?> = trialList

    fun loadTrialList() {
        viewModelScope.launch {
            runCatching { api.getPublicCourseSku() }.getOrNull()?.takeIf { it.isSuccess }?.let {
                // A successful response without data is published as null.
                trialList.value = it.value
            }
        }
    }

    fun requestPublicClassList(skuId: Int?) {
        // A null sku id sends no request.
        skuId ?: return
        viewModelScope.launch {
            runCatching { api.getPublicClassList(skuId = skuId) }.getOrNull()?.takeIf { it.isSuccess }?.let {
                // A successful response without data clears the list instead of keeping the old
                // one.
                publicClassList.value = it.value ?: emptyList()
            }
        }
    }
}

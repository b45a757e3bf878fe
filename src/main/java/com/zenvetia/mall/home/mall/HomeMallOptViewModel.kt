/*
 * Loads each block of the mall home into its own private LiveData and exposes it read-only through
 * a getter. Every block goes through load, which runs the request in viewModelScope and posts the
 * result, or null when the request throws. An observer therefore sees null both for a failed
 * request and for a reply without data. The blocks load independently of one another.
 */
package com.zenvetia.mall.home.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.mall.MallApi
import com.zenvetia.mall.home.mall.bean.MallCategroyBean
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import kotlinx.coroutines.launch

/**
 * The mall home's blocks: the adverts, the recommended products of the banner, the weekend's new
 * products, the product categories with their products, and the category tabs of the lists below.
 * A failed request leaves its block empty (null).
 */
class HomeMallOptViewModel : ViewModel() {
    /**
     * Built lazily, so the service is created only when the first block that uses it loads;
     * loadAds does not use it.
     */
    private val api by lazy { ZenvetiaService.create(MallApi::class.java) }
    private val ads = MutableLiveData<List<AdvertiseDataObject>?>()
    private val products = MutableLiveData<List<MallHomeProdBean>?>()
    private val spus = MutableLiveData<List<MallHomeSpuBean>?>()
    private val spuCategories = MutableLiveData<List<MallCategroyBean>?>()
    private val tabs = MutableLiveData<List<MallCategroyBean>?>()

    fun getAds(): LiveData<List<AdvertiseDataObject>?> = ads
    fun getProducts(): LiveData<List<MallHomeProdBean>?> = products
    fun getSpus(): LiveData<List<MallHomeSpuBean>?> = spus
    fun getSpuCategories(): LiveData<List<MallCategroyBean>?> = spuCategories
    fun getTabs(): LiveData<List<MallCategroyBean>?> = tabs

    /**
     * Any Exception is printed and turned into null, so a failure replaces whatever the block
     * showed before.
     */
    private fun <T> load(target: MutableLiveData<T?>, request: suspend () -> T?) {
        viewModelScope.launch {
            target.value = try {
                request()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun loadAds() = load(ads) { AdvertiseViewModel.requestAdvertises(AdPosition.AD_APP_EC_DEFAULT, null) }
    fun loadProducts() = load(products) { api.getRecommendProducts().data }
    fun loadSpus() = load(spus) { api.getWeekendSpus().data }
    /**
     * Only the wrapper's categoryList is kept; a reply without data or without a list posts null.
     */
    fun loadCategories() = load(spuCategories) { api.getSpuCategories().data?.categoryList }
    fun loadTabs() = load(tabs) { api.getSkuTabs().data }

    /** Pull to refresh: every block again. */
    fun refresh() {
        // These calls only start the loads and do not wait for them, so the blocks can arrive in
        // any order.
        loadAds()
        loadSpus()
        loadCategories()
        loadTabs()
        loadProducts()
    }
}

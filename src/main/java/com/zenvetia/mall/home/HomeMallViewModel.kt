/*
 * Drives the mall home screen: it loads the category tree, requests the goods of every second
 * category, and publishes them as one flat list once all requests have answered. Setting
 * firstCategories triggers the observer, which sets a CountDownLatch sized to the number of
 * requests; each goods coroutine counts it down, and a background thread waits on it before
 * building the list. categoryLoading stays true from the tree request until that list is built, or
 * until the tree fails or comes back empty. Cart actions check the product's SKUs first, then add
 * to the cart or hand the good to addGoodEvent observers.
 */
package com.zenvetia.mall.home

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.dialog.SpecsDetailListBean
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.res.StringResources
import app.userinfo.AppPreferences

/**
 * When deferLoad is true, the init block starts no requests and registers no category observer.
 */
class HomeMallViewModel(
    private val repo: MallRepository,
    deferLoad: Boolean = false
) : ViewModel() {
    /**
     * Keyed by second category id; only successful goods responses are stored, so a failed
     * category is absent and adds nothing to the flat list.
     */
    var goodsByCategory: HashMap<Int, List<GoodListDataObject>?> = HashMap()
        private set
    var goodsLiveData: MutableLiveData<List<GoodListDataObject?>?> = MutableLiveData<List<GoodListDataObject?>?>(emptyList())
        private set
    var firstCategories: MutableLiveData<List<MallFirstCategoryDataObject>?> = MutableLiveData<List<MallFirstCategoryDataObject>?>()
        private set
    /**
     * Holds 0 when the tree gives no id to select.
     */
    val firstCategoryId: ObservableInt = ObservableInt()
    val secondCategoryId: ObservableInt = ObservableInt()
    val selectedSecondCategory: MutableLiveData<MallSecondCategoryDataObject?> = MutableLiveData<MallSecondCategoryDataObject?>()
    private val resultEvent = SingleLiveData<Boolean?>()
    /**
     * The JvmName getters avoid JVM signature clashes with the explicit getCartCount,
     * getAddGoodEvent and getSpecsBySku functions below.
     */
    @get:JvmName("cartCountData")
    val cartCount: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    @get:JvmName("addGoodEventData")
    val addGoodEvent: SingleLiveData<GoodListDataObject?> = SingleLiveData<GoodListDataObject?>()
    val emptyLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    @get:JvmName("specsBySkuMap")
    val specsBySku: HashMap<Int?, SpecsDetailListBean?> = HashMap()
    /**
     * Volatile because the background waiter compares it with its own snapshot to detect that a
     * newer tree replaced it.
     */
    @Volatile
    private var latch: CountDownLatch? = null
    val categoryLoading = AtomicBoolean(false)

    /**
     * The cart count and the category tree are requested in separate coroutines.
     */
    init {
        if (!deferLoad) {
            observeCategories()
            getShoppingCartCount()
            getTreeCategoryList()
        }
    }

    /**
     * Runs on the executor thread, hence postValue. Goods follow tree order: with A=[2,3], B=[5]
     * and goods {2:[g1], 5:[g2,g3]}, the list is [g1,g2,g3]. Only an empty result changes
     * emptyLiveData, because the observer has already set it to false.
     */
    private fun updateGoodsList() {
        val goodListDataObjects: MutableList<GoodListDataObject?> = ArrayList<GoodListDataObject?>()
        val firstCategoryList = this@HomeMallViewModel.firstCategories.getValue()
        if (firstCategoryList != null) {
            for (mallFirstCategoryDataObject in firstCategoryList) {
                val secondCategoryList = mallFirstCategoryDataObject.secondCategory
                if (secondCategoryList != null) {
                    for (mallSecondCategoryDataObject in secondCategoryList) {
                        val goods = this@HomeMallViewModel.goodsByCategory.get(mallSecondCategoryDataObject.secondCategoryId)
                        if (goods != null) {
                            goodListDataObjects.addAll(goods)
                        }
                    }
                }
            }
        }
        goodsLiveData.postValue(goodListDataObjects)
        if (CollectionUtils.isEmpty(goodListDataObjects)) {
            emptyLiveData.postValue(true)
        }
    }

    private fun getGoods(categoryId: Int) {
        // Taken before launch so this request counts down the latch of the tree that started it,
        // even if a newer tree replaces the field meanwhile.
        val requestLatch = latch
        viewModelScope.launch {
            val baseResp = repo.getGoodsByCategory(categoryId)
            if (baseResp != null && baseResp.isSuccess() && baseResp.getValue() != null) {
                this@HomeMallViewModel.goodsByCategory.put(categoryId, (baseResp.getValue() as GoodListResponseDataObject).getList())
            }
            // Counts down on failed responses too, so the waiter is not held by a category that
            // returned no goods.
            requestLatch?.countDown()
        }
    }

    private fun observeCategories() {
        firstCategories.observeForever(Observer { mallFirstCategoryDataObjects: List<MallFirstCategoryDataObject>? ->
            if (mallFirstCategoryDataObjects != null && !mallFirstCategoryDataObjects.isEmpty()) {
                // A non-empty tree clears any earlier empty state before the goods arrive.
                emptyLiveData.setValue(false)
                // one count per second category; released as each category's goods request finishes
                latch = CountDownLatch(mallFirstCategoryDataObjects
                    .map { o: MallFirstCategoryDataObject -> o.secondCategory?.count { it.secondCategoryId != null } ?: 0 }
                    .sum())
                // The first category and its first second category become the default selection.
                this@HomeMallViewModel.firstCategoryId.set(mallFirstCategoryDataObjects.get(0).firstCategoryId ?: 0)
                this@HomeMallViewModel.secondCategoryId.set(mallFirstCategoryDataObjects.get(0).secondCategory?.getOrNull(0)?.secondCategoryId ?: 0)
                // Issues one request per non-null id, the same ids the latch counted; for example,
                // A=[2,null,3] and B=null give a count of 2 and two requests.
                for (mallFirstCategoryDataObject in mallFirstCategoryDataObjects) {
                    val secondCategoryList = mallFirstCategoryDataObject.secondCategory
                    if (secondCategoryList != null) {
                        for (mallSecondCategoryDataObject in secondCategoryList) {
                            if (mallSecondCategoryDataObject.secondCategoryId != null) {
                                getGoods(mallSecondCategoryDataObject.secondCategoryId!!)
                            }
                        }
                    }
                }
                // Waiting happens on a fresh thread so the main thread is not blocked; if another
                // tree has replaced the latch by then, this result is dropped and only the latest
                // tree publishes.
                val currentLatch = latch
                val executor: ExecutorService = Executors.newSingleThreadExecutor()
                executor.submit(Runnable {
                    currentLatch?.await()
                    if (currentLatch !== latch) return@Runnable
                    categoryLoading.set(false)
                    updateGoodsList()
                })
                // Shutdown still lets the submitted task run, and the thread ends after it.
                executor.shutdown()
            } else {
                // With no categories there are no goods requests, so loading ends here.
                emptyLiveData.setValue(true)
                categoryLoading.set(false)
            }
        })
    }


    fun selectCategoryForGood(good: GoodListDataObject) {
        // Ignored while loading, because goodsByCategory may still lack categories.
        if (categoryLoading.get()) {
            return
        }
        // If the good is in several categories, the last entry in the HashMap's iteration order
        // wins.
        for (entry in this@HomeMallViewModel.goodsByCategory.entries) {
            if (entry.value?.contains(good) == true) {
                secondCategoryId.set(entry.key)
            }
        }
        // Stops at the first category in tree order whose second categories contain the good; with
        // no tree, nothing is set.
        for (firstCategory in this@HomeMallViewModel.firstCategories.getValue()
            ?: return) {
            val secondCategoryList = firstCategory.secondCategory ?: continue
            for (secondCategory in secondCategoryList) {
                if (this@HomeMallViewModel.goodsByCategory.get(secondCategory.secondCategoryId)?.contains(good) == true) {
                    firstCategoryId.set(firstCategory.firstCategoryId ?: 0)
                    return
                }
            }
        }
    }

    /**
     * Passes "PRODUCT_LIST" as the source. The statistics flag is "1" on success and "0" on
     * failure.
     */
    fun addCart(productSkuId: Int, num: Int = 1) {
        viewModelScope.launch {
            val baseResp = repo.addCart(productSkuId, num, "PRODUCT_LIST")
            val resp = baseResp
            if (resp.isSuccess() && resp.getValue() == true) {
                ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_add_cart_success))
                // Raises the local count by num instead of fetching it again.
                cartCount.setValue((cartCount.getValue() ?: 0) + num)
                StatisticsHelper.recordAction("click_addgoods", "storehomepage", "1")
            } else {
                // Shows the server's message when there is one, otherwise a generic failure text.
                ToastUtils.show(
                    resp.msgDetail ?: AppContextHolder.getContext()
                        .getString(StringResources.al_add_cart_failed)
                )
                StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
            }
        }
    }

    /**
     * Fetches the specs for the good's SPU, using 0 when it has none, and branches on the SKU
     * count.
     */
    fun clickAddGood(good: GoodListDataObject) {
        viewModelScope.launch {
            val specs = repo.getProductSpecs(good.getProductSpuId() ?: 0)
            if (specs.isSuccess() && specs.getValue() != null) {
                val specsDetailListBeans = (specs.getValue() as SpecsDetailEntity).skuList
                val skuCount = CollectionUtils.sizeOf(specsDetailListBeans)
                // With several SKUs, the good is handed to addGoodEvent only if it is published
                // and in stock. For example, 3 SKUs with publicStatus 1 and totalStock 5 emit the
                // event and record "2".
                if (skuCount > 1) {
                    if (good.getPublicStatus() != null && good.getPublicStatus() == 0) {
                        ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_product_take_down))
                        StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
                    } else if ((specs.getValue() as SpecsDetailEntity).totalStock != null && (specs.getValue() as SpecsDetailEntity).totalStock == 0) {
                        ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_stock_not_enough))
                        StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
                    } else {
                        addGoodEvent.setValue(good)
                        StatisticsHelper.recordAction("click_addgoods", "storehomepage", "2")
                    }
                } else if (skuCount == 1) {
                    // A single SKU is added to the cart directly with quantity 1 unless its stock
                    // is 0.
                    val bean = (specs.getValue() as SpecsDetailEntity).skuList!!.get(0)
                    if (bean.skuStock != null && bean.skuStock == 0) {
                        ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_stock_not_enough))
                        StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
                    } else {
                        addCart(bean.productSkuId ?: 0)
                    }
                } else {
                    // A spec response with no SKUs is treated as a product taken down.
                    ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_this_product_take_down))
                    StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
                }
            } else {
                ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_get_spec_failed))
                StatisticsHelper.recordAction("click_addgoods", "storehomepage", "0")
            }
        }
    }

    fun getShoppingCartCount() {
        // A logged-out user keeps the current count.
        if (!AppPreferences.loginStatus.isLoggedIn()) return  //未登录返回
        viewModelScope.launch {
            val baseResp = repo.getShoppingCartCount()
            val resp = baseResp
            if (resp.isSuccess()) {
                // Replaces the count with the server value, which may be null.
                cartCount.setValue(resp.getValue())
            }
        }
    }

    /** The getter forms the mall home calls them by. */
    fun getCartCount() = cartCount
    /**
     * Return the same instances as the properties.
     */
    fun getAddGoodEvent() = addGoodEvent
    fun getSpecsBySku() = specsBySku

    fun getTreeCategoryList() {
        viewModelScope.launch {
            // Set when the coroutine starts; cleared by the observer after the goods load, or
            // below when the request fails.
            categoryLoading.set(true)
            val baseResp = repo.getTreeCategoryList()
            val resp = baseResp
            if (resp.isSuccess() && resp.getValue() != null) {
                // setValue runs the observer registered in observeCategories, which starts the
                // goods requests.
                firstCategories.setValue((resp.getValue() as MallCategoryResponseDataObject).firstCategory)
            } else {
                ToastUtils.show(AppContextHolder.getContext().getString(StringResources.al_network_call_failed))
                // The observer is not triggered here, so loading ends directly.
                this@HomeMallViewModel.categoryLoading.set(false)
            }
        }
    }
}

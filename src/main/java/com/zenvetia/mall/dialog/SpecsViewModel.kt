/*
 * Holds the specs dialog's product specs in a private LiveData that the dialog watches through
 * detailLiveData. The specs come either straight from the page through loadDetail or from a fetch
 * by spu id. The cart and stock calls are suspend functions that return the repository's reply to
 * the caller instead of posting it, so the dialog decides what success or failure means.
 */
package com.zenvetia.mall.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.StockCheckEntity
import kotlinx.coroutines.launch

/** The specs dialog's product specs, and its cart and stock requests. */
class SpecsViewModel : ViewModel() {
    private val repo = MallRepository.getInstance()

    private val detail = MutableLiveData<SpecsDetailEntity?>()
    val detailLiveData: LiveData<SpecsDetailEntity?> get() = detail

    fun loadDetail(entity: SpecsDetailEntity) {
        detail.value = entity
    }

    /** Fetches the specs of the product (its spu id) when the page handed none over. */
    fun loadDetailById(productSpuId: Int) {
        viewModelScope.launch {
            val result = repo.getProductSpecs(productSpuId)
            // A failed fetch posts nothing, so whatever specs were shown before stay in place.
            if (result.isSuccess) detail.value = result.value
        }
    }

    suspend fun addToCart(productSkuId: Int, count: Int, secChannelCode: String): RespBase<Boolean> =
        repo.addCart(productSkuId, count, secChannelCode)

    /**
     * The stock check reads a line's productId as the sku id, so one line is built from the sku
     * and the count wanted: sku 42 with count 3 asks whether 3 of sku 42 are in stock.
     */
    suspend fun checkStock(productSkuId: Int, count: Int): RespBase<StockCheckEntity> =
        repo.checkStock(listOf(GoodsItemEntity(productId = productSkuId, productNum = count)))
}

package com.zenvetia.mall.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.mall.entity.ShoppingCartGoodsEntity
import kotlinx.coroutines.launch

/**
 * The cart page's requests. Each result goes to its LiveData: true when the backend accepted the change.
 * inventoryCheckResult is true when every chosen line is in stock at its count, false when some count is above the
 * stock, null when the check failed; hasInvalidGoods is set when some chosen goods went off sale meanwhile.
 */
class ShoppingCartViewModel : ViewModel() {
    private val repo = MallRepository.getInstance()

    val cartGoodsData = MutableLiveData<ShoppingCartGoodsEntity?>()
    val checkStatusResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val modifyNumResult = MutableLiveData<Boolean>()
    val hasInvalidGoods = MutableLiveData<Boolean>()
    val inventoryCheckResult = MutableLiveData<Boolean?>()

    fun refreshCart() {
        viewModelScope.launch {
            val result = repo.getShoppingCart()
            if (result.isSuccess) cartGoodsData.value = result.value
        }
    }

    fun checkGoods(id: Int, checked: Boolean) = check(listOf(id), checked)

    fun checkAll(goods: List<GoodsItemEntity>, checked: Boolean) = check(goods.map { it.id ?: 0 }, checked)

    private fun check(ids: List<Int>, checked: Boolean) {
        viewModelScope.launch {
            checkStatusResult.value = repo.checkCartGoods(ids, checked).isSuccess
        }
    }

    fun modifyGoodsNum(id: Int, change: Int) {
        viewModelScope.launch {
            modifyNumResult.value = repo.modifyCartGoodsNum(id, change).isSuccess
        }
    }

    fun deleteGoods(ids: List<Int>) {
        viewModelScope.launch {
            deleteResult.value = repo.deleteCartGoods(ids).isSuccess
        }
    }

    /** The cart lines' productId is their sku id, as the order takes it. */
    fun checkInventory(goods: List<GoodsItemEntity>) {
        viewModelScope.launch {
            val result = repo.checkStock(goods.map { GoodsItemEntity(productId = it.productSkuId ?: it.productId, productNum = it.productNum) })
            val stock = result.value
            when {
                !result.isSuccess || stock == null -> inventoryCheckResult.value = null
                stock.isHaveNotPublicProduct == true -> hasInvalidGoods.value = true
                else -> inventoryCheckResult.value = stock.list.orEmpty().all { it.isStock == true }
            }
        }
    }
}

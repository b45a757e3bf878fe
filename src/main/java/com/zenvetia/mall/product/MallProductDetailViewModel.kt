package com.zenvetia.mall.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.dialog.SpecsDetailEntity
import com.zenvetia.mall.dialog.SpecsDetailListBean
import kotlinx.coroutines.launch

/**
 * The product detail page's state: the detail and its specs as the backend answers them, the chosen spec, the cart
 * count and the banner position. Buying or adding to the cart without a chosen spec asks the page for the specs dialog.
 */
class MallProductDetailViewModel(private val repo: MallRepository) : ViewModel() {

    val productDetail = MutableLiveData<ProductDetailDataObject>()
    val specsDetail = MutableLiveData<SpecsDetailEntity?>()
    val selectedSpecs = MutableLiveData<SpecsDetailListBean?>()
    val cartCount = MutableLiveData<Int>()
    val sourceType = MutableLiveData(0)
    val bannerIndexText = MutableLiveData("1")
    val bannerCountText = MutableLiveData("0")
    val toastMessage = MutableLiveData<String>()

    /** The sku id to order at once. */
    val buyNowEvent = MutableLiveData<Int?>()

    /** Asks for the specs dialog; true opens it in buy-now mode. */
    val showSpecsDialog = MutableLiveData<Boolean>()

    /** The coupons the product takes, for the coupon list dialog. */
    var coupons: ArrayList<CouponDataObject>? = null
        private set

    fun y(): LiveData<ProductDetailDataObject> = productDetail

    fun n(): MutableLiveData<String> = bannerCountText

    fun requestProductDetail(productSpuId: Int) {
        viewModelScope.launch {
            val detail = repo.getProductDetail(productSpuId)
            if (!detail.isSuccessDataNotNull) {
                toastMessage.value = detail.rsdesp
                return@launch
            }
            coupons = detail.value?.coupons
            productDetail.value = detail.value
            val specs = repo.getProductSpecs(productSpuId)
            if (specs.isSuccess) specsDetail.value = specs.value
        }
    }

    fun buyNow() {
        val spec = selectedSpecs.value
        if (spec == null) showSpecsDialog.value = true else buyNowEvent.value = spec.productSkuId
    }

    fun addToCart() {
        val spec = selectedSpecs.value ?: run {
            showSpecsDialog.value = false
            return
        }
        viewModelScope.launch {
            val result = repo.addCart(spec.productSkuId ?: 0, 1, "PRODUCT_PAGE")
            if (result.isSuccess) cartCount.value = (cartCount.value ?: 0) + 1
            else toastMessage.value = result.rsdesp
        }
    }

    fun refreshCartCount() {
        viewModelScope.launch {
            val result = repo.getShoppingCartCount()
            if (result.isSuccess) cartCount.value = result.value ?: 0
        }
    }
}

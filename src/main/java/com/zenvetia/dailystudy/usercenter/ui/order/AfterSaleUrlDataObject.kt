package com.zenvetia.dailystudy.usercenter.ui.order


/**
 * Where an order's after-sale page is.
 */
data class AfterSaleUrlDataObject(
    var appealUrl: String? = null
)

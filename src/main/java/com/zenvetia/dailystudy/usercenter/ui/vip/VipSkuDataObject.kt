package com.zenvetia.dailystudy.usercenter.ui.vip


/**
 * A membership product of the buy-membership screen.
 */
data class VipSkuDataObject(
    var memberType: Int? = null,
    var memberName: String? = null
)

package com.zenvetia.dailystudy.learn.ui

/** A member benefit gift that the benefits query hands back, one a sku; HomeViewModel keeps one a skuId. */
data class VipBenefitGiftDataObject(
    var skuId: Int? = null,
)

package com.zenvetia.mall.product

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** The coupons a product can take. */
@JsonClass(generateAdapter = true)
data class CouponListResultObject(
    var list: ArrayList<CouponDataObject>? = null
) : IKeepEntity

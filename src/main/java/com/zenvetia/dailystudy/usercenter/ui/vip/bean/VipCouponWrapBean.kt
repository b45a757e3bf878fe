package com.zenvetia.dailystudy.usercenter.ui.vip.bean


/**
 * The coupons a membership purchase can use.
 */
data class VipCouponWrapBean(
    var totalCouponAmount: Float? = null,
    var couponList: List<VipCouponBean>? = null
)

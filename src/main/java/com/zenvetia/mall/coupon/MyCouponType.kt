package com.zenvetia.mall.coupon

/** The tabs of the user's coupons: the mall's coupons and the course (order) coupons, with their titles. */
enum class MyCouponType(val showText: String?) {
    COUPON("商城优惠券"),
    CLASSCOUPON("课程优惠券")
}

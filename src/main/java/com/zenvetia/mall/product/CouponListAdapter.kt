package com.zenvetia.mall.product

/**
 * 交给 ViewHolder 处理优惠券的回调 Action
 */
private class CouponClickAction constructor(
    private val holder: CouponListAdapter.ViewHolder,
    private val coupon: CouponDataObject
) : () -> Unit {

    /**
     * Hands the coupon captured at construction to the holder's click handler.
     */
    override fun invoke() {
        holder.onCouponClick(coupon)
    }
}

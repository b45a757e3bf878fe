package com.zenvetia.dailystudy.usercenter.order.entity

/**
 * An order being placed, as its confirmation page shows it: the amounts, the coupon in use, the
 * credit that may pay part of it, the address and the products by shipment.
 */
class OrderDetailBean {
    var totalAmount: Double? = null
    var offerAmount: Double? = null
    var maxDiscountRate: Double? = null
    var receivableAmount: Double = 0.0
    var couponUser: CouponBean? = null
    var address: OrderStatusBean.AddressBean? = null
    var expressAmount: Double? = null
    var splitProductList: List<OrderStatusBean.SplitProductListBean>? = null
    var productAmount: Double? = null
    var totalOfferAmount: Double? = null
    var canUseCredit: Boolean? = null
    var creditNum: Int? = null
    var addressCheckRule: String? = null
    var creditDeductionAmount: Double? = null

    /** A coupon the order may use; isCheck marks the one chosen. */
    class CouponBean {
        var id: String = ""
        var couponId: Int = 0
        var couponName: String = ""
        var couponAmount: String = ""
        var couponValidStartTime: String = ""
        var couponValidEndTime: String = ""
        var couponUsage: String? = null
        var isCanUse: Int = 0
        var startTime: String = ""
        var endTime: String = ""
        var isCheck: Boolean = false
    }
}

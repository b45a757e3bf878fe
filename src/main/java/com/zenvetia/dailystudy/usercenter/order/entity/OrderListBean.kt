/*
 * Holds one order row of the order list. Fields the response leaves out stay null, except
 * totalAmount, receivableAmount and orderNo, which keep their defaults.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.zenvetia.mall.entity.GoodsItemEntity

/**
 * An order of the order list.
 */
class OrderListBean {
    var totalAmount: Double = 0.0
    var offerAmount: Double? = null
    var maxDiscountRate: Double? = null
    var receivableAmount: Double = 0.0
    var productList: List<GoodsItemEntity>? = null
    var orderStatus: String? = null
    var orderNo: String = ""
    var createTime: Long? = null
    var paidTime: Long? = null
    var stockExpiredTime: Long? = null
    var expiredTime: Long? = null
    var discountRule: String? = null
    var completeTime: Long? = null
    var expressAmount: Double? = null
    var totalOfferAmount: Double? = null
}

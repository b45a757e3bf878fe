package com.zenvetia.dailystudy.learn.entity

/**
 * What every row of an order's page holds: the order's number, status and amounts. The rows
 * (address, express, products, head and tail) extend it.
 */
open class CommonStatus {
    var status: String? = null
    var orderNo: String = ""
    var type: Int = 0
    var totalAmount: Double = 0.0
    var productAmount: Double = 0.0
    var receivableAmount: Double = 0.0
    var offerAmount: Double = 0.0
    var canUseCredit: Boolean? = null
    var creditDeductionAmount: Double = 0.0
    var haveCoupon: Boolean = false
}

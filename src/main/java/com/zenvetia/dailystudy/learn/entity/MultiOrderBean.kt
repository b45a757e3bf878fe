package com.zenvetia.dailystudy.learn.entity

/**
 * A row of an order's page: type picks its layout, data holds what it shows.
 */
class MultiOrderBean<T : CommonStatus>(val type: Int) {
    lateinit var data: T

    /** The amounts at the foot of an order, and the buyer's note. */
    class OrderTail : CommonStatus() {
        var expressAmount: Double? = null
        var totalOfferAmount: Double = 0.0
        var orderRemark: String? = null
    }

    /** The head of an order: its number and times. */
    class OrderHead : CommonStatus() {
        var createTime: Long? = null
        var paidTime: Long? = null
    }
}

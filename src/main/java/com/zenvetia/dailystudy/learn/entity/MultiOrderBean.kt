package com.zenvetia.dailystudy.learn.entity

/**
 * A row of an order's page: type picks its layout, data holds what it shows.
 */
class MultiOrderBean<T : CommonStatus>(val type: Int) {
    var data: T? = null

    /** The amounts at the foot of an order, and the buyer's note. */
    class OrderTail : CommonStatus() {
        var expressAmount: Double? = null
        var totalOfferAmount: Double = 0.0
        var orderRemark: String? = null
    }

    /** The head of an order: its number and times. */
    class OrderHead : CommonStatus() {
        var createTime: Long = 0L
        var paidTime: Long = 0L
    }
}

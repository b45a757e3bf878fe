package com.zenvetia.dailystudy.usercenter.ui.myorder

/**
 * The user's course orders, split into the unpaid and the paid ones.
 */
data class MyOrderListData(
    val unPaidList: List<MyOrderBean>? = null,
    val paidList: List<MyOrderBean>? = null
)

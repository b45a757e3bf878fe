package com.zenvetia.dailystudy.usercenter.ui.order

import com.zenvetia.calligraphy.base.IKeepEntity

/** A paid deposit as its detail page shows it: its number, the course it holds a place in, the amount, status and time. */
data class DepositDetailEntity(
    var depositNo: String? = null,
    var itemName: String? = null,
    var depositAmount: Double? = null,
    var statusDesc: String? = null,
    var payTime: String? = null
) : IKeepEntity

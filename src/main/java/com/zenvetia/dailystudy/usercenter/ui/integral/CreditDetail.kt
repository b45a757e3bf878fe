package com.zenvetia.dailystudy.usercenter.ui.integral


/**
 * A change of the user's credit.
 */
data class CreditDetail(
    var remark: String? = null,
    var createTime: String? = null,
    var amount: String? = null,
    var type: Int? = null
)

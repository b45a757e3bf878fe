package com.zenvetia.dailystudy.usercenter.ui.integral


/**
 * A page of credit changes.
 */
data class CreditDetailEntity(
    var total: String? = null,
    var pageNum: Int? = null,
    var pageSize: String? = null,
    var isLastPage: Boolean? = null,
    var list: List<CreditDetail>? = null
)

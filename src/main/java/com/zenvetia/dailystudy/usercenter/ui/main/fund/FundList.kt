package com.zenvetia.dailystudy.usercenter.ui.main.fund


/**
 * A fund of the fund list.
 */
data class FundList(
    var fundLabel: String? = null,
    var fundName: String? = null,
    var inCode: String? = null,
    var outCode: String? = null,
    var tactics: Double? = null
)

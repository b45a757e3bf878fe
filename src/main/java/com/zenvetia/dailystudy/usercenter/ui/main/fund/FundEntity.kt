package com.zenvetia.dailystudy.usercenter.ui.main.fund


/**
 * The fund home's answer.
 */
data class FundEntity(
    var userType: String? = null,
    var fundData: FundData? = null
)

package com.zenvetia.dailystudy.usercenter.ui.main.fund


/**
 * The fund figures of a day.
 */
data class FundData(
    var wideBaseList: List<FundList>? = null,
    var strategyList: List<FundList>? = null,
    var overseasList: List<FundList>? = null,
    var industryList: List<FundList>? = null,
    var activeTime: Long? = null
)

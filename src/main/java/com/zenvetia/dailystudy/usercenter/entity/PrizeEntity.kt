package com.zenvetia.dailystudy.usercenter.entity


/**
 * A prize of the credit lottery.
 */
data class PrizeEntity(
    var brandId: Int? = null,
    var createTime: Long? = null,
    var deleteFlag: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var pics: String? = null,
    var type: String? = null,
    var weight: Double? = null
)

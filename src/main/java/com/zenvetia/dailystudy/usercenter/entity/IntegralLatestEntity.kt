package com.zenvetia.dailystudy.usercenter.entity


/**
 * The latest change of the user's credit.
 */
data class IntegralLatestEntity(
    var createTime: String? = null,
    var remark: String? = null
)

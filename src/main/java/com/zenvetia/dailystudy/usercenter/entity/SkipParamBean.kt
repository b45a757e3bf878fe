package com.zenvetia.dailystudy.usercenter.entity


/**
 * Where a recommended activity leads: its task and chat group.
 */
data class SkipParamBean(
    var taskId: Int? = null,
    var bfGroupId: Int? = null,
    var imGroupId: String? = null,
    var imGroupName: String? = null
)

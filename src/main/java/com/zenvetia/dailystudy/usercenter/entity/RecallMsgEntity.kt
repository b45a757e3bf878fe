package com.zenvetia.dailystudy.usercenter.entity


/**
 * A page of recall messages.
 */
data class RecallMsgEntity(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var size: Int? = null,
    var total: Int? = null,
    var isLastPage: Boolean? = null,
    var list: List<RecallMsgListEntity>? = null
)

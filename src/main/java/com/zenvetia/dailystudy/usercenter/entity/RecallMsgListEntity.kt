package com.zenvetia.dailystudy.usercenter.entity


/**
 * A recall message: a recommended work.
 */
data class RecallMsgListEntity(
    var opusId: Int? = null,
    var content: String? = null,
    var recommendTime: Long? = null,
    var id: Int? = null,
    var title: String? = null
)

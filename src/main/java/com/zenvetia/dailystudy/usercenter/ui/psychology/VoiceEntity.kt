package com.zenvetia.dailystudy.usercenter.ui.psychology

/** A page of voice or meditation albums, and whether it was the last one. */
data class VoiceEntity(
    var list: MutableList<VoiceList>? = null,
    var pageNum: Int? = null,
    var isLastPage: Boolean? = null
)

package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.core.IKeepEntity

/**
 * The finance tab's money class: its banner picture and its videos.
 */
data class MallMoneyClassBean(
    val headPicture: String? = null,
    val list: List<MallLiCaiVideoBean>? = null
) : IKeepEntity

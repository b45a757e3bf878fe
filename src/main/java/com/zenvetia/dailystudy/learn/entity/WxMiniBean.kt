package com.zenvetia.dailystudy.learn.entity

import com.zenvetia.core.IKeepEntity

/**
 * The WeChat mini program a share opens: its original id and page path.
 */
data class WxMiniBean(
    val originalId: String,
    val path: String
) : IKeepEntity

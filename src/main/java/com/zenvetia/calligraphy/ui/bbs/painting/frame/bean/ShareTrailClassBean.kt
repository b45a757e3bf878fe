package com.zenvetia.calligraphy.ui.bbs.painting.frame.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A trial class a framed painting can be handed in to: the class, its sku, its task and whether it
 * has expired (with the label that says so).
 */
@JsonClass(generateAdapter = true)
data class ShareTrailClassBean(
    var classId: Int? = null,
    var className: String? = null,
    var expired: Int? = null,
    var expiredLabel: String? = null,
    var skuId: Int? = null,
    var skuName: String? = null,
    var taskId: Int? = null
) : IKeepEntity

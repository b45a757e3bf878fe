/*
 * Holds one complaint item as a nullable id and problem text, mapped to JSON by
 * ComplaintItemEntityJsonAdapter.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class ComplaintItemEntity(
    val id: Int?,
    val problem: String?
):IKeepEntity

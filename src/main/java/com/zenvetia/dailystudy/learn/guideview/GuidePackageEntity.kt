/*
 * Round and product package ids, read from JSON by a Moshi-generated adapter.
 */
package com.zenvetia.dailystudy.learn.guideview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidePackageEntity(
    val roundId: Int? = null,
    val productPackageId: Int? = null,
)

package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualityTabEntity(
    val title: String,
    val startViewType: Int,
    val endViewType: Int,
)

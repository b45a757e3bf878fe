package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualityTabEntity(
    val title: String,
    val startViewType: Int,
    val endViewType: Int,
) {
    val tabName: String get() = title

    /** The view type of the tab's row in the course list. */
    fun getViewType(): Int = startViewType

    /** The view types the tab stands for, first and last. */
    val startPosition: Int get() = startViewType
    val endPosition: Int get() = endViewType
}

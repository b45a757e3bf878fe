package com.zenvetia.dailystudy.quality.entity

/** One banner of the quality course page: the picture that QualityCourseBannerAdapter shows. */
data class QualityCourseBannerEntity(
    val picUrl: String? = null,
)

package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * What a promotion push offers: a general deposit (deposit), a deposit bought at buy and used as
 * use, or a goods (item, its number); quota is the places left.
 */
data class PromoteLocateBean(
    val deposit: Double? = null,
    val buy: Double? = null,
    val use: Double? = null,
    val quota: Int? = null,
    val item: String? = null
) : IKeepEntity

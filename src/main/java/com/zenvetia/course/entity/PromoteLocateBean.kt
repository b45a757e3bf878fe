package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * What a promotion push offers: a general deposit (deposit), a deposit bought at buy and used as
 * use, or a goods (item, its number); quota is the places left. The live chat reads them in turn
 * (component2 to component5: item, deposit, buy, use).
 */
data class PromoteLocateBean(
    val quota: Int? = null,
    val item: String? = null,
    val deposit: Double? = null,
    val buy: Double? = null,
    val use: Double? = null
) : IKeepEntity

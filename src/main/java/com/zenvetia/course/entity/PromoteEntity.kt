package com.zenvetia.course.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A promotion pushed in the live room: operator 0 shows it, the sequence orders pushes, and its
 * beans are the promoted goods.
 */
data class PromoteEntity(
    val operator: Int = 0,
    val sequence: Long = 0L,
    val promoteBeans: ArrayList<PromoteBean> = ArrayList()
) : IKeepEntity

/**
 * One promoted goods: its id and name, picture and the URL it leads to, and, for a deposit or a
 * goods push, its prices and remaining places (locateBean).
 */
data class PromoteBean(
    val id: Int? = null,
    val name: String? = null,
    val pictureUrl: String? = null,
    val locateUrl: String? = null,
    val locateBean: PromoteLocateBean? = null
) : IKeepEntity

package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * How many places (quota) are left for a goods (itemNo) or a deposit of the live room.
 */
data class BFVideoProductRemainBean(
    val itemNo: String? = null,
    val quota: Int? = null
) : IKeepEntity

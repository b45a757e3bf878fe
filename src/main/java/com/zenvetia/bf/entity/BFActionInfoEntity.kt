package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * What another learner just did in the free live room (actionType 1 followed, 2 bought, 3 took a
 * coupon, 4 joined, 5/6 added the teacher), shown as a tip with their nickname.
 */
data class BFActionInfoEntity(
    val nikeName: String? = null,
    val actionType: Int? = null,
    val actionName: String? = null
) : IKeepEntity

package com.zenvetia.mall.order.instalment.entity

import com.zenvetia.core.IKeepEntity

/** The loans an item can be bought with by a phone number: canLoan 1 means it can, with loanInfoList's plans. */
data class InstalmentCouponEntity(
    val canLoan: Int? = null,
    val loanInfoList: List<InstalMentEntity>? = null
) : IKeepEntity

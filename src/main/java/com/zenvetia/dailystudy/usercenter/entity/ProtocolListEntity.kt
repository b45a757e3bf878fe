package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonClass

/** The orders whose user protocol is still to be signed, with the protocol's page and phone. */
@JsonClass(generateAdapter = true)
data class ProtocolListEntity(
    val protocolUrl: String?,
    val phone: String?,
    val orderList: List<ProtocolDetailEntity>?,
)

/** One order of the protocol list. */
@JsonClass(generateAdapter = true)
data class ProtocolDetailEntity(
    val orderNo: String,
    val productSkuId: Long?,
    val productName: String?,
    val paidTime: Long?,
)

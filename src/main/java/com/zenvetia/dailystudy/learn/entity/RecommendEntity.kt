package com.zenvetia.dailystudy.learn.entity

/**
 * A course recommended to a user without a formal class: its class type label, name, price and
 * tags (comma-separated), and what opens it (itemType "BF" opens the BF course of groupId).
 */
data class RecommendEntity(
    val classType: String? = null,
    val itemName: String? = null,
    val itemPrince: String? = null,
    val tags: String? = null,
    val itemNo: String? = null,
    val itemType: String? = null,
    val groupId: Int? = null,
    val imageUrl: String? = null,
)

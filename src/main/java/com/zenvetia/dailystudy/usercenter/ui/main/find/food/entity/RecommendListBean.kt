package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

import java.io.Serializable

/**
 * A recommended food type (a recipe plan): its id and the picture (description holds the picture's
 * address) that the list shows; its diet points (mainPoint) and diet structure (structure), each a
 * JSON array of picture addresses; the item numbers of the plan's menu and of the membership that
 * unlocks it. Handed to the plan's page as a Serializable.
 */
data class RecommendListBean(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val mainPoint: String? = null,
    val structure: String? = null,
    val itemNoMenu: Int? = null,
    val itemNoVip: Int? = null
) : Serializable

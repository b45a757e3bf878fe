package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/** A recommended food type: its id and the picture (description holds the picture's address) that the list shows. */
data class RecommendListBean(val id: Int? = null, val name: String? = null, val description: String? = null)

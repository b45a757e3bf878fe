package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A page of sport search results: each sport's name, picture and calories burnt per 60 minutes.
 */
data class SportBean(val list: List<Sport>? = null) : IKeepEntity {
    data class Sport(
        val id: Int? = null,
        val name: String? = null,
        val thumbImageUrl: String? = null,
        val caloryValue: Double? = null
    ) : IKeepEntity
}

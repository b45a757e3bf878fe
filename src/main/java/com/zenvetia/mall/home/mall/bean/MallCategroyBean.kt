package com.zenvetia.mall.home.mall.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/** A product category of the mall home, with the products (spus) it shows. */
data class MallCategroyBean(
    val id: Int = 0,
    val name: String? = null,
    val spuList: List<MallHomeSpuBean>? = null
) : IKeepEntity {
    fun id(): Int = id

    fun name(): String = name.orEmpty()

    fun spuList(): List<MallHomeSpuBean>? = spuList
}

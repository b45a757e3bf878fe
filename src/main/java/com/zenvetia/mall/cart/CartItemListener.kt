/*
 * Callbacks that cart row view holders use to report taps and checkbox changes on their goods
 * item.
 */
package com.zenvetia.mall.cart

import com.zenvetia.mall.entity.GoodsItemEntity

interface CartItemListener {
    fun onItemClick(entity: GoodsItemEntity)

    fun onActionClick(entity: GoodsItemEntity)

    fun onFavoriteClick(entity: GoodsItemEntity)

    fun onDeleteClick(entity: GoodsItemEntity)

    fun onCheckedChange(entity: GoodsItemEntity, checked: Boolean)
}

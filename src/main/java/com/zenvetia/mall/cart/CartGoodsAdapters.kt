/*
 * Two cart adapters share one base. CartGoodsAdapter holds the goods and the listener, inflates
 * the shared item binding and binds each row through the holder's bind. The subclasses only choose
 * the holder type. The base's bound makes every holder a CartGoodsValidViewHolder, so the invalid
 * holder is one as well.
 */
package com.zenvetia.mall.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding

/** The cart's lines that can be bought. */
class CartGoodsValidAdapter(goods: List<GoodsItemEntity>, listener: CartItemListener) :
    CartGoodsAdapter<CartGoodsValidViewHolder>(goods, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartGoodsValidViewHolder(inflate(parent), listener)
}

/** The cart's lines that are sold out or off sale: shown greyed, only to delete. */
class CartGoodsInvalidAdapter(goods: List<GoodsItemEntity>, listener: CartItemListener) :
    CartGoodsAdapter<CartGoodsInvalidViewHolder>(goods, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartGoodsInvalidViewHolder(inflate(parent), listener)
}

/**
 * Both kinds of line inflate the same layout, and the holder decides how a line looks and acts.
 */
abstract class CartGoodsAdapter<VH : CartGoodsValidViewHolder>(
    private var goods: List<GoodsItemEntity>,
    protected val listener: CartItemListener
) : RecyclerView.Adapter<VH>() {

    /**
     * Replaces the list and redraws every row.
     */
    fun updateList(list: List<GoodsItemEntity>) {
        goods = list
        notifyDataSetChanged()
    }

    protected fun inflate(parent: ViewGroup) =
        ShoppingCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(goods[position])

    override fun getItemCount() = goods.size
}

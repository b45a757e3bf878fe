/*
 * Shows a cart line that can no longer be bought. It reuses the valid row's layout and binding,
 * then disables the checkbox, greys the image and text, and shows a badge for the reason. Delete
 * is the only action left.
 */
package com.zenvetia.mall.cart

import android.view.View
import androidx.core.content.ContextCompat
import app.res2.ColorResources
import app.res2.DrawableIds
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding

class CartGoodsInvalidViewHolder(
    private val mBinding: ShoppingCartItemBinding,
    private val mListener: CartItemListener,
) : CartGoodsValidViewHolder(mBinding, mListener) {

    override fun bind(entity: GoodsItemEntity) {
        // super.bind calls bindListeners, which dispatches to this class's override, so only the
        // delete button gets wired.
        super.bind(entity)
        mBinding.cbSelect.isEnabled = false
        mBinding.cbSelect.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.shopping_cart_disable_icon, 0, 0, 0)
        mBinding.ivGoods.alpha = 0.5f
        mBinding.ivInvalid.visibility = View.VISIBLE
        // An off-shelf item (publicStatus 0) takes priority over stock. Otherwise a null stockNum
        // counts as 0 and shows the sold-out badge, and any positive stock hides the badge.
        if (entity.publicStatus != null && entity.publicStatus == 0) {
            mBinding.ivInvalid.setImageResource(DrawableIds.cart_sold_over)
        } else if ((entity.stockNum ?: 0) <= 0) {
            mBinding.ivInvalid.setImageResource(DrawableIds.cart_sold_out)
        } else {
            mBinding.ivInvalid.visibility = View.GONE
        }
        mBinding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.color_value_777777))
        mBinding.tvSymbol.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.color_value_777777))
        mBinding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, ColorResources.color_value_777777))
        // The bottom controls are hidden, and a delete button takes their place.
        mBinding.clBottom.visibility = View.GONE
        mBinding.tvDelete.visibility = View.VISIBLE
    }

    /**
     * Replaces the parent's wiring entirely, so item clicks, checkbox changes and the minus and
     * add buttons do nothing on invalid rows.
     */
    override fun bindListeners(entity: GoodsItemEntity) {
        mBinding.tvDelete.setOnClickListener {
            mListener.onDeleteClick(entity)
        }
    }
}

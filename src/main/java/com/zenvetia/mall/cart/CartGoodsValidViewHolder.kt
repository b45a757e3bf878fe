/*
 * Binds one purchasable cart line and wires its controls to a CartItemListener. bind fills every
 * field and then calls bindListeners, and subclasses override bindListeners to change which
 * controls respond.
 */
package com.zenvetia.mall.cart

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.StringIds
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.databinding.ShoppingCartItemBinding
import pricing.PriceFormatter

open class CartGoodsValidViewHolder(
    private val binding: ShoppingCartItemBinding,
    private val listener: CartItemListener
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    open fun bind(entity: GoodsItemEntity) {
        // 选中状态
        binding.cbSelect.isChecked = entity.status == "CHECKED"

        // 商品图片
        binding.ivGoods.setImageURI(entity.thumbnail ?: "")
        // 商品标题
        binding.tvTitle.text = entity.title
        // 商品规格
        binding.tvSku.text = entity.skuName
        binding.tvSku.visibility = if (!entity.skuName.isNullOrEmpty()) View.VISIBLE else View.GONE

        // 库存
        binding.tvStock.text = itemView.context.getString(StringIds.daily_inventory_value, entity.stockNum ?: 0)
        // 价格
        binding.tvPrice.text = PriceFormatter.formatPrice(entity.salePrice)
        // 数量
        binding.goodsNumber.text = entity.productNum.toString()
        // 抵扣金额
        binding.tvCredit.text = PriceFormatter.formatAmount(entity.creditDeductionAmount)
        // The credit line is hidden only when the amount is exactly 0.0.
        binding.tvCredit.visibility = if (entity.creditDeductionAmount != 0.0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This runs after isChecked is set above, while the previous binding's checkbox listener
        // is still attached.
        bindListeners(entity)
    }

    open fun bindListeners(entity: GoodsItemEntity) {
        itemView.setOnClickListener {
            listener.onItemClick(entity)
        }
        // 选中状态更新
        binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Only user presses are reported. Setting isChecked in bind, including through a
                // stale listener, never triggers the callback.
                listener.onCheckedChange(entity, isChecked)
            }
        }

        binding.ivMinus.setOnClickListener {
            listener.onActionClick(entity)
        }

        binding.ivAdd.setOnClickListener {
            listener.onFavoriteClick(entity)
        }
    }
}

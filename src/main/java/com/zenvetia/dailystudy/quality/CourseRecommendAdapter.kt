/*
 * Lists CourseRecommendEntity items with SKU, cover, name and price, and passes a tap on the item
 * container to the callback from the constructor. A zero or null price is shown as a free label
 * instead of an amount.
 */
package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.CourseRecommendItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import pricing.PriceFormatter
import app.res.StringResources

class CourseRecommendAdapter(private val list: ArrayList<CourseRecommendEntity>,
                             private val onItemClickListener: ((entity: CourseRecommendEntity) -> Unit)
) : BaseRecyclerAdapter<CourseRecommendAdapter.ViewHolder>() {

    override fun getRealItemCount(): Int = list.size

    override fun onCreateRealViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = CourseRecommendItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindRealViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
        // The click listener is set again on every bind, replacing the old one. It reads the list
        // at the position captured at bind time.
        holder?.getBinding()?.clItem?.setOnClickListener {
            onItemClickListener(list[position])
        }
    }

    class ViewHolder(private val binding: CourseRecommendItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding

        fun bind(entity: CourseRecommendEntity) {
            binding.tvSku.text = entity.skuName
            // The SKU label is hidden when skuName is null or empty.
            binding.tvSku.isVisible = !entity.skuName.isNullOrEmpty()
            binding.ivCover.setImageURI(entity.coverPic ?: "")
            binding.tvCourseName.text = entity.itemName
            // A null price counts as 0.0. Example: 0.0 shows the free label with no amount, while
            // 19.9 shows "¥" followed by the formatted price.
            if((entity.payPrice ?: 0.0) == 0.0) {
                binding.tvPriceUnit.text = binding.root.context.getString(StringResources.health_evaluation_free_limited_time)
                // The amount is cleared explicitly because a reused holder may still show an
                // earlier price.
                binding.tvPrice.text = ""
            } else {
                binding.tvPriceUnit.text = "¥"
                binding.tvPrice.text = PriceFormatter.formatPrice(entity.payPrice)
            }
        }
    }
}

/*
 * Lists a product's coupon prices. Each price is formatted, placed into a string resource and
 * rendered as HTML.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.module.dailylogic.databinding.AdapterMallProductCouponBinding

import pricing.PriceFormatter

import app.res2.StringIds

/**
 * MallProductCouponAdapter
 *
 */
internal class MallProductCouponAdapter constructor(
    private val context: Context) : RecyclerView.Adapter<MallProductCouponAdapter.ViewHolder>() {
    /**
     * Filled from outside. Changing this list does not notify the adapter, so the code that
     * changes it must also call a notify method for the rows to update.
     */
    val prices = ArrayList<Double>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(prices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterMallProductCouponBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = prices.size

    inner class ViewHolder constructor(
        private val binding: AdapterMallProductCouponBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(price: Double) {
            // Any HTML tags in the resource text become styled spans instead of appearing as
            // literal tags.
            binding.couponText.text = Html.fromHtml(context.getString(StringIds.adapter_mall_product_coupon_text, PriceFormatter.format(price)))
        }
    }
}

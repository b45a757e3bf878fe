/*
 * Shows one row per FoodDetailElement in the list fixed at construction, inflating a
 * FoodDetailInfoItemBinding for each holder and handing the element at a position to the holder's
 * bind.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FoodDetailInfoItemBinding
import com.zenvetia.dailystudy.usercenter.entity.FoodDetailElement

/** The nutrient rows of the food detail page. */
class FoodDetailInfoAdapter(private val elements: List<FoodDetailElement>) : RecyclerView.Adapter<FoodDetailInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodDetailInfoViewHolder =
        FoodDetailInfoViewHolder(FoodDetailInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FoodDetailInfoViewHolder, position: Int) = holder.bind(elements[position])

    override fun getItemCount(): Int = elements.size
}

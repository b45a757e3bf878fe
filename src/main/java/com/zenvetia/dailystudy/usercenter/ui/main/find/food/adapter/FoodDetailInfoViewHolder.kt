/*
 * Binds one nutrient line: its name, its amount with unit, and its share of the reference intake
 * rni as a whole percent.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FoodDetailInfoItemBinding
import com.zenvetia.dailystudy.usercenter.entity.FoodDetailElement
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

class FoodDetailInfoViewHolder(
    private val binding: FoodDetailInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun formatValue(value: Double): String {
        // The pattern "0.0#" keeps at least one decimal and at most two. For example, 3.0 gives
        // "3.0" and 1.256 gives "1.26".
        val format = DecimalFormat("0.0#")
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }

    @SuppressLint("SetTextI18n")
    fun bind(element: FoodDetailElement) {
        binding.tvName.text = element.name
        binding.tvValue.text = element.value?.let { formatValue(it) + element.unit } ?: "—"
        // A null value, or an rni of 0, shows "-" and avoids dividing by zero. For example, value
        // 12 with rni 60 gives 12 × 100 / 60 = 20, shown as "20%".
        binding.tvPercent.text =
            (element.value?.takeIf { element.rni != 0.0 }?.let {
                (it * 100 / element.rni).roundToInt().toString() + "%"
            } ?: "-")
    }

}

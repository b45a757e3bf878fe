/*
 * Binds each BMIData in the base adapter's list to one row: the formatted creation time, the
 * height in whole centimetres with the weight, the BMI figure, and a status label. The label's
 * word and colour come from BMIDataHolder.bindBmiLabel. A missing figure prints as blank instead
 * of failing.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.TimeUtils2
import com.zenvetia.appblogic.databinding.ItemHealthyCalBmiDataBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerViewAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean.BMIData

/** A member's saved BMI records, newest first: the day, height and weight, the BMI and its status. */
class BMIDataAdapter : BaseNoHeadRecyclerViewAdapter<BMIData>() {

    class Holder(val binding: ItemHealthyCalBmiDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemHealthyCalBmiDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        val binding = (holder as Holder).binding
        binding.bmiDataDate.text = data.createTime?.let { TimeUtils2.formatDate(it) } ?: ""
        /**
         * toInt drops the fraction, so a height of 172.8 shows as 172cm. A null height or weight
         * leaves only its unit.
         */
        binding.bmiDataBody.text = "${data.height?.toInt() ?: ""}cm  ${data.weight ?: ""}kg"
        binding.bmiDataValue.text = data.bmi?.toString() ?: ""
        /**
         * INVISIBLE keeps the label's space, so a row without a BMI keeps its layout.
         */
        binding.bmiDataStatus.visibility = if (data.bmi != null) View.VISIBLE else View.INVISIBLE
        data.bmi?.let { BMIDataHolder.bindBmiLabel(binding.bmiDataStatus, it) }
    }
}

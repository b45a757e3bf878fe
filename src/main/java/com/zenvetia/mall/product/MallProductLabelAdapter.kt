/*
 * Shows text labels in a RecyclerView, one inflated label view per string. setList replaces the
 * whole list and redraws every row, and onBindViewHolder reads the label at the bound position.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.dailylogic.databinding.AdapterMallProductLabelBinding

class MallProductLabelAdapter(private val context: Context) : RecyclerView.Adapter<MallProductLabelAdapter.ViewHolder>() {

    private var labels: List<String> = ArrayList()
    private val inflater = LayoutInflater.from(context)

    inner class ViewHolder(private val binding: AdapterMallProductLabelBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindLabel(label: String) {
            // The binding's root view itself takes the text, so the layout's root must be a view
            // with a text property.
            binding.root.text = label
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bindLabel(labels[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, realType: Int): ViewHolder {
        return ViewHolder(AdapterMallProductLabelBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    fun setList(value: List<String>) {
        // The caller's list is held by reference, not copied.
        labels = value
        notifyDataSetChanged()
    }
}

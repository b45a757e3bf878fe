/*
 * Shows complaint reasons as a single-choice list whose last row also holds a free-text
 * description field. All rows share selectedPosition, where -1 means nothing is chosen, and
 * description. A click updates both, reports the item to the listener and redraws every row. A
 * TextWatcher keeps description current for getDescription.
 */
package com.zenvetia.dailystudy.im.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ComplaintItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.im.entity.ComplaintItemEntity

class ComplaintAdapter(private var items: List<ComplaintItemEntity>, listener: (ComplaintItemEntity) -> Unit): BaseRecyclerAdapter<ComplaintAdapter.ViewHolder>() {
    private var selectedPosition = -1
    private var description = ""
    private val onItemListener: (ComplaintItemEntity) -> Unit = listener

    inner class ViewHolder(val binding: ComplaintItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
        fun bind(position: Int) {
            binding.tvContent.text = items[position].problem
            binding.tvContent.isSelected = position == selectedPosition
            // The field appears only on the last row and is editable only while that row is
            // selected. With four items it shows on row 3 and is enabled only when
            // selectedPosition is 3.
            binding.etDescribe.visibility = if (position == items.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.etDescribe.isEnabled = selectedPosition == items.size - 1
            // setText is skipped when the text already matches, so rebinding does not reset the
            // cursor or fire the watcher for no change.
            if (position == items.size - 1 && binding.etDescribe.text.toString() != description) {
                binding.etDescribe.setText(description)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComplaintItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
        // The listener captures the position from this bind. Clicking the selected row again does
        // nothing. Choosing another row clears the description and redraws all rows, which removes
        // the highlight from the old selection.
        holder?.binding?.tvContent?.setOnClickListener {
            if (position == selectedPosition) {
                return@setOnClickListener
            }
            onItemListener(items[position])
            description = ""
            selectedPosition = position
            notifyDataSetChanged()
        }
        // Holders are recycled, so the watcher from an earlier bind is removed before the new one
        // is added; otherwise watchers would pile up on the same field.
        holder?.watcher?.let { holder.binding.etDescribe.removeTextChangedListener(it) }
        holder?.watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                description = editable?.toString() ?: ""
            }
        }
        holder?.watcher?.let { holder.binding.etDescribe.addTextChangedListener(it) }
    }

    override fun getAdapterItemCount(): Int = items.size
    fun getDescription() = description
    fun getItems() = items

    fun setDescription(text: String) {
        description = text
    }

    /**
     * Replaces the list and redraws all rows; selectedPosition and description keep their values.
     */
    fun setItems(list: List<ComplaintItemEntity>) {
        items = list
        notifyDataSetChanged()
    }
}

/*
 * Shows second-level sort tabs in a RecyclerView through data binding. Assigning tabs or
 * selectedTab redraws every row. Each row receives its own tab and the shared selectedTab.
 * Clicking a row publishes that tab to the view model's secondTab and smooth-scrolls the list to
 * the row.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.AdapterSecondSortTabBinding

class SecondSortTabAdapter(context: Context, private val viewModel: HomePrimePostViewModel) : RecyclerView.Adapter<SecondSortTabAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null is accepted and shows zero rows, because getItemCount treats it as size 0.
     */
    var tabs: List<SecondTabEntityObject>? = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Bound into every row as firstTab; a click does not update this value.
     */
    var selectedTab: SecondTabEntityObject? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(private val binding: AdapterSecondSortTabBinding, private val viewModel: HomePrimePostViewModel) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tabEntity: SecondTabEntityObject?, firstTab: SecondTabEntityObject?, position: Int) {
            binding.secondTab = tabEntity
            binding.firstTab = firstTab
            binding.executePendingBindings()
            // The listener is replaced on each bind and uses the position passed to that bind.
            binding.root.setOnClickListener {
                viewModel.secondTab.value = tabEntity
                val parent = binding.root.parent
                // The scroll happens only when the row is attached directly to a RecyclerView.
                if (parent is RecyclerView) {
                    parent.smoothScrollToPosition(position)
                }
            }
        }
    }


    override fun getItemCount(): Int = tabs?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSecondSortTabBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tabs?.get(position), selectedTab, position)
    }
}

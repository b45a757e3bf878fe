/*
 * Renders the recommended painting categories as a row of tabs and highlights the tab whose
 * display value matches the view model's selected category. Tapping a tab makes it the selected
 * category. Both LiveData sources share one observer that rebinds everything. That observer is
 * removed when the RecyclerView leaves the window and added back when it returns.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterNewPaintingMainCategoryBinding

class NewPaintingMainCategoryAdapter(private val context: Context,
                                      private val viewModel: NewPaintingMainViewModel)
    : RecyclerView.Adapter<NewPaintingMainCategoryAdapter.ViewHolder>() {

    private var inflater: LayoutInflater

    /**
     * One shared instance is kept so that removeObserver can find the exact observer that was
     * registered.
     */
    private val refreshObserver = Observer<Any?> { notifyDataSetChanged() }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Re-registering on reattach is harmless, because LiveData ignores an observer that is
            // already added with the same owner.
            observeCategories()
        }

        override fun onViewDetachedFromWindow(v: View) {
            // While detached, category changes cause no rebinds. The next attach adds the observer
            // back, and LiveData then delivers the latest values.
            viewModel.selectedCategory.removeObserver(refreshObserver)
            viewModel.recommendCategories.removeObserver(refreshObserver)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        observeCategories()
    }

    private fun observeCategories() {
        // The context must be a LifecycleOwner, or this cast throws.
        viewModel.selectedCategory.observe(context as LifecycleOwner, refreshObserver)
        viewModel.recommendCategories.observe(context as LifecycleOwner, refreshObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachStateListener)
    }

    override fun getItemCount(): Int {
        // With no categories loaded, no tabs are shown.
        return viewModel.recommendCategories.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = viewModel.recommendCategories.value?.get(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterNewPaintingMainCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: AdapterNewPaintingMainCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PaintingMainRecommendCategoryDataObject?) {
            binding.category = data

            // Tabs are matched by display value, not by object, so an equal-valued copy is
            // highlighted too. If both sides are null, the tab also counts as selected.
            if (viewModel.selectedCategory.value?.displayValue == data?.displayValue) {
                binding.tvTitle.setTextColor(Color.parseColor("#F5D5A8"))
                binding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.tvTitle.setTextColor(Color.WHITE)
                binding.tvTitle.setTypeface(Typeface.DEFAULT)
            }

            binding.root.setOnClickListener {
                // Assigning only when the value differs avoids an extra notification and full
                // rebind when the already-selected tab is tapped.
                if (viewModel.selectedCategory.value != data) {
                    viewModel.selectedCategory.value = data
                }
                StatisticsHelper.recordAction("click_pic_tab", "pic_hp")
            }
        }
    }
}

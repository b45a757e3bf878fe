/*
 * Feeds one of four chip lists on a painting search screen into a RecyclerView: categories,
 * content, time or painter filters. The CategoryType given at construction picks the list, and the
 * shared PaintingSearchViewModel holds all four lists. Each row shows its text and a selected or
 * unselected style worked out from the view model's pending selections. A click edits those
 * pending selections and refreshes this adapter. Choosing a category clears the three filter
 * lists, while the other three types toggle a string in their own list and fill in the pending
 * category when none is set.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchCategoryBinding
import app.resources.DrawableRes2

class PaintingsearchCategoryAdapter(
    private val context: Context,
    private val viewModel: PaintingSearchViewModel,
    private val type: CategoryType
) : RecyclerView.Adapter<PaintingsearchCategoryAdapter.ViewHolder>() {

    /**
     * Picks both the source list in bind and the count in getItemCount.
     */
    enum class CategoryType {
        CATEGORY,
        CONTENT,
        TIME,
        PAINTER
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class ViewHolder(private val binding: AdapterPaintingSearchCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        // Only an unselected category reacts: it becomes the pending category, and the content,
        // time and author lists are replaced with new empty lists, which drops filters picked
        // under the previous category. Clicking the category that is already selected does
        // nothing, so this handler never deselects.
        private fun onCategoryClicked(selected: Boolean, adapter: PaintingsearchCategoryAdapter, obj: PaintingCategoryDataObject?, view: View) {
            if (!selected) {
                adapter.viewModel.pendingCategory.value = obj
                adapter.viewModel.pendingContent.value = ArrayList<String>()
                adapter.viewModel.pendingTime.value = ArrayList<String>()
                adapter.viewModel.pendingAuthor.value = ArrayList<String>()

                adapter.notifyDataSetChanged()
            }
        }

        // selected is the state captured when the row was bound, and it stays current only because
        // every click rebinds all rows through notifyDataSetChanged. Adding and removing change
        // the list inside the LiveData without notifying its observers, and a null list turns the
        // click into a refresh alone.
        private fun onContentClicked(selected: Boolean, adapter: PaintingsearchCategoryAdapter, s: String?, view: View) {
            if (selected) {
                adapter.viewModel.pendingContent.value?.let { list ->
                    list.remove(s)
                }
            } else {
                s?.let {
                    adapter.viewModel.pendingContent.value?.add(s)
                    // If no category is pending yet, one is taken from findSelectedCategory, so
                    // picking a filter first also fills in a category; this assignment does notify
                    // observers.
                    adapter.viewModel.pendingCategory.value ?: let {
                        adapter.viewModel.pendingCategory.value = adapter.viewModel.findSelectedCategory()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Same toggle as onContentClicked, applied to pendingTime.
        private fun onTimeClicked(selected: Boolean, adapter: PaintingsearchCategoryAdapter, s: String?, view: View) {
            if (selected) {
                adapter.viewModel.pendingTime.value?.let { list ->
                    list.remove(s)
                }
            } else {
                s?.let {
                    adapter.viewModel.pendingTime.value?.add(s)
                    adapter.viewModel.pendingCategory.value ?: let {
                        adapter.viewModel.pendingCategory.value = adapter.viewModel.findSelectedCategory()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Same toggle as onContentClicked, applied to pendingAuthor for painter rows.
        private fun onPainterClicked(selected: Boolean, adapter: PaintingsearchCategoryAdapter, s: String?, view: View) {
            if (selected) {
                adapter.viewModel.pendingAuthor.value?.let { list ->
                    list.remove(s)
                }
            } else {
                s?.let {
                    adapter.viewModel.pendingAuthor.value?.add(s)
                    adapter.viewModel.pendingCategory.value ?: let {
                        adapter.viewModel.pendingCategory.value = adapter.viewModel.findSelectedCategory()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

        // The row's root view is styled directly; selected and unselected rows differ only in
        // background drawable and text color.
        private fun updateSelectionStyle(selected: Boolean) {
            if (selected) {
                binding.root.setBackgroundResource(DrawableRes2.adapter_painting_search_category_bcg_choose)
                binding.root.setTextColor(Color.parseColor("#FF6A0B"))
            } else {
                binding.root.setBackgroundResource(DrawableRes2.adapter_painting_search_category_bcg_notchoose)
                binding.root.setTextColor(Color.parseColor("#333333"))
            }
        }

        // Reads the item at position from the list that matches type; if that list's value is null
        // the item is null, which gives empty text and, for the filter types, an unselected row.
        fun bind(position: Int) {
            val adapter = this@PaintingsearchCategoryAdapter
            when (type) {
                CategoryType.CATEGORY -> {
                    adapter.viewModel.categoryList.value?.get(position).apply {
                        binding.root.text = this?.categoryName
                        // The category is compared with == against the single pending category.
                        val selected = this == adapter.viewModel.pendingCategory.value
                        updateSelectionStyle(selected)
                        binding.root.setOnClickListener {
                            onCategoryClicked(selected, adapter, this, it)
                        }
                    }
                }
                CategoryType.CONTENT -> {
                    adapter.viewModel.contentFilters.value?.get(position).apply {
                        binding.root.text = this
                        // A row counts as selected when its string is in the pending list; a null
                        // list means unselected.
                        val selected = adapter.viewModel.pendingContent.value?.contains(this) ?: false
                        updateSelectionStyle(selected)

                        binding.root.setOnClickListener {
                            onContentClicked(selected, adapter, this, it)
                        }
                    }
                }
                CategoryType.TIME -> {
                    adapter.viewModel.timeFilters.value?.get(position).apply {
                        binding.root.text = this
                        val selected = adapter.viewModel.pendingTime.value?.contains(this) ?: false
                        updateSelectionStyle(selected)
                        binding.root.setOnClickListener {
                            onTimeClicked(selected, adapter, this, it)
                        }
                    }
                }
                CategoryType.PAINTER -> {
                    adapter.viewModel.authorFilters.value?.get(position).apply {
                        binding.root.text = this
                        val selected = adapter.viewModel.pendingAuthor.value?.contains(this) ?: false
                        updateSelectionStyle(selected)
                        binding.root.setOnClickListener {
                            onPainterClicked(selected, adapter, this, it)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterPaintingSearchCategoryBinding
                .inflate(inflater, parent, false)
        )
    }

    /**
     * Uses the same list that bind indexes for this type, so positions and count line up.
     */
    override fun getItemCount(): Int {
        return when (type) {
            CategoryType.CATEGORY -> CollectionUtils.size(viewModel.categoryList.value)
            CategoryType.CONTENT -> CollectionUtils.size(viewModel.contentFilters.value)
            CategoryType.TIME -> CollectionUtils.size(viewModel.timeFilters.value)
            CategoryType.PAINTER -> CollectionUtils.size(viewModel.authorFilters.value)
        }
    }
}

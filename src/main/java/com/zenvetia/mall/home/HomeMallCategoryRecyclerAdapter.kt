/*
 * Renders the mall home's first-level categories from HomeMallViewModel with two row layouts. Each
 * row's layout is chosen by comparing its category's firstCategoryId with the view model's
 * firstCategoryId. The adapter keeps no list of its own: it reads firstCategories.value on every
 * call and redraws all rows whenever that LiveData, firstCategoryId or secondCategoryId changes. A
 * tap on a first category writes its id back to the view model, and the change callback then
 * redraws the rows so the tapped one becomes the open row.
 */
package com.zenvetia.mall.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.AdapterHomeMallCategoryCurrentBinding
import com.zenvetia.appblogic.databinding.AdapterHomeMallCategoryNotcurrentBinding

/**
 * The mall home's first categories: the selected one open with its second categories (the selected one marked),
 * the others by name. Tapping a first category selects it, tapping a second category selects that one.
 */
class HomeMallCategoryRecyclerAdapter(
    private val context: Context,
    private val viewModel: HomeMallViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    init {
        // As the goods list: the context is the hosting AppCompatActivity, and every change redraws all rows.
        viewModel.firstCategories.observe(context as AppCompatActivity) { notifyDataSetChanged() }
        // One callback serves both observable ids and ignores propertyId, so any change redraws
        // every row and recomputes the view types.
        val redraw = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = notifyDataSetChanged()
        }
        viewModel.firstCategoryId.addOnPropertyChangedCallback(redraw)
        viewModel.secondCategoryId.addOnPropertyChangedCallback(redraw)
    }

    /**
     * This assumes the list is set; when it is null, getItemCount returns 0, so no position
     * reaches here.
     */
    private fun category(position: Int) = viewModel.firstCategories.value!![position]

    override fun getItemCount() = viewModel.firstCategories.value?.size ?: 0

    /**
     * If firstCategoryId holds 3, only the row whose category id is 3 gets CURRENT and is inflated
     * with the open layout; every other row gets NOT_CURRENT.
     */
    override fun getItemViewType(position: Int) =
        if (category(position).firstCategoryId == viewModel.firstCategoryId.get()) CURRENT else NOT_CURRENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type only decides which binding class is inflated; onBindViewHolder tells the
        // two apart again by looking up the binding on the itemView.
        val binding = if (viewType == CURRENT) AdapterHomeMallCategoryCurrentBinding.inflate(inflater, parent, false)
        else AdapterHomeMallCategoryNotcurrentBinding.inflate(inflater, parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = category(position)
        // A category with a null id selects 0.
        holder.itemView.setOnClickListener { viewModel.firstCategoryId.set(item.firstCategoryId ?: 0) }
        val current = DataBindingUtil.getBinding<AdapterHomeMallCategoryCurrentBinding>(holder.itemView)
        // getBinding returns null when the row was inflated with the other layout, so null here
        // means a NOT_CURRENT row, which shows just the category.
        if (current == null) {
            DataBindingUtil.getBinding<AdapterHomeMallCategoryNotcurrentBinding>(holder.itemView)?.setC(item)
            return
        }
        current.setC(item)
        // The binding is applied at once so the row shows the new category before its second
        // categories are added beneath it.
        current.executePendingBindings()
        // Rows are recycled, so the previous category's second-category views must be cleared, or
        // they would pile up.
        current.secondCategoryLayout.removeAllViews()
        item.secondCategory?.forEach { second ->
            current.secondCategoryLayout.addView(TextView(context).apply {
                // The show name wins whenever it is present.
                text = second.secondShowName ?: second.secondCategoryName
                // setPadding takes pixels, not dp.
                setPadding(16, 8, 16, 8)
                // Only the second category whose id equals secondCategoryId gets the first colour;
                // all others get the second.
                setTextColor(if (second.secondCategoryId == viewModel.secondCategoryId.get()) Color.parseColor("#FFFF684C") else Color.parseColor("#FF666666"))
                setOnClickListener { viewModel.selectedSecondCategory.value = second }
            })
        }
    }

    private companion object {
        const val CURRENT = 1
        const val NOT_CURRENT = 0
    }
}

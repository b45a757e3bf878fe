/*
 * Shows a list of author names from the view model, and a tap on a row makes that author the view
 * model's keyword. One shared observer redraws every row whenever the author list or the keyword
 * changes. The adapter registers that observer when it is built and again each time its
 * RecyclerView is attached to a window. It removes the observer when the RecyclerView leaves the
 * window, so no redraws happen while the list is detached.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPaintingAuthorCategoryBinding

class PaintingAuthorSortAdapter(private val context: Context, private val viewModel: PaintingCategoryViewModel) : RecyclerView.Adapter<PaintingAuthorSortAdapter.ViewHolder>()
{

    inner class ViewHolder(private val binding: AdapterPaintingAuthorCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Each row is bound to the shared view model as well as to its own name. Because a keyword
         * change redraws all rows, any layout expression that reads the view model is evaluated
         * again after a tap.
         */
        fun bind(viewModel: PaintingCategoryViewModel, author: String?)
        {
            binding.author = author
            binding.viewModel = viewModel
            binding.root.setOnClickListener {
                // Setting the keyword fires refreshObserver, which rebinds every row.
                viewModel.keyword.value = author

                StatisticsHelper.recordAction("click_painting_author",
                        "typepage", author)
            }
        }
    }

    /**
     * The same observer instance is used for both LiveData sources, so one removeObserver call per
     * source undoes each registration.
     */
    private val refreshObserver = Observer<Any?> { notifyDataSetChanged() }

    private val attachStateListener = object : View.OnAttachStateChangeListener
    {
        override fun onViewAttachedToWindow(v: View) = observeAuthors()

        override fun onViewDetachedFromWindow(v: View)
        {
            viewModel.keyword.removeObserver(refreshObserver)
            viewModel.authorNamesData.removeObserver(refreshObserver)
        }
    }

    init
    {
        observeAuthors()
    }

    private fun observeAuthors()
    {
        // The context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException. LiveData also drops both observations when that owner is destroyed.
        viewModel.keyword.observe(context as LifecycleOwner, refreshObserver)
        viewModel.authorNamesData.observe(context as LifecycleOwner, refreshObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    {
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView)
    {
        recyclerView.removeOnAttachStateChangeListener(attachStateListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        holder.bind(viewModel, viewModel.authorNamesData.value?.get(position))
    }

    override fun getItemCount(): Int
    {
        // Until an author list arrives the adapter has zero rows. onBindViewHolder reads the same
        // list by position.
        return viewModel.authorNamesData.value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(AdapterPaintingAuthorCategoryBinding.inflate(LayoutInflaterUtils.from(context), parent, false))
    }
}

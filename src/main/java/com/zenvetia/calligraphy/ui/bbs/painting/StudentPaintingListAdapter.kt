/*
 * Feeds the view model's observable list of paintings into a RecyclerView and shows a single
 * placeholder row with a no-data message whenever the list is empty. A list callback registered in
 * init turns each change in viewModel.items into RecyclerView notifications. A lifecycle observer
 * removes that callback when the hosting context is destroyed. Each painting row sizes its image
 * from the imgW and imgH query parameters of the image URL, loads it with Glide, and opens the
 * detail page on tap. The placeholder row is stretched across both grid columns when it is
 * attached.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.module.bbs.databinding.AdapterPostEmptyBinding
import com.zenvetia.module.bbs.databinding.AdapterStudentPaintingListBinding
import app.res.common.DrawableIds
import app.resources.StringResourceIds

class StudentPaintingListAdapter(
    private val context: Context,
    private val viewModel: StudentPaintingListViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * The two view types only need to differ from each other. getItemViewType picks one for every
     * position based solely on whether the list is empty.
     */
    private val itemViewType = 1231234
    private val emptyViewType = itemViewType + 1

    init {
        val listCallback = object :
            ObservableList.OnListChangedCallback<ObservableList<StudentPaintingDataObject>>() {

            override fun onChanged(sender: ObservableList<StudentPaintingDataObject>) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<StudentPaintingDataObject>, positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<StudentPaintingDataObject>, positionStart: Int, itemCount: Int) {
                // An insert at position 0 can be the first data replacing the placeholder row.
                // There the count goes from 1 to n, which an insertion cannot describe, so the
                // whole set is redrawn.
                if (positionStart == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<StudentPaintingDataObject>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A move is reported as two range changes, so both the source and the target rows
                // are rebound instead of being animated as a move.
                notifyItemRangeChanged(fromPosition, itemCount)
                notifyItemRangeChanged(toPosition, itemCount)
            }

            override fun onItemRangeRemoved(sender: ObservableList<StudentPaintingDataObject>, positionStart: Int, itemCount: Int) {
                // When a removal empties the list, the placeholder row has to appear, which a
                // range removal cannot express, so everything is redrawn.
                if (sender.isEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }
        }
        // The context must be a LifecycleOwner, or the cast below throws. The ON_DESTROY observer
        // detaches the callback so the view model stops calling into this adapter once the screen
        // is destroyed.
        viewModel.items.addOnListChangedCallback(listCallback)
        (context as LifecycleOwner).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.items.removeOnListChangedCallback(listCallback)
        })
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row for the placeholder: 0 items gives a count of 1, and
        // 5 items gives 5.
        return if (viewModel.items.isEmpty()) 1 else viewModel.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (viewModel.items.isEmpty()) {
            emptyViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only painting rows reach this branch, because an empty list produces a
            // ListEmptyViewHolder instead. A null element is skipped, and the row keeps whatever
            // it showed before.
            val item = viewModel.items[position] ?: return
            holder.bind(item)
        } else if (holder is ListEmptyViewHolder) {
            holder.bind(AppContextHolder.getApp().getString(StringResourceIds.StudentPaintingListActivity_string_no_data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            val binding = AdapterStudentPaintingListBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        } else {
            val binding = AdapterPostEmptyBinding.inflate(inflater, parent, false)
            ListEmptyViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params = layoutParams
            val position = holder.layoutPosition
            val itemViewType = getItemViewType(position)
            // Types in this array keep a single column. Any other type, which here is only the
            // empty placeholder, is set to span both columns.
            val listOfFullSpanTypes = intArrayOf(
                this.itemViewType
            )
            if (!listOfFullSpanTypes.contains(itemViewType)) {
                params.isFullSpan = true
            }
        }
    }

    inner class ViewHolder(private val binding: AdapterStudentPaintingListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(studentPainting: StudentPaintingDataObject) {
            binding.vipView.visibility = if(studentPainting.isVipSign == true) View.VISIBLE else View.GONE
            val uri = Uri.parse(studentPainting.studentWorksUrl)
            Log.e("debugtag", studentPainting.studentWorksUrl ?: "")
            // Width and height default to 1. They stay 1 when the query parameter is missing or
            // not a valid integer, because the parse exception is caught, which gives a square 1:1
            // ratio.
            var width = 1
            var height = 1
            try {
                width = uri.getQueryParameter("imgW")?.toInt() ?: 1
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            try {
                height = uri.getQueryParameter("imgH")?.toInt() ?: 1
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            val layoutParams: ConstraintLayout.LayoutParams = binding.paintingView.layoutParams as ConstraintLayout.LayoutParams
            // ConstraintLayout reads this ratio as width over height. For imgW=300 and imgH=600
            // the string is "0.5", so the image is twice as tall as it is wide.
            layoutParams.dimensionRatio = (width.toFloat()/height).toString()
            binding.paintingView.layoutParams = layoutParams

            // centerCrop fills the ratio-sized view, and the placeholder drawable shows until the
            // image arrives.
            Glide.with(binding.paintingView).load(studentPainting.studentWorksUrl).centerCrop().placeholder(DrawableIds.icon_placeholder).into(binding.paintingView)
            // The listener captures this row's painting and is replaced on every bind, so a
            // recycled row opens the painting it currently shows.
            binding.root.setOnClickListener {
                context.startActivity(StudentPaintingDetailActivity.createIntent(context, studentPainting))
            }
        }
    }
}

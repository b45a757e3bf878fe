/*
 * Adapter for the selection dialog list. It builds a CoursePackageDialogHolder per row and binds
 * each item against the selectedEntity given at construction. It also forwards row taps to the
 * base adapter's listener.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity

/**
 * selectedEntity is never reassigned in this class, so the highlighted row is fixed for the
 * adapter's lifetime.
 */
class CoursePackageDialogRvAdapter(private var mContext: Context, private var selectedEntity: ValidOrderEntity?)
    : BaseNoHeadRecyclerAdapter<ValidOrderEntity, CoursePackageDialogHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePackageDialogHolder {
        return CoursePackageDialogHolder(parent)
    }

    override fun onBindViewHolder(holder: CoursePackageDialogHolder, position: Int) {
        holder.bind(getItem(position), selectedEntity)
        // A new click listener replaces the old one on each bind; the position it reports is the
        // one captured at bind time.
        holder.itemView.setOnClickListener {
            this@CoursePackageDialogRvAdapter.listener?.onItemClick(holder.itemView, position)
        }
    }
}

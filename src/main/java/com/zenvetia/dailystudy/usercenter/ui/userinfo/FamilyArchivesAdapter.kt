/*
 * Binds each FamilyMemberEntity to an ItemFamilyArchivesBinding row and routes two taps to the
 * shared callback: the delete button goes to onItemClick, and a tap on the row's root view goes to
 * onItemLongClick. Both listeners are set again on every bind, capturing that bind's position.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ItemFamilyArchivesBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.core.ui.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity

class FamilyArchivesAdapter : BaseNoHeadRecyclerAdapter<FamilyMemberEntity, FamilyArchivesHolder>() {

    private fun dispatchItemClick(holder: FamilyArchivesHolder, position: Int, view: View) {
        callback?.onItemClick(holder.itemView, position)
    }

    private fun dispatchItemLongClick(holder: FamilyArchivesHolder, position: Int, view: View) {
        callback?.onItemLongClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: FamilyArchivesHolder, position: Int) {
        holder.bindEntity(getItem(position))

        holder.binding.deleteButton
            .setOnClickListener { view: View ->
                dispatchItemClick(holder, position, view)
            }

        // A plain tap is reported as a long click, which the activity uses to open the member for
        // editing; if no callback is set, nothing happens.
        holder.itemView.rootView.setOnClickListener { view: View ->
            dispatchItemLongClick(holder, position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyArchivesHolder {
        val inflater = parent.getLayoutInflate()
        val binding = ItemFamilyArchivesBinding.inflate(inflater, parent, false)
        return FamilyArchivesHolder(binding)
    }
}

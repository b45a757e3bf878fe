/*
 * Shows one picture per promote item, removes an item when its close button is tapped and opens
 * the item's link when the item is tapped. The adapter works on its own copy of the list passed
 * in, so removals do not change the caller's list. It reports each deletion, and the emptying of
 * the list, to the listener.
 */
package com.zenvetia.course.ui.video.newVideo.promote

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.WebPageBuilder
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.course.databinding.FragmentPromoteItemBinding
import com.zenvetia.course.entity.PromoteBean
import listeners.OnDeletePromoteItemListener

class PromoteListAdapter(
    context: Context,
    promoteList: List<PromoteBean>,
    private val listener: OnDeletePromoteItemListener
) : BaseRecyclerAdapter<PromoteListAdapter.ViewHolder>() {

    private val beans = promoteList.toMutableList()

    override fun getDataItemCount(): Int = beans.size

    override fun onBindDataViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    fun getListener(): OnDeletePromoteItemListener = listener

    inner class ViewHolder(
        parent: ViewGroup?,
        private val binding: FragmentPromoteItemBinding = FragmentPromoteItemBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val promoteBean = beans[position]
            binding.itemPromoteImageview.setImageURI(promoteBean.pictureUrl)
            binding.promoteClose.setOnClickListener {
                // The id is read before removal. For example, closing position 1 of three items
                // reports item 1's id and leaves two items. All items are then rebound, so the
                // position each click listener captured matches again. Only when the last item
                // goes is onAllItemsDeleted called.
                listener.onDeleteItem(beans[position].id)
                beans.removeAt(position)
                notifyDataSetChanged()
                if (beans.size == 0) {
                    listener.onAllItemsDeleted()
                }
            }

            binding.promoteViewLayout.setOnClickListener {
                val locate = beans[position].locateUrl
                WebPageBuilder().setUrl(locate!!).navigate()
            }
        }
    }
}

/*
 * Lists PublicClassBean rows in a dialog through PublicClassDialogHolder, using getItem and the
 * item listener inherited from BaseNoHeadRecyclerAdapter. The adapter holds no selection; which
 * row looks selected comes from each bean's currentFlag.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.PublicClassBean

class PublicClassDialogRvAdapter(context: Context) : BaseNoHeadRecyclerAdapter<PublicClassBean, PublicClassDialogHolder>(context) {

    private fun handleItemClick(holder: PublicClassDialogHolder, position: Int, it: View) {
        listener?.onItemClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: PublicClassDialogHolder, position: Int) {
        holder.bind(getItem(position))

        // Reports the row view and the position captured at bind time to listener.onItemClick;
        // nothing happens when no listener is set.
        holder.itemView.setOnClickListener {
            handleItemClick(holder = holder, position = position, it = it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PublicClassDialogHolder {
        return PublicClassDialogHolder(parent = parent)
    }
}

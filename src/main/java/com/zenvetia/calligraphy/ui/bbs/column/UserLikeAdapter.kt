/*
 * An adapter that reports an endless item count and maps each position back into originList, so
 * AutoPollRecyclerView can keep stepping forward through the liked users.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.ui.bbs.column.bean.ColumnLikeBean

class UserLikeAdapter : BaseNoHeadRecyclerAdapter<ColumnLikeBean, UserLikeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserLikeHolder {
        return UserLikeHolder.create(parent)
    }

    override fun onBindViewHolder(holder: UserLikeHolder, position: Int) {
        // Positions wrap around the list: with 3 users, position 7 shows index 1.
        val item = getItem(position % originList.size)
        holder.binding.userAvatar.setImageURI(item.avatar)
        holder.binding.userName.text = item.nickname
    }

    // Endless list for auto-scrolling; positions wrap around originList
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}

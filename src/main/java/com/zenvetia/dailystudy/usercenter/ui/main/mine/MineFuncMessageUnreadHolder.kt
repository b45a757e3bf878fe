/*
 * Row that shows a function's icon, its title and its unread count.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.text.Html
import com.zenvetia.appblogic.databinding.ItemMessageUnreadMineBinding
import com.tencent.qcloud.tuikit.tuicontact.R

class MineFuncMessageUnreadHolder(private val binding: ItemMessageUnreadMineBinding) : MineFuncBaseHolder(binding.root) {
    override fun bind(type: MineFuncType) {
        binding.ivIcon.setImageResource(type.iconRes)
        binding.tvTitle.text = type.title

        // Counts above 99 show as "99+", counts 1 to 99 as the number, and 0 or less as an empty
        // string. For example, 150 gives "99+" and 5 gives "5". The formatted resource text is
        // then parsed as HTML.
        binding.tvUnread.text = Html.fromHtml(if(type.unreadCount > 99){  itemView.context.getString(R.string.mine_unread_text, Html.fromHtml("99+"))} else{  if (type.unreadCount > 0) itemView.context.getString(R.string.mine_unread_text, type.unreadCount.toString())  else ""})
    }
}

package com.zenvetia.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.im.entity.TeacherListEntity

/** A teacher's row: the name, the last message of the chat with them, its time and the unread count. */
class ImC2CChatItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds.item_im_c2c_chat, parent, false)
) {
    private val name: TextView = itemView.findViewById(ViewIds.tv_name)
    private val lastMsg: TextView = itemView.findViewById(ViewIds.tv_last_msg)
    private val time: TextView = itemView.findViewById(ViewIds.tv_time)
    private val unread: TextView = itemView.findViewById(ViewIds.tv_unread)

    fun bind(item: TeacherListEntity) {
        name.text = item.rosterName
        lastMsg.text = item.lastMsg
        // IM message times are in seconds.
        time.text = if (item.lasMsgTime > 0) TimeUtils.formatTime(item.lasMsgTime * 1000) else ""
        // A muted chat shows no count.
        unread.visibility = if (item.unread > 0 && !item.showDisturb) View.VISIBLE else View.GONE
        unread.text = if (item.unread > 99) "99+" else item.unread.toString()
    }
}

/*
 * Binds AttentionBean rows into item_my_attention views. The holder shows the avatar, the nickname
 * and a follow button whose text and selected state come from attentionStatus. The adapter
 * forwards avatar taps, button taps and long presses to the AttentionItemListener. setList
 * replaces the rows and addList appends a page to them.
 */
package com.zenvetia.calligraphy.ui.bbs.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResourceIds
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.module.bbs.R

/**
 * One user of the follow or fans list: attentionStatus 0 not followed, 1 followed, 2 follows the
 * user who has not followed back, 3 each follows the other.
 */
class AttentionBean(
    val userId: Int = 0,
    val avatar: String? = null,
    val nickName: String? = null,
    var attentionStatus: Int = 0
)

interface AttentionItemListener {
    fun onAvatarClick(item: AttentionBean)
    fun onAttentionClick(item: AttentionBean)
    fun onItemLongClick(item: AttentionBean)
}

/** The follow or fans list of MyAttentionActivity; a row's avatar, button and long press go to the listener. */
class AttentionAdapter : RecyclerView.Adapter<AttentionHolder>() {
    private val list = ArrayList<AttentionBean>()
    private var listener: AttentionItemListener? = null

    fun setList(items: List<AttentionBean>) {
        list.clear()
        list.addAll(items)
    }

    fun addList(items: List<AttentionBean>) {
        list.addAll(items)
    }

    fun setAttentionItemListener(listener: AttentionItemListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttentionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_attention, parent, false))

    override fun onBindViewHolder(holder: AttentionHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // Each lambda reads listener at the moment of the tap, so a listener set after binding
        // still gets the event; the item passed is the one bound to this row.
        holder.avatar.setOnClickListener { listener?.onAvatarClick(item) }
        holder.attention.setOnClickListener { listener?.onAttentionClick(item) }
        // Returns true, so the long press is consumed.
        holder.itemView.setOnLongClickListener { listener?.onItemLongClick(item); true }
    }
}

class AttentionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: SimpleDraweeView = view.findViewById(R.id.iv_avatar)
    val name: TextView = view.findViewById(R.id.tv_name)
    val attention: TextView = view.findViewById(R.id.tv_attention)

    fun bind(item: AttentionBean) {
        avatar.setImageURI(item.avatar)
        name.text = item.nickName
        // Status 1 shows the followed text and 3 the mutual text; 0, 2 and any other value show
        // the plain follow text.
        attention.setText(
            when (item.attentionStatus) {
                1 -> StringResourceIds.AttentionHolder_string_already_focus
                3 -> StringResourceIds.AttentionHolder_string_focus_each_other
                else -> StringResourceIds.AttentionHolder_string_focus
            }
        )
        // Selected only for 1 and 3, the same two states that get their own text above.
        attention.isSelected = item.attentionStatus == 1 || item.attentionStatus == 3
    }
}

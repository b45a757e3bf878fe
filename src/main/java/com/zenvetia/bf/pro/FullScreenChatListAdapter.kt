/*
 * Binds chat messages for the full-screen player as "name:msg" text whose background marks the
 * sender role.
 */
package com.zenvetia.bf.pro

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.live.entity.ChatMessageEntity
import com.tencent.liteav.superplayer.R

/** 全屏播放器聊天列表适配器 */
class FullScreenChatListAdapter protected constructor() : BaseQuickAdapter<ChatMessageEntity, BaseViewHolder>(
    0,
    null
) {
    override fun convert(holder: BaseViewHolder, item: ChatMessageEntity) {
        val tvContent = holder.getView<TextView>(R.id.chat_msg_content_tv)
        tvContent.text = "${item.name}:${item.msg}"
        // Role 1 gets the teacher background and every other value gets the student one; setting
        // it on each bind replaces whatever a recycled holder showed before.
        when (item.role) {
            1 -> tvContent.setBackgroundResource(R.drawable.superplayer_shape_chat_item_teacher_bg)
            else -> tvContent.setBackgroundResource(R.drawable.superplayer_shape_chat_item_student_bg)
        }
    }
}

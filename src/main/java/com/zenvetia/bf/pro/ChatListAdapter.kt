/*
 * Shows chat messages as rows of a Glide-loaded avatar and one text view with the sender name in
 * small grey type before the message. The width cap depends only on wideLayout, so it is set once
 * per created holder, while convert refills the avatar and text on every bind.
 */
package com.zenvetia.bf.pro

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetia.calligraphy.utils.ScreenUtils2
import com.melsanor.live.entity.ChatMessageEntity
import imageloader.AvatarTransformation
import app.resources2.Layout2
import app.resources2.ViewIds

/** 聊天列表适配器：头像 ImageView + 显示昵称和消息的 TextView。 */
class ChatListAdapter constructor(
    list: ArrayList<ChatMessageEntity>,
    private val wideLayout: Boolean = true,
) : BaseQuickAdapter<ChatMessageEntity, BaseViewHolder>(
    Layout2.adapter_chat_list_item_layout,
    list
) {
    private fun applyContentMaxWidth(holder: BaseViewHolder) {
        val tv = holder.getView<TextView>(ViewIds.tv_content)
        // The cap is 280 or 100 times getOneSpPx(), truncated to Int; if that returned 2.5, wide
        // gives 700 and narrow gives 250.
        tv.maxWidth = if (wideLayout) {
            (280 * ScreenUtils2.getOneSpPx()).toInt()
        } else {
            (100 * ScreenUtils2.getOneSpPx()).toInt()
        }
    }

    private fun loadAvatar(holder: BaseViewHolder, entity: ChatMessageEntity) {
        val iv = holder.getView<ImageView>(ViewIds.teacher_header_iv)
        Glide.with(iv).load(entity.avatar).transform(AvatarTransformation()).into(iv)
    }

    private fun bindMessageText(holder: BaseViewHolder, entity: ChatMessageEntity) {
        val tvContent = holder.getView<TextView>(ViewIds.tv_content)
        // Escaping keeps any tags or entities in the name and message as literal text; a null name
        // or msg becomes the text "null" through the string template.
        val nameStr = TextUtils.htmlEncode("${entity.name}")
        val msgStr = TextUtils.htmlEncode("${entity.msg}")
        val fullStr = "<font color='#989AA6'><small>$nameStr</small></font> $msgStr"
        tvContent.text = HtmlCompat.fromHtml(fullStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        applyContentMaxWidth(holder)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageEntity) {
        loadAvatar(holder, item)
        bindMessageText(holder, item)
    }
}

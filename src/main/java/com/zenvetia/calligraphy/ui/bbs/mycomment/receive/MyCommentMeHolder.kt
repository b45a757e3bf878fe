/*
 * Binds one received-comment row: it shows the commenter, an optional cover image and a quote of
 * the content that was commented on or replied to. Holders are reused, so each branch resets the
 * visibility it does not set. The action label and quoted text depend first on replyType and then
 * on courseType, parsed as a PostTypeEnum name.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources.DrawableResourceIds
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.bbs.databinding.ItemMyReceiveInfoBinding
import datetime.DateFormatter

class MyCommentMeHolder(val binding: ItemMyReceiveInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindComment(bean: PostCommentBean) {
        // A teacher gets a formatted nickname and a visible tag. The else branch clears both for
        // reused holders.
        if (bean.isTeacher == 1) {
            binding.tvNickName.text =
                AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_teacher, bean.nickName)
            binding.ivTeacherTag.visibility = View.VISIBLE
        } else {
            binding.tvNickName.text = bean.nickName
            binding.ivTeacherTag.visibility = View.GONE
        }
        binding.ivAvatar.setImageURI(bean.avatarUrl)
        // The time is formatted only when commentTime is non-null.
        bean.commentTime?.apply {
            binding.tvTime.text = DateFormatter.formatTime(this.toLong(), "")
        }
        binding.tvContent.text = bean.content

        // Resets the quote box to visible and the extra view to hidden on every bind, because a
        // reused holder may still show another row's state.
        binding.layoutQuote.visibility = View.VISIBLE
        binding.extraView.visibility = View.GONE
        // format type "16" shows the cover page image
        if (bean.formatType == "16") {
            binding.ivPlay.visibility = View.VISIBLE
            binding.ivCover.visibility = View.VISIBLE
            binding.ivCover.setImageURI(DensityUtils.parseImageUrl(bean.coverPageUrl))
        } else {
            binding.ivPlay.visibility = View.GONE
            // Without pictures the cover is hidden. Otherwise picUrls is passed to parseImageUrl
            // to get the image shown.
            if (bean.picUrls.isNullOrEmpty()) {
                binding.ivCover.visibility = View.GONE
            } else {
                binding.ivCover.visibility = View.VISIBLE
                binding.ivCover.setImageURI(DensityUtils.parseImageUrl(bean.picUrls))
            }
        }

        // reply type 2 is a reply to the user's comment, anything else is a comment on a post
        val visibilityStr = if (bean.replyType != 2) {
            // valueOf throws for any name outside the enum, including the "" used for a null
            // courseType, and both cases fall back to OTHER.
            val postTypeEnum = try {
                PostTypeEnum.valueOf(bean.courseType ?: "")
            } catch (exception: Exception) {
                PostTypeEnum.OTHER
            }

            // For example, courseType "PAID" with isTeacher 1 gives the "edit your post" label,
            // "QAA" gives "answer your post", and an unknown type gives "comment your post".
            binding.tvAction.text = when (postTypeEnum) {
                PostTypeEnum.NEWS -> AppContextHolder.app
                    .getString(StringResourceIds.MyCommentMeHolder_string_comment_your_article)
                PostTypeEnum.PAID,
                PostTypeEnum.FREE
                -> {
                    if (bean.isTeacher == 1) {
                        AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_edit_your_post)
                    } else {
                        AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_reply_your_post)
                    }
                }
                PostTypeEnum.QAA -> AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_answer_your_post)
                else -> AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_comment_your_post)
            }
            if (postTypeEnum == PostTypeEnum.NEWS) {//新闻是title不是taskDetail
                bean.title
            } else {
                bean.taskDetail
            }
        } else {
            binding.tvAction.text =
                AppContextHolder.app.getString(StringResourceIds.MyCommentMeHolder_string_reply_your_comment)
            // For reply type 2, the quote is the replied user's nickname joined directly to the
            // replied comment text.
            bean.replyNickName + "" + bean.replyComment
        }
        binding.tvQuote.text = visibilityStr
        // A null or empty quote removes the background so no empty quote bubble is drawn.
        if (visibilityStr.isNullOrEmpty()) {
            binding.layoutQuote.background = null
        } else {
            binding.layoutQuote.setBackgroundResource(DrawableResourceIds.bg_receive_content_quote)
        }
    }
}

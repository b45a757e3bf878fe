/*
 * Binds one entry of the list of likes the user received onto an item layout: avatar, nickname and
 * like time are filled first, the teacher badge and the plain content line are hidden, and
 * thumbsupType picks the rest. Type 1 shows the quoted post or article with a cover image, while
 * types 2 and 3 hide the quote and show the liked comment text in extraView. Each of these
 * branches sets tvAction to the matching phrase from StringResourceIds.
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise.receive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.bbs.databinding.ItemMyReceiveInfoBinding
import dateformat.DateFormatter
import app.resources.StringResourceIds

/**
 *  description : 赞我的列表项 viewHolder
 */
class MyPraiseMeHolder(
    val binding: ItemMyReceiveInfoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call only resets the views that its branch touches. For a thumbsupType other than 1, 2
     * or 3, the quote block, extraView and tvAction keep whatever this recycled holder showed
     * before.
     */
    fun bindData(bean: PostCommentBean) = binding.run {
        // 设置点赞头像
        ivAvatar.setImageURI(bean.avatarUrl)
        tvNickName.text = bean.nickName
        // 角标没有
        ivTeacherTag.visibility = View.GONE
        // When thumbsupTime is null, the time view is left unchanged and keeps any earlier text.
        bean.thumbsupTime?.let {
            tvTime.text = DateFormatter.formatTime(it.toLong(),"")
        }

        // 设置赞的内容
        tvContent.visibility = View.GONE
        when (bean.thumbsupType) {
            // 帖子或文章
            1 -> {
                layoutQuote.visibility = View.VISIBLE
                extraView.visibility = View.GONE
               // A formatType of "16" gets a play icon over coverPageUrl. Any other value,
               // including null, uses picUrls as the cover.
               if(bean.formatType == "16"){
                   ivPlay.visibility = View.VISIBLE
                 ivCover.setImageURI(DensityUtils.formatImageUrl(bean.coverPageUrl))
               }else{
                   ivPlay.visibility = View.GONE
                   ivCover.setImageURI(DensityUtils.formatImageUrl(bean.picUrls))
               }
                // A courseType of "NEWS" quotes the title with the article phrase. Anything else,
                // null included, quotes taskDetail with the post phrase.
                if (bean.courseType == "NEWS") {
                    tvQuote.text = bean.title
                    tvAction.text =
                        AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_article)
                } else {
                    tvQuote.text = bean.taskDetail
                    tvAction.text =
                        AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_post)
                }
            }
            // 评论或回答
            2 -> {
                // A null courseType becomes "", and any name not in PostTypeEnum makes valueOf
                // throw. That exception is caught and mapped to OTHER, so only QAA yields the
                // answer phrase.
                when (try {
                    PostTypeEnum.valueOf(bean.courseType ?: "")
                } catch (e: Exception) {
                    PostTypeEnum.OTHER
                }) {
                    PostTypeEnum.QAA -> {
                        tvAction.text =
                            AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_answer)
                    }

                    else -> {
                        tvAction.text =
                            AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_comment)
                    }
                }
                layoutQuote.visibility = View.GONE
                extraView.visibility = View.VISIBLE
                extraView.text = bean.commentDetail
            }
            // 回复
            3 -> {
                tvAction.text =
                    AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_reply)
                layoutQuote.visibility = View.GONE
                extraView.visibility = View.VISIBLE
                extraView.text = bean.commentDetail
            }

            else -> {

            }
        }
    }

}

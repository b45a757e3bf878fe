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

    fun bindData(bean: PostCommentBean) = binding.run {
        // 设置点赞头像
        l.setImageURI(bean.avatarUrl)
        m.text = bean.nickName
        // 角标没有
        i.visibility = View.GONE
        bean.thumbsupTime?.let {
            h.text = DateFormatter.formatTime(it.toLong(),"")
        }

        // 设置赞的内容
        g.visibility = View.GONE
        when (bean.thumbsupType) {
            // 帖子或文章
            1 -> {
                b.visibility = View.VISIBLE
                e.visibility = View.GONE
               if(bean.formatType == "16"){
                   f.visibility = View.VISIBLE
                 d.setImageURI(DensityUtils.formatImageUrl(bean.coverPageUrl))
               }else{
                   f.visibility = View.GONE
                   d.setImageURI(DensityUtils.formatImageUrl(bean.picUrls))
               }
                if (bean.courseType == "NEWS") {
                    c.text = bean.title
                    j.text =
                        AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_article)
                } else {
                    c.text = bean.taskDetail
                    j.text =
                        AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_post)
                }
            }
            // 评论或回答
            2 -> {
                when (try {
                    PostTypeEnum.valueOf(bean.courseType ?: "")
                } catch (e: Exception) {
                    PostTypeEnum.OTHER
                }) {
                    PostTypeEnum.QAA -> {
                        j.text =
                            AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_answer)
                    }

                    else -> {
                        j.text =
                            AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_comment)
                    }
                }
                b.visibility = View.GONE
                e.visibility = View.VISIBLE
                e.text = bean.commentDetail
            }
            // 回复
            3 -> {
                j.text =
                    AppContextHolder.instance.getString(StringResourceIds.MyPraiseMeHolder_string_praise_your_reply)
                b.visibility = View.GONE
                e.visibility = View.VISIBLE
                e.text = bean.commentDetail
            }

            else -> {

            }
        }
    }

}

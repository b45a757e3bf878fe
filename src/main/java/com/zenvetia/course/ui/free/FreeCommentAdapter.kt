/*
 * Feeds teacher comment rows to a RecyclerView as an endless loop: a non-empty list reports a huge
 * count, and each position maps back into the list by remainder. Each row shows the commenter's
 * avatar and a formatted string built from nickname and content.
 */
package com.zenvetia.course.ui.free

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.entity.FreeLearnCommentEntity

class FreeCommentAdapter(private val mContext: Context, private val comments: List<FreeLearnCommentEntity>?) : BaseRecyclerAdapter<FreeCommentAdapter.ViewHolder>() {
    override fun getContentItemCount(): Int {
        // Null and empty lists both report zero rows, and any non-empty list reports Int.MAX_VALUE
        // so scrolling never reaches an end.
        comments?.let {
            if (it.isNotEmpty()) {
                return Int.MAX_VALUE
            }
            return 0
        }
        return 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(CourseLayouts.item_comment_teacher, parent, false)
        return ViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        if (CollectionUtils.isEmpty(comments)) {
            return
        }
        // Wraps the position into the list, so with 3 comments position 7 binds comment 7 % 3 = 1.
        val item = comments!![position % comments.size]
        holder?.bind(item)
    }

    inner class ViewHolder(mView: View): RecyclerView.ViewHolder(mView) {
        fun bind(entity: FreeLearnCommentEntity?) {
            // A null entity or avatar loads an empty URI, while nickname and content go into the
            // format string as they are, null included.
            itemView.findViewById<SimpleDraweeView>(CourseIds.sv_head).setImageURI(entity?.getAvatar()?:"")
            itemView.findViewById<TextView>(CourseIds.tv_comment_content).text = mContext.getString(
                    CourseStrings.free_learn_danmaku_content, entity?.getNickname(), entity?.getContent()
            )
        }
    }
}

/*
 * Shows PostCommentBean rows in the empty-aware header/footer adapter, each in a MyCommentMeHolder
 * inflated from ItemMyReceiveInfoBinding. A click on the avatar or nickname opens the teacher page
 * or passes the user id on. A click anywhere else on the row passes a PostListViewObject carrying
 * only taskId. Both of these non-teacher actions go through the listener from setCallback, so they
 * do nothing until it is set.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.user.TeacherIntroductionActivity
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemMyReceiveInfoBinding

class MyCommentMeAdapter : HFEmptyRecyclerViewAdapter<PostCommentBean, MyCommentMeHolder>() {
    private var callback: PostItemListener? = null

    /**
     * 老师打开个人介绍页面，其他用户交给回调处理
     */
    private fun openUserOrTeacher(bean: PostCommentBean, view: View) {
        if (bean.isTeacher == 1) {
            view.context.startActivity(
                TeacherIntroductionActivity.createIntent(
                    view.context,
                    bean.courseId ?: 0
                )
            )
        } else {
            // If userId or the callback is null, no call is made.
            bean.userId?.toInt()?.let { callback?.onCount(it) }
        }
    }

    override fun bindItem(holder: MyCommentMeHolder, position: Int) {
        // position is already the data index produced by getRealPosition, not the adapter row.
        val item = getItem(position)
        holder.bindComment(item)
        // Listeners are set again on every bind, so they capture this item rather than one left
        // from a recycled row.
        holder.binding.ivAvatar.setOnClickListener { this@MyCommentMeAdapter.openUserOrTeacher(item, it) }
        holder.binding.tvNickName.setOnClickListener { this@MyCommentMeAdapter.openUserOrTeacher(item, it) }
        holder.binding.root.setOnClickListener{
            // Only taskId is filled in; the receiver gets no other field of the comment.
            callback?.intentPostDetail(PostListViewObject().apply {
                taskId = item.taskId
            })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyCommentMeHolder {
        val binding = ItemMyReceiveInfoBinding.inflate(
            LayoutInflaterUtils.layoutInflater(parent),
            parent,
            false
        )
        return MyCommentMeHolder(
            binding
        )
    }

    fun setCallback(listener: PostItemListener?) {
        callback = listener
    }
}

/*
 * Binds PostCommentBean items to receive-info rows in a header/footer/empty-capable base adapter
 * and forwards taps to a PostItemListener. Avatar and nickname taps pass the item's userId. A row
 * tap passes a new PostListViewObject that carries only the item's taskId.
 */
package com.zenvetia.calligraphy.ui.bbs.mypraise.receive

import android.view.ViewGroup
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.HFEmptyRecyclerViewAdapter
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemMyReceiveInfoBinding

class MyPraiseMeAdapter :
    HFEmptyRecyclerViewAdapter<PostCommentBean, MyPraiseMeHolder>() {

    /**
     * Stays null until setListener is called; the safe calls make any earlier tap do nothing.
     */
    private var itemListener: PostItemListener? = null
    override fun onBindViewHolder2(holder: MyPraiseMeHolder, position: Int) {
        holder.bindData(getItem(position))
        holder.binding.ivAvatar.setOnClickListener {
            // The item is looked up again at click time by the position captured when the row was
            // bound. A null userId skips the callback.
            val userId = getItem(position).userId?.toInt()
            if (userId != null) {
                itemListener?.onCount(userId)
            }
        }
        holder.binding.tvNickName.setOnClickListener {
            val userId = getItem(position).userId?.toInt()
            if (userId != null) {
                itemListener?.onCount(userId)
            }
        }
        holder.binding.root.setOnClickListener {
            // Only the object is passed, so position and menu take the interface's default values.
            itemListener?.intentPostDetail(PostListViewObject().apply {
                this.taskId = getItem(position).taskId
            })
        }
    }

    override fun onCreateViewHolder2(parent: ViewGroup, viewType: Int): MyPraiseMeHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemMyReceiveInfoBinding.inflate(
            LayoutInflaterUtils.inflaterFor(parent),
            parent,
            false
        )
        return MyPraiseMeHolder(binding)
    }

    fun setListener(listener: PostItemListener?) {
        this.itemListener = listener
    }
}

/*
 * An adapter for suggested-friend cards. Each holder shows the friend's avatar, nickname and up to
 * four interest tags. Card taps and say-hello taps are routed through companion functions that
 * look up the friend by position and call the matching lambda. setItems swaps the backing list and
 * refreshes everything.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.friend.NewFriendBean
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.PostFriendItemBinding

class PostFriendAdapter(
    private var items: List<NewFriendBean>,
    private val clickItemListener: (data: NewFriendBean) -> Unit,
    private val sayHelloListener: (data: NewFriendBean) -> Unit
) : BaseRecyclerAdapter<PostFriendAdapter.ViewHolder>() {

    /**
     * Binding fields are public so that the adapter can attach click listeners to the root and the
     * say-hello text.
     */
    class ViewHolder(val binding: PostFriendItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(bean: NewFriendBean) {
            // 头像设置
            binding.avatar.setImageURI(bean?.headImgUrl ?: "")
            // 姓名设置
            binding.nameText.text = bean.nickname
            // 兴趣标签设置
            binding.interest0Text.visibility = View.GONE
            // All four tag views are hidden before the checks below. A recycled holder that showed
            // four tags therefore shows none for a friend without tags.
            binding.interest1Text.visibility = View.GONE
            binding.interest2Text.visibility = View.GONE
            binding.interest3Text.visibility = View.GONE
            val tagList = bean.innerTagList
            // Holds the list size, which is 0 when innerTagList is null. Each check reveals one
            // more slot, e.g. size 2 shows interest0 and interest1, and tags beyond the fourth are
            // ignored.
            val nonNullTagList = tagList?.size ?: 0
            if(nonNullTagList > 0) {
                binding.interest0Text.visibility = View.VISIBLE
                // A null entry in the list leaves the visible slot with null text.
                binding.interest0Text.text = tagList!![0]?.tagName
            }
            if(nonNullTagList > 1) {
                binding.interest1Text.visibility = View.VISIBLE
                binding.interest1Text.text = tagList!![1]?.tagName
            }
            if(nonNullTagList > 2) {
                binding.interest2Text.visibility = View.VISIBLE
                binding.interest2Text.text = tagList!![2]?.tagName
            }
            if(nonNullTagList > 3) {
                binding.interest3Text.visibility = View.VISIBLE
                binding.interest3Text.text = tagList!![3]?.tagName
            }
        }
    }

    /**
     * The item count comes straight from the backing list.
     */
    override fun getContentItemCount() = items?.size ?: 0

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PostFriendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * The reference is replaced rather than copied, and every row rebinds.
     */
    fun setItems(items: List<NewFriendBean>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The lambdas capture only the position. The friend is read from the current items when the
     * click happens.
     */
    override fun onBindContentViewHolder(holder: PostFriendAdapter.ViewHolder?, position: Int) {
        // 绑定数据
        holder?.bind(items[position])
        // 卡片点击监听
        holder?.binding?.root?.setOnClickListener { onItemClick(this, position,it) }
        // 打招呼点击监听
        holder?.binding?.sendHelloText?.setOnClickListener { onSayHelloClick(this, position,it) }
    }

    companion object{
        /**
         * Looks up the friend by position at click time and passes it to clickItemListener.
         */
        private fun onItemClick(adapter: PostFriendAdapter,position: Int,it: View){
            adapter.clickItemListener?.invoke(adapter.items[position])
        }
        private fun onSayHelloClick(adapter: PostFriendAdapter,position: Int,it: View){
            adapter.sayHelloListener?.invoke(adapter.items[position])
        }
    }
}

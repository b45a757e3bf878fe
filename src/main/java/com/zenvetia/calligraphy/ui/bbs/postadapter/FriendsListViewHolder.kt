/*
 * Shows a horizontal section of friend cards inside the post list as a 3-column grid with 8dp
 * spacing. The adapter is created with an empty list, and the init block attaches it, the layout
 * manager, the decoration and the "more" click once per holder. setFriends then swaps in items or
 * hides the whole row. Card taps open the user's page, while the second adapter callback and the
 * "more" button only record statistics actions.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.friend.NewFriendBean
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPostFriendBinding
import kotlinx.coroutines.CoroutineScope

class FriendsListViewHolder(private val context: Context, private val coroutineScope: CoroutineScope?, private val binding: AdapterPostFriendBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * The field is declared before init, so it is already built when init attaches it. The second
     * callback records action "31" only when checkLoginAndPrompt returns false.
     */
    private val friendAdapter: PostFriendAdapter = PostFriendAdapter(emptyList(),
        {
            intentUserPage(it.userId)
        },
        {
        if (LoginChecker.checkLoginAndPrompt(context)) {
            return@PostFriendAdapter
        }
            StatisticsHelper.recordAction("31", "discovery_homepage")
        })

    private fun intentUserPage(userId: Int) {
        context.startActivity(UserPageActivity.createIntent(
            context,
            userId
        ))
    }

    private fun onMoreClick(view: View) {
        AndroidUtils.handleViewClick(view)
        StatisticsHelper.recordAction("32", "discovery_homepage")
    }

    init {
        binding.root.tag = 666
        binding.rvFriend.layoutManager = GridLayoutManager(context, 3)
        binding.rvFriend.adapter = friendAdapter
        binding.rvFriend.addItemDecoration(GridSpacingItemDecoration(3, (DisplayUtils.getOneDpPx() * 8).toInt()))
        binding.tvMore.setOnClickListener { root: View -> onMoreClick(root) }
    }

    /**
     * 设置数据
     */
    fun setFriends(data: List<NewFriendBean>?) {
       binding.apply {
           // Null or empty data hides both the group and the root, and the adapter keeps its old
           // items in that case. Action "30" is recorded on every call, even when nothing is
           // shown.
           group.visibility = if(!(data.isNullOrEmpty())) View.VISIBLE else View.GONE
           root.visibility = if(!(data.isNullOrEmpty())) View.VISIBLE else View.GONE
           if(!data.isNullOrEmpty()) {
               friendAdapter.setItems(data)
           }
       }
       StatisticsHelper.recordAction("30", "discovery_homepage")
    }
}

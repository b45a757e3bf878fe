/*
 * Feeds a RecyclerView with a mixed list of posts, articles, ads, paintings, friend and column
 * recommendations, activities and course promotions, plus an optional empty-state row, placed
 * below the base adapter's headers. setPostList replaces the backing list and runs a DiffUtil pass
 * whose positions are padded by headerCount, so every change maps directly to an adapter position.
 * getContentItemViewType picks a holder kind from each item's postType or courseType.
 * onCreateContentViewHolder builds that holder with the constructor's display flags and the
 * current callback, and onBindContentViewHolder hands it the item or its payload. setCallback and
 * setCompact only reach holders created after they are called.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.friend.NewFriendBean
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.PostActivityEntity
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.AdapterPaintingListBinding
import com.zenvetia.module.bbs.databinding.AdapterPostFriendBinding
import kotlinx.coroutines.CoroutineScope

class PostAdapter constructor(
    private val context: Context,
    private val pageKey: String,
    private val showEmpty: Boolean = false,
    private var emptyNotice: String = "",
    private val showAuthor: Boolean = false,
    private val showComment: Boolean = true,
    private val showLike: Boolean = true,
    private var compact: Boolean = false,
    private val showShare: Boolean = true,
    private val showFollow: Boolean = false,
    private val showTag: Boolean = false,
    private var showRecommend: Boolean = false,
    private var showTop: Boolean = false,
    private val adPageKey: String? = "",
    private val scope: CoroutineScope? = null
): BaseRecyclerAdapter<RecyclerView.ViewHolder>(){
    private val inflater = LayoutInflater.from(context)
    /**
     * The live list for all content rows. setPostList swaps in the caller's list object, while
     * removeItem and the follow lambda change it in place.
     */
    private var items:MutableList<Any> = mutableListOf()
    private var callback: PostItemListener? =null
    private var pendingItems:MutableList<PostListViewObject> = mutableListOf()

    /**
     * Consecutive ids from 11111 to 11119, each matched to one holder kind in
     * onCreateContentViewHolder.
     */
    private val TYPE_POST = 11111
    private val TYPE_ARTICLE = TYPE_POST + 1
    private val TYPE_PAINTING = TYPE_ARTICLE + 1
    private val TYPE_EMPTY = TYPE_PAINTING + 1
    private val TYPE_AD = TYPE_EMPTY + 1
    private val TYPE_FRIENDS = TYPE_AD + 1
    private val TYPE_DRAINAGE = TYPE_FRIENDS + 1
    private val TYPE_COLUMN = TYPE_DRAINAGE + 1
    private val TYPE_ACTIVITY = TYPE_COLUMN + 1


    /**
     * Both callbacks use equals, so an item that still equals its old self is neither moved nor
     * rebound. For example, with one header, old [A,B] and new [B] become [null,A,B] and [null,B],
     * and DiffUtil dispatches a removal at adapter position 1.
     */
    private fun notifyDiff(oldList: List<Any>, newList: List<Any>){
        val diffOldList : MutableList<Any?> = mutableListOf()
        val diffNewList : MutableList<Any?> = mutableListOf()
        // header slots are padded so diff positions line up with adapter positions
        for (n in 0 until headerCount()) {
            diffOldList.add(null)
            diffNewList.add(null)
        }

        diffOldList.addAll(oldList)
        diffNewList.addAll(newList)
        // the empty row takes one content slot when the list is empty; its own marker keeps the
        // diff from matching it with a header slot
        if (showEmpty && oldList.isEmpty()) diffOldList.add(TYPE_EMPTY)
        if (showEmpty && newList.isEmpty()) diffNewList.add(TYPE_EMPTY)

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = diffOldList.size

            override fun getNewListSize(): Int = diffNewList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                diffOldList[oldItemPosition] == diffNewList[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                diffOldList[oldItemPosition] == diffNewList[newItemPosition]
        }, true)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The diff reads the old list, so the field is replaced only after it has run.
     */
    private fun updateItems(items: MutableList<Any>) {
        notifyDiff(this.items, items)
        this.items = items

    }

    override fun getContentItemCount(): Int {
        // When showEmpty is on and the list is empty, one row is reported so the empty holder can
        // show. When showEmpty is off, an empty list gives zero rows.
        return if (showEmpty && items.isEmpty()) 1 else items.size
    }

    override fun getContentItemViewType(position: Int): Int {
        if (showEmpty && items.isEmpty()) return TYPE_EMPTY

        // An item that is not a PostListViewObject falls back to the empty view type.
        val item = items[position] as? PostListViewObject ?: return TYPE_EMPTY

       // Order decides ties. Painting is checked first, then a NEWS courseType, so an item with
       // courseType NEWS and postType CUSTOM_AD becomes an article. Anything unmatched is a plain
       // post.
       return if (item.postType == PostTypeEnum.CUSTOM_PAINTING)
            TYPE_PAINTING
        else if (item.courseType == PostTypeEnum.NEWS)
            TYPE_ARTICLE
        else if (item.postType == PostTypeEnum.CUSTOM_AD)
            TYPE_AD
        else if (item.postType == PostTypeEnum.CUSTOM_ACTIVITY)
            TYPE_ACTIVITY
        else if (item.postType == PostTypeEnum.CUSTOM_COLUMN)
           TYPE_COLUMN
       else if (item.postType == PostTypeEnum.CUSTOM_RECOMMEND_FRIEND)
           TYPE_FRIENDS
        else if (item.postType == PostTypeEnum.CUSTOM_ONLINE_COURSE)
            TYPE_DRAINAGE
       else
            TYPE_POST
    }

    /**
     * Ids are just positions, so they shift whenever items are inserted or removed and do not
     * follow an item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // looked up only by holders that show an item; the empty view never reads the list
        val item by lazy { items[position] as? PostListViewObject }
        val data by lazy { item?.payload }

        when (holder) {
            is PostListViewHolder -> holder.bind(item, position)
            is ArticleListViewHolder ->  holder.bind(item, position)
            is PostAdvertiseListViewHolder -> holder.bindAdvertises(data as? List<AdvertiseDataObject>)

            is PaintingListViewHolder ->  holder.setPaintings(data as? List<PaintingListViewObject>)
            is FriendsListViewHolder -> holder.setFriends(data as? List<NewFriendBean>)
            is ListEmptyViewHolder -> holder.bind(emptyNotice)
            is PostColumnViewHolder -> holder.bindColumns(data as? List<RecommendColumnBean>)
            is PostActivityListViewHolder -> holder.bind(data as? PostActivityEntity)
            is PostDrainageExperienceViewHolder -> holder.bind(data as? PostDrainageExperienceBean,position + headerCount())
        }
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType){
           TYPE_EMPTY-> ListEmptyViewHolder.FACTORY.create(inflater, parent)
            TYPE_PAINTING-> PaintingListViewHolder(context, AdapterPaintingListBinding.inflate(inflater, parent, false))
            TYPE_ARTICLE -> ArticleListViewHolder.create(context, inflater, parent, callback, compact, pageKey)
            TYPE_AD -> PostAdvertiseListViewHolder.Factory.create(inflater, parent, adPageKey,scope)
            TYPE_ACTIVITY -> PostActivityListViewHolder.create(inflater, parent)
            TYPE_COLUMN -> PostColumnViewHolder.create(inflater, parent)
            TYPE_FRIENDS ->
                FriendsListViewHolder(context,scope, AdapterPostFriendBinding.inflate(inflater, parent,false))
            TYPE_DRAINAGE ->PostDrainageExperienceViewHolder.create(
                parent,
                callback
            )
            else -> PostListViewHolder.create(
                context,
                pageKey,
                inflater,
                parent,
                callback,
                showAuthor,
                showComment,
                showLike,
                showShare,
                showTag,
                showRecommend,
                showTop
            ) { authorId, attentionStatus ->
                items.mapNotNull { it as? PostListViewObject }.filter { it.authorId == authorId }
                    .forEach {
                        it.attentionStatus?.value = attentionStatus
                    }

            }
        }
    }

    fun setCallback(listener: PostItemListener?) {
        this.callback = listener
    }

    fun setPostList(items: List<PostListViewObject>) {
        // The caller's list is stored as is, so later calls to removeItem edit that same list
        // object.
        updateItems(items as MutableList<Any>)
    }




    /**
     * Only read when an article holder is created, so existing article rows keep their old mode.
     */
    fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The context is cast to Activity, so the adapter must be built with one. Holders are
        // released only while that activity is not finishing.
        if (!(this.context as Activity).isFinishing){
            when(holder){
                is PostListViewHolder -> holder.recycle()
                is ArticleListViewHolder -> holder.recycle()
                is PostDrainageExperienceViewHolder -> holder.cancelCountdown()
            }
        }
    }

    /**
     * The position given is one more than the content index. For example, position 3 removes
     * items[2] and, with one header, notifies adapter position 3. Removing the last item triggers
     * a full refresh so the empty row can appear. Otherwise every row from the removed slot to the
     * end is rebound, so holders that were bound with a position get a fresh one.
     */
    fun removeItem(position:Int) {
        val index = position - 1
        items.removeAt(index)
        if (items.isEmpty()) {
            notifyDataSetChanged()
        }else{
            val itemPosition = index + headerCount()
            notifyItemRemoved(itemPosition)
            notifyItemRangeChanged(itemPosition,items.size)

        }
    }
}

/*
 * Shows either a post's comments or its praises, chosen by a tab value, and stands in a single
 * placeholder row when the shown list is empty. The setters of viewType, comments and praises
 * refresh the list themselves, through a full notify or a DiffUtil pass, but only when the changed
 * list is the one on screen. Binding picks its work by holder type. Comment rows get a callback
 * that removes the comment, publishes it through the view model's selected-comment LiveData and
 * redraws. The placeholder's text and icon depend on the tab and on the post's course type.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType.TYPE_COMMENT
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType.TYPE_PRAISE
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.AdapterPostCommentBinding
import com.zenvetia.module.bbs.databinding.AdapterPostDetailPraiseBinding

/**
 * context must be a BaseActivity, because comment rows cast it both when creating and when
 * binding.
 */
class PostDetailAdapter(private val context: Context, private val viewModel: PostDetailViewModel): BaseRecyclerAdapter<ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    private var userId: String? = null
    private var authorOnly: Boolean = false

    /**
     * Switching tabs changes both the row count and the view types, so everything is reloaded;
     * setting the same value does nothing.
     */
    var viewType: DetailTabType = TYPE_COMMENT
        @MainThread
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var comments = ArrayList<PostDetailCommentListViewObject>()
        @MainThread
        set(value) {
            // an empty list is shown as a single placeholder row
            val old = if (field.isNullOrEmpty()) listOf(null) else field
            val new = if (value.isEmpty()) listOf(null) else value

            // The field is updated before dispatch so the adapter already reports the new size.
            // Example: going from 0 to 3 comments diffs [null] against [a, b, c], which removes
            // the placeholder and inserts three rows.
            field = value
            if (viewType == TYPE_COMMENT) {
                if (old.isNullOrEmpty()) {
                    notifyDataSetChanged()
                } else {
                    getCommentRefreshDiff(old, new).dispatchUpdatesTo(this)
                }
            }
        }

    var praises = listOf<PostPraiseListViewObject>()
        @MainThread
        set(value) {
            // an empty list is shown as a single placeholder row
            val old = if (field.isNullOrEmpty()) listOf(null) else field
            val new = if (value.isEmpty()) listOf(null) else value

            field = value
            if (viewType == TYPE_PRAISE) {
                // Praises always go through DiffUtil, placeholder included, so an empty-to-filled
                // change removes the placeholder row and inserts the new rows.
                getPraiseRefreshDiff(old, new).dispatchUpdatesTo(this)
            }
        }

    @MainThread
    fun setAuthorOnly( value: Boolean) {
        authorOnly = value
        notifyDataSetChanged()
    }

    private fun getCommentRefreshDiff(old: List<PostDetailCommentListViewObject?>, new: List<PostDetailCommentListViewObject?>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            // Both checks use equals, so an item whose content changed counts as a different item
            // and is shown as a remove plus an insert rather than a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    old[oldItemPosition] == new[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    old[oldItemPosition] == new[newItemPosition]
        })
    }

    private fun getPraiseRefreshDiff(old: List<PostPraiseListViewObject?>, new: List<PostPraiseListViewObject?>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    old[oldItemPosition] == new[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    old[oldItemPosition] == new[newItemPosition]
        })
    }

    /**
     * Example: an empty comment list reports 1, which is the placeholder row.
     */
    override fun getRealItemCount(): Int {
        val listSize = when (viewType) {
            TYPE_COMMENT -> comments.size
            TYPE_PRAISE -> praises.size
        }
        return if (listSize == 0) 1 else listSize
    }

    /**
     * The position is ignored, because the rows are either all content or a single placeholder.
     */
    override fun getContentItemViewType(position: Int): Int {
        return when (viewType) {
            TYPE_COMMENT -> {
                if (comments.isEmpty()) ViewType.VIEWTYPE_COMMENT_EMPTY.ordinal
                else ViewType.VIEWTYPE_COMMENT_CONTENT.ordinal
            }
            TYPE_PRAISE -> {
                if (praises.isEmpty()) ViewType.VIEWTYPE_PRAISE_EMPTY.ordinal
                else ViewType.VIEWTYPE_PRAISE_CONTENT.ordinal
            }
        }
    }

    override fun onBindRealViewHolder(holder: ViewHolder?, position: Int) {
        when (holder) {
            is PostDetailCommentViewHolder -> comments[position].let { bound ->
                holder.bind(context as BaseActivity, viewModel,
                    bound, authorOnly, userId) {
                // The item is captured at bind time, so this acts on the row's own comment even
                // if positions shift before the callback runs.
                val comment = bound
                // This removes from the list directly and bypasses the comments setter, so no diff
                // is sent and a full notify has to follow.
                comments.remove(comment)
                viewModel.selectedCommentLiveData.value = comment
                notifyDataSetChanged()
            }
            }
            is PostDetailPraiseViewHolder -> holder.bind(praises[position], authorOnly, userId)
            is PostDetailEmptyViewHolder -> when (viewType) {
                TYPE_COMMENT -> {
                    // Q&A posts show a prompt with no icon; other posts show an icon and set the
                    // text to an empty string, replacing the holder's default text.
                    if (viewModel.postLiveData.value?.courseType == PostTypeEnum.QAA) {
                        holder.setContent(AppContextHolder.getAppContext().getString(StringResourceIds.PostDetailAdapter_string_be_first_help), null)
                    } else {
                        holder.setContent("", DrawableRes2.emptyholder_post_detail_icon_nocomment)
                    }
                }
                TYPE_PRAISE -> holder.setContent("", DrawableRes2.emptyholder_post_detail_icon_nopraise)
            }
        }
    }

    /**
     * The ints come from ViewType ordinals returned by getContentItemViewType. The comment
     * placeholder keeps the holder's default text, while the praise placeholder gets its own
     * string.
     */
    override fun onCreateRealViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        return when (viewType) {
            ViewType.VIEWTYPE_PRAISE_CONTENT.ordinal -> PostDetailPraiseViewHolder(AdapterPostDetailPraiseBinding.inflate(inflater, group, false))
            ViewType.VIEWTYPE_PRAISE_EMPTY.ordinal -> PostDetailEmptyViewHolder(inflater, group, AppContextHolder.getAppContext().getString(StringResourceIds.PostDetailAdapter_string_no_data))
            ViewType.VIEWTYPE_COMMENT_CONTENT.ordinal -> PostDetailCommentViewHolder(AdapterPostCommentBinding.inflate(inflater, group, false), viewModel, (context as BaseActivity).supportFragmentManager)
            ViewType.VIEWTYPE_COMMENT_EMPTY.ordinal -> PostDetailEmptyViewHolder(inflater, group)
            else -> PostDetailEmptyViewHolder(inflater, group)
        }
    }

    /**
     * Only the ordinals are used, as the int view types shared by getContentItemViewType and
     * onCreateRealViewHolder.
     */
    private enum class ViewType {
        VIEWTYPE_COMMENT_CONTENT,
        VIEWTYPE_COMMENT_EMPTY,
        VIEWTYPE_PRAISE_CONTENT,
        VIEWTYPE_PRAISE_EMPTY,
    }
}

/*
 * Shows painting categories in up to two groups within one RecyclerView: content sorting first,
 * then time sorting, each led by a title row. Either LiveData source triggers a full refresh.
 * getItemCount, getItemViewType and onBindViewHolder each rebuild the same layout from the current
 * lists: a title at position 0, then the content items, then the time title and the time items. A
 * group whose list is null or empty gets no rows, title included. Tapping an item opens the
 * painting search filtered by that item's name and records the action.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPaintingCategoryItemBinding
import com.zenvetia.module.bbs.databinding.AdapterPaintingCategoryTitleBinding
import app.resources.StringResourceIds

class PaintingCategoryAdapter(context: Context, private val viewModel: PaintingCategoryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    companion object
    {
        // Both values are distinct ints. onCreateViewHolder builds an item holder for any value
        // other than the title type.
        const val VIEW_TYPE_GROUP_TITLE = 11111
        const val VIEW_TYPE_GROUP_ITEM = 11112
    }

    private val inflater = LayoutInflaterUtils.from(context)

    init
    {
        // The context must be a LifecycleOwner, such as an activity, or the cast throws
        // ClassCastException.
        viewModel.contentSortData.observe(context as LifecycleOwner)
        {
            notifyDataSetChanged()
        }
        viewModel.timeSortData.observe(context as LifecycleOwner)
        {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int
    {
        // With both groups the count is both sizes plus two titles, so 3 content and 2 time items
        // give 7 rows. With one group it is that group's size plus one title. With neither group
        // it is 0.
        val hasContent = null != viewModel.contentSortData.value?.list && viewModel.contentSortData.value!!.list!!.isNotEmpty()
        val hasTime = null != viewModel.timeSortData.value?.list && viewModel.timeSortData.value!!.list!!.isNotEmpty()
        if (hasContent && hasTime)
        {
            return viewModel.contentSortData.value!!.list!!.size + viewModel.timeSortData.value!!.list!!.size + 2
        }

        var count = 0
        if (hasContent)
        {
            count += viewModel.contentSortData.value!!.list!!.size
        }
        else if (hasTime)
        {
            count += viewModel.timeSortData.value!!.list!!.size
        }
        else
        {
            return count
        }
        ++count
        return count
    }

    override fun getItemViewType(position: Int): Int
    {
        return when
        {
            position == 0 -> VIEW_TYPE_GROUP_TITLE
            // If either list is empty, only one group is shown, so position 0 is the only title.
            viewModel.contentSortData.value?.list.isNullOrEmpty() -> VIEW_TYPE_GROUP_ITEM
            viewModel.timeSortData.value?.list.isNullOrEmpty() -> VIEW_TYPE_GROUP_ITEM
            // With both groups, the time title comes right after the content title and all content
            // items. With 3 content items it sits at position 4.
            viewModel.contentSortData.value?.list?.size == (position-1) -> VIEW_TYPE_GROUP_TITLE
            else -> VIEW_TYPE_GROUP_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is TitleViewHolder)
        {
            // Position 0 gets the content title unless the content list is empty. In that case the
            // only title belongs to the time group. Every other title row is the time title.
            if (0 == position && !viewModel.contentSortData.value?.list.isNullOrEmpty())
            {
                holder.bindTitle(AppContextHolder.get().getString(StringResourceIds.PaintingCategoryAdapter_string_content))
            }
            else
            {
                holder.bindTitle(AppContextHolder.get().getString(StringResourceIds.PaintingCategoryAdapter_string_time))
            }
        }
        else if (holder is ItemViewHolder)
        {
            // A null list gives -1, so the check below fails for every position and the row goes
            // to the time branch. Content items start at position 1, so position 3 maps to index
            // 2.
            val contentSize = viewModel.contentSortData.value?.list?.size ?: -1
            if (position <= contentSize)
            {
                holder.bind(viewModel.contentSortData.value?.list?.get(position - 1),
                        viewModel.contentSortData.value?.searchKey, "click_painting_type")
            }
            else
            {
                // Skip the content items, the time title and, unless the content list is empty, the content title
                val timeIndex = position - (viewModel.contentSortData.value?.list?.size ?: 0) - 1 -
                        (if (viewModel.contentSortData.value?.list.isNullOrEmpty()) 0 else 1)
                // With 3 content items, position 5 gives 5 - 3 - 1 - 1 = 0, the first time item.
                // With no content items, position 1 gives 1 - 0 - 1 - 0 = 0.
                holder.bind(viewModel.timeSortData.value?.list?.get(timeIndex),
                        viewModel.timeSortData.value?.searchKey, "click_dynasty_type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when (viewType)
        {
            VIEW_TYPE_GROUP_TITLE -> TitleViewHolder(AdapterPaintingCategoryTitleBinding.inflate(inflater, parent, false))
            else -> ItemViewHolder(AdapterPaintingCategoryItemBinding.inflate(inflater, parent, false))
        }
    }

    inner class ItemViewHolder(private val binding: AdapterPaintingCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: ContentTimeSortItemDataObject?, searchKey: String?, actionKey: String)
        {
            binding.tvName.text = item?.name
            // The cover is loaded through Glide and center-cropped to fill the image view.
            Glide.with(binding.ivCover).load(item?.cover)
                    .centerCrop()
                    .into(binding.ivCover)

            binding.root.setOnClickListener {
                val context = binding.root.context
                // The group's searchKey picks the search filter. "opusContent" passes the item
                // name as content, and "opusTime" passes it as time. Any other key, null included,
                // ends the click without starting an activity or recording statistics.
                val intent = when (searchKey)
                {
                    "opusContent" ->
                    {
                        PaintingSearchActivity.createIntentWithParams(context, content = item?.name)
                    }
                    "opusTime" ->
                    {
                        PaintingSearchActivity.createIntentWithParams(context, time = item?.name)
                    }
                    else ->
                    {
                        return@setOnClickListener
                    }
                }

                binding.root.context.startActivity(intent)

                // The record uses the caller's action key together with the group's search key. It
                // is sent only after the activity has been started.
                StatisticsHelper.recordAction(actionKey,
                        "typepage", searchKey)
            }
        }
    }

    inner class TitleViewHolder(private val binding: AdapterPaintingCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bindTitle(title: String)
        {
            binding.tvTitle.text = title
        }
    }

}

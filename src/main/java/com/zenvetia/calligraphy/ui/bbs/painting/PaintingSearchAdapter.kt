/*
 * Shows painting search results in a staggered grid, followed by a title row and recommendation
 * cards, or by an empty view when there are no results. The adapter reads the view model's
 * observable searchResults list and its noMoreData value directly, and turns list-change callbacks
 * into RecyclerView notifications until the hosting activity is destroyed. getItemCount,
 * getItemViewType and onBindViewHolder must agree on one order: results, then the title, then the
 * recommendations. Card holders size images from the thumbnail URL's w and h query parameters and
 * send praise requests through the view model's repository in viewModelScope. The context must be
 * an AppCompatActivity, because init casts it to one.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchBinding
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchRecommendBinding
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchTitleBinding
import app.userinfo.AppPreferences
import app.res.common.CoreStringRes
import kotlinx.coroutines.launch
import router.RouteNavigator

class PaintingSearchAdapter(private val context: Context, private val viewModel: PaintingSearchViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The setter replaces the list and redraws every row; adding to or removing from the current
     * list in place sends no notification.
     */
    var recommendList = arrayListOf<PaintingOtherSeeDataObject>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * These four view types are consecutive values; the adapter only compares them, so all that
     * matters is that they differ.
     */
    private val TYPE_PAINTING = 16464
    private val TYPE_RECOMMEND = TYPE_PAINTING + 1
    private val TYPE_TITLE = TYPE_RECOMMEND + 1
    private val TYPE_EMPTY = TYPE_TITLE + 1

    private val itemSpacing = (7 * DisplayUtils.onePxToDpPx).toInt()
    private val emptyHeight = (300 * DisplayUtils.onePxToDpPx).toInt()
    /**
     * Column width is the screen width minus six spacings, halved for two columns; with a 1080 px
     * screen and 21 px spacing it is (1080 - 126) / 2 = 477.
     */
    private val itemWidth = (DisplayUtils.getScreenWidth(context) - 3 * 2 * itemSpacing) / 2

    /**
     * The recommendation rows depend on noMoreData (see getItemCount), so every change of it
     * redraws the whole list.
     */
    init {
        (viewModel.noMoreData).observe((context as AppCompatActivity), {
            notifyDataSetChanged()
        })
        // Relays changes in the view model's result list to the matching RecyclerView
        // notifications, widening some of them to full redraws where the extra rows after the
        // results would shift.
        val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<PaintingSearchDataObject>?>() {
            override fun onChanged(sender: ObservableList<PaintingSearchDataObject>?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<PaintingSearchDataObject>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<PaintingSearchDataObject>?, positionStart: Int, itemCount: Int) {
                // An insert at the start can turn the single empty slot into result rows, which
                // moves the title and the recommendations, so a range insert would not match the
                // new count.
                if (positionStart == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }

            // A move is reported as two changed ranges rather than as a move, so both the source
            // and target rows rebind.
            override fun onItemRangeMoved(sender: ObservableList<PaintingSearchDataObject>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemRangeChanged(fromPosition, itemCount)
                notifyItemRangeChanged(toPosition, itemCount)
            }

            override fun onItemRangeRemoved(sender: ObservableList<PaintingSearchDataObject>?, positionStart: Int, itemCount: Int) {
                // When the last results go, the empty slot and the recommendation rows appear, so
                // the count changes by more than the removed range.
                if (viewModel.searchResults.isEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }
        }
        // The callback is registered once per adapter and removed on ON_DESTROY, so the view
        // model's list stops calling into this adapter after the activity ends.
        viewModel.searchResults.addOnListChangedCallback(listCallback)
        (context as AppCompatActivity).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModel.searchResults.removeOnListChangedCallback(listCallback)
            }
        })
    }

    override fun getItemCount(): Int {
        // An empty result list still takes one slot for the empty view
        var result = viewModel.searchResults.let {
            if (it.isEmpty()) 1 else it.size
        }
        // Recommendations take one extra slot for their title
        val r2 = recommendList.let {
            if (it.isEmpty()) 0 else it.size + 1
        }

        // Recommendations, plus their title, are appended only once noMoreData is true or there
        // are no results. For example, 5 results and 3 recommendations give 5 + 4 = 9 with
        // noMoreData true, and 5 otherwise.
        return if (viewModel.noMoreData.value == true || viewModel.searchResults.isEmpty()) {
            result + r2
        } else {
            result
        }
    }

    /**
     * With results, positions 0 until size are paintings, size is the title and later positions
     * are recommendations; for example, 5 results give 0–4 painting, 5 title and 6 on recommend.
     * Without results, 0 is the empty view and 1 the title. getItemCount keeps these positions in
     * range.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewModel.searchResults.isEmpty()) {
            when (position) {
                0 -> TYPE_EMPTY
                1 -> TYPE_TITLE
                else -> TYPE_RECOMMEND
            }
        } else {
            if (position >= 0 && position < viewModel.searchResults.size) {
                TYPE_PAINTING
            } else if (position == viewModel.searchResults.size) {
                TYPE_TITLE
            } else {
                TYPE_RECOMMEND
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaintingSearchAdapter.PaintingViewHolder -> if (viewModel.searchResults.isNotEmpty() && position in 0 until viewModel.searchResults.size) {
                holder.bind(viewModel.searchResults[position], itemWidth)
            }
            is PaintingSearchAdapter.PaintingRecommendViewHolder -> if (viewModel.searchResults.isEmpty()) {
                // Without results, the empty view and the title take positions 0 and 1, so
                // position 2 maps to recommendation 0.
                holder.bind(recommendList[position - 2], itemWidth)
            } else {
                if (position !in 0 until viewModel.searchResults.size) {
                    // The results and the title come first, so with 5 results position 6 maps to
                    // recommendation 0. The title holder falls through the when and is not bound
                    // at all.
                    holder.bind(recommendList[position - viewModel.searchResults.size - 1], itemWidth)
                }
            }
            is ListEmptyViewHolder -> {
                holder.bind(app.getString(R.string.PaintingSearchAdapter_string_no_relevent_painting),
                        R.drawable.painting_search_empty_icon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PAINTING -> {
                PaintingViewHolder(AdapterPaintingSearchBinding.inflate(inflater, parent, false))
            }
            TYPE_RECOMMEND -> {
                PaintingRecommendViewHolder(AdapterPaintingSearchRecommendBinding.inflate(inflater, parent, false))
            }
            TYPE_TITLE -> {
                PaintingTitleViewHolder(AdapterPaintingSearchTitleBinding.inflate(inflater, parent, false))
            }
            TYPE_EMPTY -> {
                // The empty view gets a fixed height and a fully transparent background.
                ListEmptyViewHolder.create(inflater, parent, emptyHeight, Color.parseColor("#00FFFFFF"))
            }
            else -> {
                // An unknown view type falls back to a result card.
                PaintingViewHolder(AdapterPaintingSearchBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // The type is recomputed from the holder's current layout position, so it follows the
            // same layout as getItemViewType.
            val type = getItemViewType(holder.layoutPosition)
            // Everything except the painting cards spans the whole row
            val isFullSpan = (type in arrayOf(TYPE_PAINTING, TYPE_RECOMMEND)).not()
            if (isFullSpan) {
                layoutParams.isFullSpan = true
            }
        }
    }

    inner class PaintingViewHolder(private val binding: AdapterPaintingSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(painting: PaintingSearchDataObject, itemWith: Int) {
            binding.painting = painting
            // Without a thumbnail URL, the image keeps its previous height.
            val imageUrl = painting.thumbnailImageUrl
            if (imageUrl != null) {
                val uri = Uri.parse(imageUrl)
                // Missing w or h parameters default to 1. For example, w=600 and h=800 at a width
                // of 477 give 477 * 800 / 600 = 636 px, which keeps the thumbnail's aspect ratio.
                val w = uri.getQueryParameter("w")?.toInt() ?: 1
                val h = uri.getQueryParameter("h")?.toInt() ?: 1
                val height = itemWith * h / w
                binding.ivPainting.layoutParams.height = height
            }
            // Glide is asked to load even when the URL is null.
            Glide.with(binding.ivPainting)
                .load(imageUrl)
                .into(binding.ivPainting)

            binding.ivPraise.setOnClickListener {
                onPraiseClick(painting)
            }

            // The copy flag wins over the line-drawing flag; the line-drawing flag shows only for
            // a non-copy with a non-empty line-drawing URL.
            if (painting.isCopy == true) {
                binding.copyFlag.visibility = View.VISIBLE
                binding.lineDrawingFlag.visibility = View.GONE
            } else {
                val lineDrawingUrl = painting.lineDrawingUrl
                if (!lineDrawingUrl.isNullOrEmpty()) {
                    binding.copyFlag.visibility = View.GONE
                    binding.lineDrawingFlag.visibility = View.VISIBLE
                } else {
                    binding.copyFlag.visibility = View.GONE
                    binding.lineDrawingFlag.visibility = View.GONE
                }
            }

            binding.root.setOnClickListener {
                onDetailClick(painting)
            }
        }

        /**
         * When the user is not logged in, this shows a login prompt (skipped if the activity is
         * finishing) and returns before any request or statistics. Otherwise it sends a praise or
         * unpraise request depending on isLike.
         */
        fun onPraiseClick(painting: PaintingSearchDataObject) {
            if (AppPreferences.loginStatus.isLogin().not()) {
                if (context !is Activity || context.isFinishing.not()) {
                    CommonDialog2.Builder(context)
                        .setTitle(CoreStringRes.core_warm_prompt)
                        .setMessage(CoreStringRes.core_no_permission_prompt)
                        .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                        .setPositiveButton(CoreStringRes.core_login)
                        .setPositiveListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val path: String
                                // The positive button routes to one of two login screens, chosen
                                // by canLoginFast.
                                if (AppPreferences.canLoginFast.getValue()) {
                                    path = "/dailylogic/OneClickLoginActivity"
                                } else {
                                    path = "/dailylogic/freeloginactivity"
                                }
                                RouteNavigator.getInstance()
                                    .build(path)
                                    .withInt("transmit_action", 0).navigation(context)
                            }
                        }).create().show()
                }

                return
            }

            // An isLike of 1 means the painting is already praised, so a tap unpraises it. Any
            // other value, including null, sends a praise request, and a null taskId is sent as 0.
            if (painting.isLike != 1) {
                val taskId = painting.taskId ?: 0
                viewModel.viewModelScope.launch {
                    val result = viewModel.repository.requestPraisePost(taskId)
                    // Only a successful result whose value is true flips isLike. A successful
                    // result with any other value changes nothing, and a failure posts rsdesp to
                    // errorMessage.
                    if (result.isSuccess() && result.value == true) {
                        painting.isLike = 1
                        // The holder may be recycled to another painting while the request runs,
                        // so the icon changes only if it still shows this one. The model is
                        // updated either way.
                        if (binding.painting === painting) binding.ivPraise.setImageResource(R.drawable.activity_painting_main_icon_praise)
                    } else if (result.isSuccess().not()) {
                        viewModel.errorMessage.postValue(result.rsdesp)
                    }
                }
            } else {
                val taskId = painting.taskId ?: 0
                viewModel.viewModelScope.launch {
                    val result = viewModel.repository.requestUnPraisePost(taskId)
                    if (result.isSuccess() && result.value == true) {
                        painting.isLike = 0
                        if (binding.painting === painting) binding.ivPraise.setImageResource(R.drawable.activity_painting_main_icon_nopraise)
                    } else if (result.isSuccess().not()) {
                        viewModel.errorMessage.postValue(result.rsdesp)
                    }
                }
            }
            // Recorded right after the request is launched, before its result is known.
            StatisticsHelper.recordAction("click_search_thumbup", "pic_search_page")
        }

        fun onDetailClick(painting: PaintingSearchDataObject) {
            // A null opusId opens the detail screen with 0, and the statistics call below records
            // the string "null".
            context.startActivity(NewPaintingDetailActivity.newIntent(context, painting.opusId ?: 0))
            StatisticsHelper.recordAction("click_pic", "pic_search_page", painting.opusId.toString())
        }
    }

    inner class PaintingRecommendViewHolder(private val binding: AdapterPaintingSearchRecommendBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(painting: PaintingOtherSeeDataObject, itemWidth: Int) {
            binding.paintingData = painting
            // Unlike result cards, recommendation cards are always sized and loaded, using the
            // same w/h rule, from getThumbnailImageUrl.
            val uri = Uri.parse(painting.getThumbnailImageUrl())
            val w = uri.getQueryParameter("w")?.toInt() ?: 1
            val h = uri.getQueryParameter("h")?.toInt() ?: 1
            val height = itemWidth * h / w
            binding.ivPainting.layoutParams.height = height
            Glide.with(binding.ivPainting)
                .load(painting.getThumbnailImageUrl())
                .into(binding.ivPainting)

            binding.ivLike.setOnClickListener {
                onPraiseClick(painting)
            }

            binding.root.setOnClickListener {
                onDetailClick(painting)
            }
        }

        /**
         * Follows the same login check and praise/unpraise flow as result cards, but the liked
         * state here is a Boolean read through isLike() and written through setLike.
         */
        fun onPraiseClick(painting: PaintingOtherSeeDataObject) {
            if (AppPreferences.loginStatus.isLogin().not()) {
                if (context !is Activity || context.isFinishing.not()) {
                    CommonDialog2.Builder(context)
                        .setTitle(CoreStringRes.core_warm_prompt)
                        .setMessage(CoreStringRes.core_no_permission_prompt)
                        .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                        .setPositiveButton(CoreStringRes.core_login)
                        .setPositiveListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val path: String
                                if (AppPreferences.canLoginFast.getValue()) {
                                    path = "/dailylogic/OneClickLoginActivity"
                                } else {
                                    path = "/dailylogic/freeloginactivity"
                                }
                                RouteNavigator.getInstance()
                                    .build(path)
                                    .withInt("transmit_action", 0).navigation(context)
                            }
                        }).create().show()
                }

                return
            }
            // A null or false isLike() sends a praise request; only true sends an unpraise
            // request.
            if (painting.isLike() != true) {
                val taskId = painting.getTaskId() ?: 0
                viewModel.viewModelScope.launch {
                    val result = viewModel.repository.requestPraisePost(taskId)
                    if (result.isSuccess() && result.value == true) {
                        painting.setLike(true)
                        // The identity check against paintingData guards against the holder being
                        // recycled during the request.
                        if (binding.paintingData === painting) binding.ivLike.setImageResource(R.drawable.activity_painting_main_icon_praise)
                    } else if (result.isSuccess().not()) {
                        viewModel.errorMessage.postValue(result.rsdesp)
                    }
                }
            } else {
                val taskId = painting.getTaskId() ?: 0
                viewModel.viewModelScope.launch {
                    val result = viewModel.repository.requestUnPraisePost(taskId)
                    if (result.isSuccess() && result.value == true) {
                        painting.setLike(false)
                        if (binding.paintingData === painting) binding.ivLike.setImageResource(R.drawable.activity_painting_main_icon_nopraise)
                    } else if (result.isSuccess().not()) {
                        viewModel.errorMessage.postValue(result.rsdesp)
                    }
                }
            }
            StatisticsHelper.recordAction("click_search_thumbup", "pic_search_page")
        }

        fun onDetailClick(painting: PaintingOtherSeeDataObject) {
            context.startActivity(NewPaintingDetailActivity.newIntent(context, painting.getOpusId() ?: 0))
            // Recommendation taps are recorded under a different action name than result taps,
            // with the same page name.
            StatisticsHelper.recordAction("click_search_pic", "pic_search_page", painting.getOpusId().toString())
        }
    }

    /**
     * The title row is a fixed layout, and onBindViewHolder binds nothing to it.
     */
    inner class PaintingTitleViewHolder(binding: AdapterPaintingSearchTitleBinding) : RecyclerView.ViewHolder(binding.root)
}

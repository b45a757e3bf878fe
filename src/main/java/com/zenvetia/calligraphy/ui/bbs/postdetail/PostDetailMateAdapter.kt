/*
 * Lists PostListViewObject items on the post-detail screen, one card per item. When the context is
 * a LifecycleOwner, the adapter subscribes to tabCommentsLiveData. Each emission is diffed against
 * the current list (same taskId means same item, equals decides contents), then stored and
 * dispatched as granular updates. Each card shows a circular avatar, like count and icon, a
 * shortened nickname and a cover whose aspect ratio depends on content type. Tapping a card opens
 * that item's post detail and records an event. Counts, holder creation and binding go through
 * BaseRecyclerAdapter's content hooks.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.common.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.AdapterPostDetailMateBinding

class PostDetailMateAdapter(
    private val context: Context,
    private val viewModel: PostDetailViewModel
) : BaseRecyclerAdapter<PostDetailMateAdapter.ViewHolder>() {

    /**
     * Replaced whole, never mutated. The diff callback reads it as the old list, so it must still
     * hold the previous list while the diff is computed.
     */
    private var items: List<PostListViewObject> = emptyList()
    /**
     * Deferred so the LayoutInflater is only created when the first card is built.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val inflater get() = inflaterLazy.value

    init {
        (context as? LifecycleOwner)
            ?.let {
                // A context that is not a LifecycleOwner gets no subscription, so the list stays
                // empty. Otherwise updates arrive until the owner is destroyed.
                viewModel.tabCommentsLiveData.observe(it, ::refresh)
            }
    }

    /**
     * The old list is the adapter's field and the new one is the constructor argument; both are
     * named items, hence the qualified this@ references.
     */
    private inner class RecyclerViewCallback2(
        private val items: List<PostListViewObject>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = this@PostDetailMateAdapter.items.size

        override fun getNewListSize(): Int = items.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this@PostDetailMateAdapter.items[oldItemPosition].taskId == items[newItemPosition].taskId
        }

        /**
         * Compares with ==, i.e. equals; a false result rebinds that card in place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this@PostDetailMateAdapter.items[oldItemPosition] == items[newItemPosition]
        }
    }

    private fun refresh(list: List<PostListViewObject>) {

        // The order matters: the diff is computed while items still holds the old list, then items
        // is swapped, then updates are dispatched. Swapping first would make the old and new sizes
        // identical.
        val diffResult2 = DiffUtil.calculateDiff(RecyclerViewCallback2(list))
        this.items = list
        diffResult2.dispatchUpdatesTo(this)
    }

    override fun getContentItemCount(): Int {

        return items.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = AdapterPostDetailMateBinding.inflate(inflater, parent, false)
        return ViewHolder(context, binding)
    }

    /**
     * A null holder is skipped by the safe call.
     */
    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {

        holder?.bind(items[position])
    }

    class ViewHolder(
        private val context: Context,
        private val binding: AdapterPostDetailMateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder: the circle-cropped placeholder is shown as a thumbnail while the
         * real avatar loads.
         */
        private val avatarRequest: RequestBuilder<Drawable> =
            Glide.with(context)
                .load(DrawableIds.icon_placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(RequestOptions().circleCrop())

        fun bind(
            item: PostListViewObject?
        ) {

            item ?: return

            // The avatar is decoded at 120 px. DiskCacheStrategy.ALL caches both the source and
            // the transformed result.
            Glide.with(binding.ivAvatar)
                .load(item.avatarUrl)
                .override(120)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
                .thumbnail(avatarRequest)
                .into(binding.ivAvatar)
            // A missing count shows "0"; the liked icon appears only when likeIt is exactly true.
            binding.tvPraise.text = item.thumbsUpNum.value?.toString() ?: "0"
            val likeIconId = if (item.likeIt.value == true) {
                R.drawable.adapter_post_detail_mate_icon_praised
            } else {
                R.drawable.adapter_post_detail_mate_icon_not_praise
            }
            binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(likeIconId, 0, 0, 0)
            // Sizes the cover from the w/h (or imgW/imgH) query parameters of the image url
            fun bindCoverImage(imageUrl: String) {
                val uri = Uri.parse(imageUrl)
                // For example, ?w=600&h=400 gives the ratio "600:400". With no size parameters,
                // both sides default to "1". A zero on either side falls back to "1", a square.
                val imgW = uri.getQueryParameter("w") ?: uri.getQueryParameter("imgW") ?: "1"
                val imgH = uri.getQueryParameter("h") ?: uri.getQueryParameter("imgH") ?: "1"
                val ratio = if (imgW == "0" || imgH == "0") "1" else "$imgW:$imgH"
                (binding.layoutCover.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                    ratio
                Glide.with(binding.ivCover)
                    .load(imageUrl)
                    .centerCrop()
                    .into(binding.ivCover)
                // Asks the parent to lay out again on the next message, so the changed
                // dimensionRatio is applied.
                binding.root.post {
                    binding.root.parent?.requestLayout()
                }
            }
            // Holders are reused, so every branch sets all five visibilities. Type 2 shows the
            // cover with a play icon, and type 3 shows the audio box with a fixed 168:95 ratio.
            when (item.contentType) {
                2 -> {
                    binding.ivCover.visibility = View.VISIBLE
                    binding.viewBcgAudio.visibility = View.GONE
                    binding.ivPlayAudio.visibility = View.GONE
                    binding.tvTimeAudio.visibility = View.GONE
                    binding.ivPlayVideo.visibility = View.VISIBLE
                    bindCoverImage(item.coverPageUrl)
                }
                3 -> {
                    binding.ivCover.visibility = View.GONE
                    binding.viewBcgAudio.visibility = View.VISIBLE
                    binding.ivPlayAudio.visibility = View.VISIBLE
                    binding.tvTimeAudio.visibility = View.VISIBLE
                    binding.ivPlayVideo.visibility = View.GONE
                    // The duration is shown with the seconds suffix, e.g. 15 becomes "15秒".
                    binding.tvTimeAudio.text = "${item.videoTime}秒"
                    (binding.layoutCover.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                        "168:95"
                }
                else -> {
                    // Any other type uses the first picture as the cover; with no pictures the
                    // cover is cleared and the box falls back to a square.
                    binding.ivCover.visibility = View.VISIBLE
                    binding.viewBcgAudio.visibility = View.GONE
                    binding.ivPlayAudio.visibility = View.GONE
                    binding.tvTimeAudio.visibility = View.GONE
                    binding.ivPlayVideo.visibility = View.GONE
                    val firstPic = item.picUrls.firstOrNull()
                    if (firstPic != null) {
                        bindCoverImage(firstPic)
                    } else {
                        // Cancels any pending load and drops the image a reused holder may still
                        // show.
                        Glide.with(binding.ivCover).clear(binding.ivCover)
                        (binding.layoutCover.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                            "1"
                    }
                }
            }
            // Names longer than four characters are shortened with an ellipsis
            val nameOption = if (item.nickName.length > 4) {
                // For example, "abcdefg" becomes "abcd..." and a four-character name stays whole.
                // subSequence counts UTF-16 units.
                SuccessResult("${item.nickName.subSequence(0, 4)}...")
            } else {
                None
            }
            binding.tvName.text = when (nameOption) {
                is None -> item.nickName
                is SuccessResult -> nameOption.value
            }
            // Opens the detail screen for this card's taskId and records the click with the same
            // id.
            binding.root.setOnClickListener {
                context.startActivity(
                    PostDetailActivity.Navigator.navigate(
                        context,
                        item.taskId
                    )
                )
                StatisticsHelper.recordAction(
                    "click_classmatework",
                    "shequ_detail",
                    item.taskId.toString()
                )
            }
        }
    }
}

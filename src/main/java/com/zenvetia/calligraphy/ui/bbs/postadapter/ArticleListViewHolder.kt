/*
 * Binds one post row in the board list: author avatar and nickname, a title with an optional
 * recommend badge, a media area, a sku/task line and a live views-and-comments line. bind runs the
 * helpers in a fixed order and then sets the row click. The media area is either one cover image
 * (a video cover or a lone picture) in ivCover, or the multi-image strip in imageLayout, and each
 * path hides the other. The stats text follows the post's comment LiveData. The holder keeps one
 * remover lambda so that only the latest post's observer stays attached, while recycle clears
 * Glide requests on the image views.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.RoundBackgroundSpan
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.AdapterArticleListBinding
import app.res.common.ColorIds
import app.res.common.DrawableIds

class ArticleListViewHolder(private val context: Context, private val binding: AdapterArticleListBinding, private val listener: PostItemListener?, private val showRecommend:Boolean, private val pageKey: String)
    : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup?, listener: PostItemListener?, showRecommend:Boolean, pageKey: String): ArticleListViewHolder {
            val binding = AdapterArticleListBinding.inflate(inflater, parent, false)
            return ArticleListViewHolder(context, binding, listener, showRecommend, pageKey)
        }
    }

    /**
     * The width is the screen minus 15dp per side, and the height keeps a 210:345 ratio. For
     * example, 1080px at 3px per dp gives 990 by 602.
     */
    private val spaceUnit = DisplayUtils.dpToPx(context, 15f).toInt()
    private val width = DisplayUtils.getScreenWidth(context) - spaceUnit * 2
    private val height = width * 210 / 345

    init {
        binding.root.tag = 666
    }

    /**
     * Detaches the observer registered by the last bindStats call. It is null before the first
     * bind.
     */
    private var statsObserverRemover: (() -> Unit)? = null

    /**
     * Built once per holder and reused as the circle-cropped thumbnail for every avatar load.
     */
    private val placeholderRequest = Glide.with(binding.ivAvatar)
            .load(DrawableIds.icon_placeholder)
            .apply(RequestOptions().circleCrop())

    /**
     * Joins the formatted view string for hits, then the comment count or nothing when it is 0,
     * then the comment string. A post with 0 comments therefore shows no number before the comment
     * label.
     */
    private fun buildHitsAndCommentsText(post: PostListViewObject): String {
        return AppContextHolder.getAppContext().getString(StringResourceIds.ArticleListViewHolder_string_view, post.hits) + (if (post.commentNum.value == 0) "" else post.commentNum.value.toString()) + AppContextHolder.getAppContext().getString(StringResourceIds.ArticleListViewHolder_string_comment)
    }

    /**
     * Sets the text at once, then swaps observers. Without removing the old one, a recycled holder
     * would let the previous post's LiveData overwrite this row. The observer is tied to the
     * activity's lifecycle, so the context must be an AppCompatActivity or the cast throws.
     */
    private fun bindStats(post: PostListViewObject) {
        binding.tvStats.text = buildHitsAndCommentsText(post)
        statsObserverRemover?.invoke()
        val commentLiveData = post.commentNum
        val observer = Observer<Any?> {
            binding.tvStats.text = buildHitsAndCommentsText(post)
        }
        commentLiveData.observe(context as AppCompatActivity, observer)
        statsObserverRemover = { commentLiveData.removeObserver(observer) }
    }

    /**
     * The placeholder thumbnail uses the same crop and 6dp corners, so the swap to the real image
     * keeps the shape. A single cover allows the title three lines.
     */
    private fun loadLocalRes(url: String, isVideo: Boolean){
        val radius = DisplayUtils.dpToPx(context, 6f).toInt()
        val request = Glide.with(binding.ivCover)
              .load(DrawableIds.icon_placeholder)
              .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
        Glide.with(binding.ivCover)
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
                .thumbnail(request)
                .into(binding.ivCover)
        binding.imageLayout.visibility = View.GONE
        binding.ivCover.visibility = View.VISIBLE
        if(isVideo){
            binding.ivPlay.visibility = View.VISIBLE
        }else {
            binding.ivPlay.visibility = View.GONE
        }
        binding.tvTitle.maxLines = 3
    }

    private fun bindImages(post: PostListViewObject){
        // Tapping any image opens the post detail. The image list and index from the callback are
        // ignored.
        binding.imageLayout.setImages(post.picUrls) { imageList, imageIndex ->
            listener?.intentPostDetail(post)
        }

        binding.ivCover.visibility = View.GONE
        binding.ivPlay.visibility = View.GONE
        binding.tvTitle.maxLines = 2
    }

    /**
     * A non-empty coverPageUrl wins and is shown as video. Otherwise exactly one picture becomes a
     * still cover, and zero or several go to the strip. With zero, setImages hides the strip, so
     * no media shows.
     */
    private fun bindCover(post: PostListViewObject){
        if (post.coverPageUrl.isNotEmpty()) {
            loadLocalRes(post.coverPageUrl, true)
        } else {
            if(post.picUrls.size == 1){
                loadLocalRes(post.picUrls[0], false)
            }else{
                bindImages(post)
            }
        }
    }

    private fun bindLocation(post: PostListViewObject){
        if (post.taskType.isNullOrEmpty()) {
            binding.tvLocation.visibility = View.GONE
        } else {
            // When the first task type is empty, the text is empty but the view is still shown.
            val sku = if (TextUtils.isEmpty(post.taskType[0])) {
                ""
            } else {
                post.skuName + "·"
            }
            binding.tvLocation.text = sku + post.taskType[0]
            binding.tvLocation.visibility = View.VISIBLE
        }
    }
    private fun bindTitle(post: PostListViewObject){
        // The badge applies only when the adapter enables it and recommend equals 1. The span
        // covers just the first character of the prefixed string, which RoundBackgroundSpan draws
        // with the badge drawable.
        if (showRecommend && post.recommend == 1) {
            val builder = SpannableStringBuilder(AppContextHolder.getAppContext().getString(StringResourceIds.ArticleListViewHolder_string_recommend) + post.title)
            val bgColor = context.resources.getColor(ColorIds.white)
            builder.setSpan(
                RoundBackgroundSpan(context, bgColor, DrawableRes2.article_icon_recommend,
                    12f, 3f, 3f, 2f,
                    0f, 0f, 5f, 0f, 18f, 0f, 0f),
                0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = builder
        } else {
            binding.tvTitle.text = post.title
        }
    }

    private fun bindAvatar(post: PostListViewObject){
        // The avatar is decoded at 120px in RGB_565 while the shared circular placeholder shows.
        Glide.with(binding.ivAvatar)
              .load(post.avatarUrl)
              .override(120)
              .format(DecodeFormat.PREFER_RGB_565)
              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
              .apply(
                      RequestOptions()
                              .placeholder(DrawableIds.icon_placeholder)
              )
              .thumbnail(placeholderRequest)
              .into(binding.ivAvatar)

        binding.tvNickname.text = post.nickName

            // Both the avatar and the nickname report the author id through onCount.
            binding.ivAvatar.setOnClickListener {
                listener?.onCount(post.authorId)
            }
            binding.tvNickname.setOnClickListener {
                listener?.onCount(post.authorId)
            }
    }


    /**
     * A null post returns early and leaves the previous contents and listeners in place.
     */
    fun bind(post: PostListViewObject?, position: Int) {
        if (post == null) {
            return
        }
        with(binding) {
            setPost(post)
            //avatar
            bindAvatar(post)
            //title
            bindTitle(post)
            //cover
            bindCover(post)
            //location
            bindLocation(post)
            //hits and comments
            bindStats(post)
            root.setOnClickListener {
                // The position is passed one-based along with the constant 4.
                listener?.intentPostDetail(post, position + 1, 4)
            }
        }
    }

    /**
     * Cancels pending loads and clears drawables, so a reused holder does not flash the previous
     * post's pictures.
     */
    fun recycle() {
        Glide.with(context).clear(binding.ivCover)
        Glide.with(context).clear(binding.ivAvatar)
        binding.ivCover.setImageResource(0)
        binding.ivAvatar.setImageResource(0)
    }

}

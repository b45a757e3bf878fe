/*
 * Binds one community post into a RecyclerView row: an author header, body text with an optional
 * label badge, video, audio or pictures, type-specific labels, replies, and a bottom bar for
 * share, like, comment and view counts. bind() first runs the removers that observeBound collected
 * for the previous post, then calls bindAuthor, bindDetail and bindCounts in that order. Those
 * three set the views and install click handlers that forward to the PostItemListener or open
 * screens through ARouter or intents. Comment count, like count, like state and follow state are
 * LiveData observed with the context as lifecycle owner, so the row repaints in place when a
 * callback posts new values. The whole-text button is decided by splitting the body into lines
 * with a Paint (splitLines, splitWord, addWord) against a width cached after the first layout.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import bbs.R
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.RoundBackgroundSpan
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.clock.ClockInTopicActivity
import com.zenvetia.calligraphy.ui.bbs.clock.ClockInTopicPostFragment
import com.zenvetia.calligraphy.ui.bbs.sound.AudioRecord
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPostBinding
import core.R as CoreR
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.ArrayList
import java.util.Collections

/**
 * 帖子布局ViewHolder
 */
class PostListViewHolder constructor(
    private val context: Context,
    private val binding: AdapterPostBinding,
    private val listener: PostItemListener?,
    private val pageKey: String,
    private val showTopLabel: Boolean,
    private val showEssenceLabel: Boolean,
    private val showFollow: Boolean,
    private val showLikeBadge: Boolean,
    private val showAuthorBadge: Boolean,
    private val showMenu: Boolean,
    private val checkTeacher: Boolean,
    private val onCountChanged: ((Int, Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passed to Glide's override, so the avatar is decoded at 120 by 120 pixels whatever the
     * source size.
     */
    private val AVATAR_SIZE = 120

    // The video cover's height as the layout gives it; each bind starts from it, so a tall video
    // adds its 40 dp once however often the row is reused.
    private val videoPreviewHeight = binding.includeDetail.sendVideoPreview.layoutParams.height

    // Removers of the observers of the post bound last; the next bind runs them, so a reused row
    // hears only its own post.
    private val boundObservers = mutableListOf<() -> Unit>()

    /**
     * Observes with the context as lifecycle owner and records how to stop, so bind can detach the
     * observer; LiveData also drops it once that lifecycle is destroyed.
     */
    private fun <T> observeBound(data: LiveData<T>, observer: Observer<T>) {
        data.observe(context as LifecycleOwner, observer)
        boundObservers.add { data.removeObserver(observer) }
    }

    /**
     * Factory and layout helpers that need no bound post.
     */
    companion object {
        fun create(
            context: Context, pageKey: String, inflater: LayoutInflater, parent: ViewGroup?,
            listener: PostItemListener?, showTopLabel: Boolean,
            showEssenceLabel: Boolean, showFollow: Boolean, showLikeBadge: Boolean,
            showAuthorBadge: Boolean, checkTeacher: Boolean, showMenu: Boolean,
            onCountChanged: ((Int, Int) -> Unit)?
        ): PostListViewHolder {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            val binding = AdapterPostBinding.inflate(inflater, parent, false)
            return PostListViewHolder(
                context,
                binding,
                listener,
                pageKey,
                showTopLabel,
                showEssenceLabel,
                showFollow,
                showLikeBadge,
                showAuthorBadge,
                showMenu,
                checkTeacher,
                onCountChanged
            )
        }

        /**
         * Grows the view's current layout height by dp converted to pixels; a view whose params
         * are not ConstraintLayout.LayoutParams is left unchanged. Example: with oneDpPx 3.0 and
         * dp 40, 120 px are added, so a 540 px cover becomes 660 px. A second call adds another
         * 120 px.
         */
        fun addHeight(view: View, dp: Int) {
            val lp = view.layoutParams as? ConstraintLayout.LayoutParams
            if (lp != null) {
                val pxHeight = dp * DisplayUtils.oneDpPx
                lp.height += pxHeight.toInt()
                view.layoutParams = lp
            }
        }

        /**
         * Decides the shape from the imgW and imgH query parameters of the URL, not from the image
         * itself; equal sides count as not tall. Example: a query of imgW=720&imgH=1280 gives 1280
         * > 720, so true; with only imgH=2 present, the width defaults to 1 and the result is also
         * true.
         */
        fun isTallImage(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            val uri = Uri.parse(url)
            // Any exception, whether from reading the query or from parsing the number, falls back
            // to 1, the same as a missing parameter.
            val width = try {
                uri.getQueryParameter("imgW")?.toFloat() ?: 1f
            } catch (_: Exception) {
                1f
            }
            val height = try {
                uri.getQueryParameter("imgH")?.toFloat() ?: 1f
            } catch (_: Exception) {
                1f
            }
            return height > width
        }
    }

    /**
     * Circle-cropped placeholder request built once in init and reused as the thumbnail of every
     * avatar load.
     */
    private val avatarPlaceholderRequest: RequestBuilder<Drawable>

    init {
        // Share visibility is read from AppConfig only here, once per holder, and not again on
        // later binds.
        val shareLayout = binding.includeBottom.layoutShare
        binding.root.tag = 666
        // 根据配置显示转发入口
        shareLayout.visibility = if (AppConfig.isShowBbsForward()) View.VISIBLE else View.GONE
        // Glide.with on the avatar view ties this request to that view; RGB_565 uses two bytes per
        // pixel instead of four.
        avatarPlaceholderRequest = Glide.with(binding.includeUser.ivAvatar)
            .load(CoreR.drawable.icon_placeholder)
            .format(DecodeFormat.PREFER_RGB_565)
            .apply(RequestOptions().circleCrop())
    }

    /**
     * Formats the top-post string resource around the content and draws a rounded badge over
     * characters 0 to 2, so the label must be the first two characters of the formatted text;
     * everything after it keeps the normal style.
     */
    private fun buildTopSpan(c1: PostListViewObject): CharSequence {
        val simpleContent = AppContextHolder.get().getString(
            R.string.PostListViewHolder_string_top, c1.content
        )
        val con = SpannableStringBuilder(simpleContent)
        con.setSpan(
            RoundBackgroundSpan(
                context,
                context.resources.getColor(R.color.post_adapter_textcolor_top),
                R.drawable.post_icon_top,
                12f, 6f, 6f, 2f,
                rightMargin = 5f, height = 19f
            ),
            0, 2, Spanned.SPAN_COMPOSING
        )
        return con
    }

    /**
     * Built the same way as buildTopSpan, with the essence resource, colour and icon. bindDetail
     * tests the top label first, so a post marked both top and essence shows only the top badge.
     */
    private fun buildEssenceSpan(c1: PostListViewObject): CharSequence {
        val simpleContent = AppContextHolder.get().getString(
            R.string.PostListViewHolder_string_jinghua, c1.content
        )
        val con = SpannableStringBuilder(simpleContent)
        con.setSpan(
            RoundBackgroundSpan(
                context,
                context.resources.getColor(R.color.post_adapter_textcolor_essente),
                R.drawable.post_icon_essente,
                12f, 6f, 6f, 2f,
                rightMargin = 5f, height = 19f
            ),
            0, 2, Spanned.SPAN_COMPOSING
        )
        return con
    }

    /**
     * Puts tagName directly before the content and badges exactly its length. Example: a
     * 2-character tag and 10 characters of content give a 12-character text with the span on 0 to
     * 2.
     */
    private fun buildTagSpan(c1: PostListViewObject): CharSequence {
        val con = SpannableStringBuilder(c1.tagName + c1.content)
        con.setSpan(
            RoundBackgroundSpan(
                context,
                context.resources.getColor(R.color.post_adapter_textcolor_recommend),
                R.drawable.post_icon_recommend,
                10f, 10f, 10f,
                rightMargin = 5f, fixedWidth = 60f, height = 20f
            ),
            0, c1.tagName.length, Spanned.SPAN_COMPOSING
        )
        return con
    }

    /**
     * Measures with a fresh Paint that copies only the view's text size and typeface, then returns
     * how many strings splitLines produces.
     */
    private fun countLines(tv: TextView, text: CharSequence, textWidth: Int): Int {
        //用分割法重新计算行数
        val textPaint = Paint()
        textPaint.textSize = tv.textSize
        textPaint.typeface = tv.typeface
        val total = splitLines(text, textWidth.toFloat(), textPaint).size
        return total
    }

    /**
     * Appends word to the pending line and measures the line joined with spaces. Once that reaches
     * textWidth, the word is taken back, the line without it is flushed into list, and the word
     * starts the next line. Example: width 100, pending ["abc"] at 60 px and a 50 px word make
     * "abc def" at least 100, so "abc" is flushed and the pending line becomes ["def"]. If the
     * pending line was empty, an empty string is flushed before the word.
     */
    private fun addWord(
        textWidth: Float,
        textPaint: Paint,
        list: ArrayList<String>,
        line: ArrayList<String>,
        word: String
    ) {
        line.add(word)
        val total = TextUtils.join(" ", line)
        if (textPaint.measureText(total) >= textWidth || "\n" == word) {
            //超过文本宽度或遇到换行时，去除最后一个单词，并把当前行加入list中
            line.removeAt(line.size - 1)
            list.add(TextUtils.join(" ", line))
            line.clear()
            line.add(word)
        }
    }

    /**
     * Shows tvWholeText when the body needs more than two lines. With a cached width, the count
     * comes from countLines. Before any width is known, the check waits for layout and asks
     * instead whether the TextView ellipsized its last line. Example: a cached width of 900 px and
     * a text that splits into 3 lines gives 3 > 2, so the button shows.
     */
    private fun updateWholeButton(tv: TextView, tvWholeText: View) {
        if (tv.visibility == View.GONE) {
            tvWholeText.visibility = View.GONE
            return
        }
        val textWidth: Int = if (measuredTextWidth > 0) {
            measuredTextWidth
        } else {
            // 宽度未知时等待布局完成，按省略号判断
            tv.post {
                // Only a positive measured width is cached. Until one is seen, every bind takes
                // this posted path; after that, every later bind of this holder uses countLines.
                if (tv.measuredWidth > 0) {
                    measuredTextWidth = tv.measuredWidth
                }
                val layout: Layout? = tv.layout
                // The layout is null before the view has been laid out, and then the button stays
                // hidden.
                if (layout != null && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                    tvWholeText.visibility = View.VISIBLE
                } else {
                    tvWholeText.visibility = View.GONE
                }
            }
            return
        }
        val lines = countLines(tv, tv.text, textWidth)
        if (lines > 2) {
            tvWholeText.visibility = View.VISIBLE
        } else {
            tvWholeText.visibility = View.GONE
        }
    }

    /**
     * Fills the bottom bar and registers its observers. It must run after bind has cleared
     * boundObservers. A null or zero comment count shows a word instead of a number: the answer
     * string for QAA posts and the comment string for others. The observer repeats that rule,
     * reading the LiveData value again, so posted count changes relabel the button.
     */
    private fun bindCounts(c1: PostListViewObject) {
        // 评论数
        binding.includeBottom.tvComment.text =
            if ((c1.commentNum.value ?: 0) > 0) {
                c1.commentNum.value.toString()
            } else if (c1.courseType === PostTypeEnum.QAA) {    // 针对提问帖子
                AppContextHolder.get().getString(R.string.PostListViewHolder_string_answer)
            } else {
                AppContextHolder.get().getString(R.string.PostListViewHolder_string_comment)
            }
        (context as AppCompatActivity).let {
            // Requires the context to be an AppCompatActivity. Any other context throws
            // ClassCastException here and in observeBound's LifecycleOwner cast.
            observeBound(c1.commentNum) { _ ->
                binding.includeBottom.tvComment.text =
                    if ((c1.commentNum.value ?: 0) > 0) {
                        c1.commentNum.value.toString()
                    } else if (c1.courseType === PostTypeEnum.QAA) {    // 针对提问帖子
                        AppContextHolder.get().getString(R.string.PostListViewHolder_string_answer)
                    } else {
                        AppContextHolder.get()
                            .getString(R.string.PostListViewHolder_string_comment)
                    }
            }
        }

        // 点赞数
        observeBound(c1.thumbsUpNum) { thumbsUpNum ->
            binding.includeBottom.tvPraise.text =
                if (thumbsUpNum > 0) {
                    thumbsUpNum.toString()
                } else {
                    // Zero or a negative like count shows the praise word instead of a number.
                    AppContextHolder.get().getString(R.string.PostListViewHolder_string_praise)
                }
        }

        // like == true treats a null value as not liked, which picks the unpraised colour and
        // icon.
        observeBound(c1.likeIt) { like ->
            val color = if (like == true) {
                context.resources.getColor(R.color.post_adapter_textcolor_praised)
            } else {
                context.resources.getColor(R.color.post_adapter_textcolor_unpraise)
            }
            binding.includeBottom.tvPraise.setTextColor(color)
            binding.includeBottom.ivPraise.setImageResource(
                if (like == true) R.drawable.post_more_thumb_up_clicking
                else R.drawable.post_more_thumb_up_unclick
            )
        }

        // 浏览量
        val views = c1.hits

        // Views show 999+ from 1000 upward and a word at exactly 0. Example: 1500 hits shows 999+,
        // 0 shows the view string, and 42 shows 42.
        binding.includeBottom.tvSee.text =
            if (1000 <= views) {
                "999+"
            } else if (views == 0) {
                AppContextHolder.get().getString(R.string.PostListViewHolder_string_view)
            } else {
                views.toString()
            }

        // 转发按钮
        binding.includeBottom.layoutShare.setOnClickListener {
            // A logged-out user gets a login prompt instead of the share callback. No dialog is
            // built when the context is an Activity that is finishing.
            if (!AppPreferences.getLoginStatus().isLogin) {
                if (context !is Activity || !context.isFinishing) {
                    val binder = CommonDialog2.Builder(context)
                        .setTitle(CoreR.string.core_warm_prompt)
                        .setMessage(CoreR.string.core_no_permission_prompt)
                        .setNegativeButton(CoreR.string.recent_watch_right_cancel)
                        .setPositiveButton(CoreR.string.core_login)
                        .setPositiveClickListener(View.OnClickListener {
                            // The route is chosen at click time from the fast-login preference,
                            // and both routes receive transmit_action 0.
                            val router =
                                if (AppPreferences.getCanLoginFast().value) "/dailylogic/OneClickLoginActivity"
                                else "/dailylogic/freeloginactivity"
                            ARouter.getInstance()
                                .build(router)
                                .withInt("transmit_action", 0)
                                .navigation(context)
                        })
                    binder.create().show()
                }
            } else {
                // onConfirm receives the post with a null second argument, and the statistic is
                // recorded only on this logged-in path.
                listener?.onConfirm(c1, null)
                StatisticsHelper.recordAction("shequlist_fenxiang_click", pageKey)
            }
        }

        // 点赞按钮
        binding.includeBottom.layoutPraise.setOnClickListener {
            // Same login prompt as the share button.
            if (!AppPreferences.getLoginStatus().isLogin) {
                if (context !is Activity || !context.isFinishing) {
                    val binder = CommonDialog2.Builder(context)
                        .setTitle(CoreR.string.core_warm_prompt)
                        .setMessage(CoreR.string.core_no_permission_prompt)
                        .setNegativeButton(CoreR.string.recent_watch_right_cancel)
                        .setPositiveButton(CoreR.string.core_login)
                        .setPositiveClickListener(View.OnClickListener {
                            val router =
                                if (AppPreferences.getCanLoginFast().value) "/dailylogic/OneClickLoginActivity"
                                else "/dailylogic/freeloginactivity"
                            ARouter.getInstance()
                                .build(router)
                                .withInt("transmit_action", 0)
                                .navigation(context)
                        })
                    binder.create().show()
                }
            } else {
                // Asks the listener to set the opposite of the current like state, with null
                // counting as not liked; the counts change only inside the callback. postValue
                // hands the new values to the observers above, which repaint the bar. Example:
                // liked with 5 likes becomes not liked with 4; not liked with a null count becomes
                // liked with 1.
                listener?.onToggle(c1.taskId, !(c1.likeIt.value ?: false)) {
                    // 更新UI
                    if (c1.likeIt.value == true) {
                        c1.thumbsUpNum.postValue((c1.thumbsUpNum.value ?: 1) - 1)
                        c1.likeIt.postValue(false)
                    } else {
                        c1.thumbsUpNum.postValue((c1.thumbsUpNum.value ?: 0) + 1)
                        c1.likeIt.postValue(true)
                    }
                }
            }
        }

        // 初始化转发按钮的动画
        val builder = binding.includeBottom.layoutShare.animate()
        // The share button scales toward 1.1 over 300 ms. The update callback sets the underlying
        // animator to repeat forever in reverse, so the button keeps pulsing. This starts again on
        // every bind of the row.
        builder.scaleX(1.1f)
        builder.scaleY(1.1f)
        builder.setDuration(300)
        builder.setUpdateListener { arg0 ->
            arg0.repeatCount = ValueAnimator.INFINITE
            arg0.repeatMode = ValueAnimator.REVERSE
        }
        builder.start()
    }

    // 缓存的正文宽度，用来判断是否显示“全文”
    private var measuredTextWidth: Int = 0

    /**
     * Cuts one paragraph that is too wide into pieces that each stay under width, growing the
     * substring one character at a time. Example: at 10 px per character and width 45,
     * "abcdefghij" reaches 50 px at "abcde", so it yields "abcd", then "efgh" and then the rest,
     * "ij". Empty or fitting text comes back as a single element.
     */
    private fun splitWord(source: String, width: Float, textPain: Paint): List<String> {
        if (TextUtils.isEmpty(source) || textPain.measureText(source) <= width) {
            return Collections.singletonList(source)
        }
        val list = ArrayList<String>()
        val size = source.length
        var begin = 0
        var end = 0
        // end runs up to size inclusive, so the last substring reaches the final character and the
        // end == length branch flushes the remainder.
        while (end <= size) {
            val str = source.substring(begin, end)
            val dWidth = textPain.measureText(str)
            // When the width is reached, the piece ends one character before end, and that
            // character starts the next piece.
            if (dWidth >= width) {
                val lineEnd = end - 1
                val result = source.substring(begin, lineEnd)
                list.add(result)
                begin = lineEnd
            }
            if (end == source.length) {
                val result = source.substring(begin, end)
                list.add(result)
            }
            end += 1
        }
        return list
    }

    /**
     * Each paragraph between "\n" characters is fed to addWord as one unit. Only a paragraph wider
     * than width is first cut up by splitWord. Each paragraph, an empty one too, ends its line.
     */
    private fun splitLines(input: CharSequence, width: Float, textPaint: Paint): List<String> {
        val list = ArrayList<String>()   //已经处理完了的部分
        val line = ArrayList<String>()   //未处理完的部分
        val lines: List<String> = input.toString().split("\n")
        for (dLine in lines) {
            var dCurrentLine = dLine
            val dWidth = textPaint.measureText(dCurrentLine)
            // A paragraph narrower than width goes to addWord whole. A wider one is cut by
            // splitWord, and addWord then rejoins its pieces with spaces and measures them again.
            // Example: the pieces abcd, efgh and ij at 10 px per character and width 45 end as
            // three lines, because "abcd efgh" measures 90.
            if (dWidth < width) {
                addWord(width, textPaint, list, line, dCurrentLine)
            } else {
                val dStrList = splitWord(dCurrentLine, width, textPaint)
                for (word in dStrList) {
                    addWord(width, textPaint, list, line, word)
                }
            }
            // The words still pending at the paragraph's end make its last line.
            list.add(TextUtils.join(" ", line))
            line.clear()
        }
        // Example: "ab\n\ncd" gives three entries: ab, an empty one, and cd.
        return list
    }

    /**
     * Fills the middle of the row; c2 is passed on to the listener as c2 + 1. Each when branch
     * sets the visibility of every view it controls, so the state left by a reused row's last post
     * is overwritten.
     */
    private fun bindDetail(c1: PostListViewObject, c2: Int) {
        // 文字内容
        val text: CharSequence? = when {
            // The first matching case wins. Top comes first, then essence, both only for TOPIC
            // posts and only when the page enables that label. Then comes a tag badge, and
            // otherwise the plain content.
            showTopLabel && c1.top == 1 && c1.courseType === PostTypeEnum.TOPIC -> buildTopSpan(
                c1
            )

            showEssenceLabel && c1.essence == 1 && c1.courseType === PostTypeEnum.TOPIC -> buildEssenceSpan(
                c1
            )

            c1.tagName.isNotEmpty() -> buildTagSpan(c1)
            else -> c1.content
        }
        // Null or empty text hides the body view, and updateWholeButton then hides the whole-text
        // button too.
        if (text.isNullOrEmpty()) {
            binding.includeDetail.tvContent.visibility = View.GONE
        } else {
            binding.includeDetail.tvContent.visibility = View.VISIBLE
            binding.includeDetail.tvContent.text = text
        }
        updateWholeButton(binding.includeDetail.tvContent, binding.includeDetail.tvWholeText)

        // 内容类型
        when (c1.contentType) {
            2 -> {
                binding.includeDetail.viewSound.visibility = View.GONE
                // 是视频
                if (!TextUtils.isEmpty(c1.videoUrl)) {
                    binding.includeDetail.layoutVideo.visibility = View.VISIBLE
                    // 获取图片比例
                    val isTall =
                        if (c1.videoRatioType == 0) isTallImage(c1.coverPageUrl) else c1.videoRatioType == 2
                    // With videoRatioType 0, the cover URL's imgW and imgH decide whether the
                    // video is tall; for any other value, it is tall only when the value is 2.
                    binding.includeDetail.sendVideoPreview.updateLayoutParams { height = videoPreviewHeight }
                    if (isTall) {
                        addHeight(
                            binding.includeDetail.sendVideoPreview,
                            40
                        )
                    }
                    // CenterCrop runs before RoundedCorners, so the 3 dp corners are cut on the
                    // already cropped bitmap.
                    val builder: RequestBuilder<Drawable> =
                        Glide.with(binding.includeDetail.sendVideoPreview)
                            .load(c1.coverPageUrl)
                            .placeholder(CoreR.drawable.icon_placeholder)
                            .transform(CenterCrop(), RoundedCorners((DisplayUtils.oneDpPx * 3).toInt()))
                    // The thumbnail loads the placeholder with the same crop and corners, so the
                    // cover area is rounded before the real cover arrives.
                    builder.thumbnail(
                        Glide.with(binding.includeDetail.sendVideoPreview)
                            .load(CoreR.drawable.icon_placeholder)
                            .apply(
                                RequestOptions().transform(
                                    CenterCrop(),
                                    RoundedCorners((DisplayUtils.oneDpPx * 3).toInt())
                                )
                            )
                    )
                        .into(binding.includeDetail.sendVideoPreview)
                    binding.includeDetail.sendVideoPreview.setOnClickListener {
                        AndroidUtils.hideKeyboard(it)
                        // A ClockInTopicPostFragment listener plays the video itself. Any other
                        // listener, or none at all, leads to the routed player with the URL and
                        // post id.
                        if (listener is ClockInTopicPostFragment) {
                            (listener as ClockInTopicPostFragment).openVideoPlayer(c1)
                        } else {
                            ARouter.getInstance().build("/app/VideoPlayActivity")
                                .withString("url", c1.videoUrl)
                                .withInt("postId", c1.taskId)
                                .navigation(context)
                        }
                    }
                } else {
                    binding.includeDetail.layoutVideo.visibility = View.GONE
                }
            }
            3 -> {    // 是音频
                binding.includeDetail.layoutVideo.visibility = View.GONE
                binding.includeDetail.viewSound.visibility = View.VISIBLE
                // Audio posts hand videoUrl and videoTime to AudioRecord.
                binding.includeDetail.viewSound.setRecord(
                    AudioRecord(
                        c1.videoUrl,
                        c1.videoTime
                    )
                )
            }
            else -> {
                binding.includeDetail.layoutVideo.visibility = View.GONE
                binding.includeDetail.viewSound.visibility = View.GONE
            }
        }

        // 图片
        if (c1.picUrls.isNotEmpty()) {
            binding.includeDetail.layoutPics.visibility = View.VISIBLE
            binding.includeDetail.layoutPics.setImages(c1.picUrls) { imageList, position ->
                when (c1.courseType) {
                    // On these four types, a picture tap goes to onPostImageClick with the list
                    // and the tapped index. On other types, it opens the post detail with code 2,
                    // the same code the reply area sends.
                    PostTypeEnum.PAID, PostTypeEnum.FREE, PostTypeEnum.FRIENDS, PostTypeEnum.CHECK_IN -> {
                        listener?.onPostImageClick(c1, imageList, position)
                    }
                    else -> {
                        listener?.intentPostDetail(c1, c2 + 1, 2)
                    }
                }
            }
        } else {
            binding.includeDetail.layoutPics.visibility = View.GONE
        }

        // 不同类型帖子的特殊处理
        when (c1.courseType) {
            PostTypeEnum.PAID, PostTypeEnum.FREE -> {
                binding.includeDetail.layoutLabel.setLabels(c1.taskType)
                // The classmates entry follows showLikeBadge for PAID and FREE posts and is hidden
                // for every other type.
                binding.includeDetail.tvMoreWorkClass.visibility =
                    if (showLikeBadge) View.VISIBLE else View.GONE
                binding.includeDetail.layoutLabel.visibility = View.VISIBLE
                binding.includeDetail.tvTopic.visibility = View.GONE
            }

            PostTypeEnum.CHECK_IN -> {
                binding.includeDetail.tvTopic.text = c1.topicName
                binding.includeDetail.tvTopic.visibility =
                    if (c1.topicName.isNotEmpty()) View.VISIBLE else View.GONE
                binding.includeDetail.tvMoreWorkClass.visibility = View.GONE
                binding.includeDetail.layoutLabel.visibility = View.GONE
            }
            PostTypeEnum.TOPIC -> {
                binding.includeDetail.tvMoreWorkClass.visibility = View.GONE
                binding.includeDetail.layoutLabel.visibility = View.GONE
                binding.includeDetail.tvTopic.visibility = View.GONE
            }
            PostTypeEnum.NOTE -> {
                binding.includeDetail.layoutLabel.setLabels(
                    mutableListOf(
                        AppContextHolder.get()
                            .getString(R.string.PostListViewHolder_string_note)
                    )
                )
                binding.includeDetail.tvMoreWorkClass.visibility = View.GONE
                binding.includeDetail.tvTopic.visibility = View.GONE
                binding.includeDetail.layoutLabel.visibility = View.VISIBLE
            }
            PostTypeEnum.QAA -> {
                if (TextUtils.isEmpty(c1.skuName)) {
                    binding.includeDetail.layoutLabel.setLabels(
                        mutableListOf(
                            AppContextHolder.get()
                                .getString(R.string.PostListViewHolder_string_qa)
                        )
                    )
                } else {
                    binding.includeDetail.layoutLabel.setLabels(
                        mutableListOf(
                            AppContextHolder.get().getString(
                                R.string.PostListViewHolder_string_qa_sku,
                                c1.skuName
                            )
                        )
                    )
                }
                binding.includeDetail.tvMoreWorkClass.visibility = View.GONE
                binding.includeDetail.tvTopic.visibility = View.GONE
                binding.includeDetail.layoutLabel.visibility = View.VISIBLE
            }
            else -> {
                binding.includeDetail.layoutLabel.setLabels(c1.taskType)
                binding.includeDetail.tvMoreWorkClass.visibility = View.GONE
                binding.includeDetail.tvTopic.visibility = View.GONE
                binding.includeDetail.layoutLabel.visibility = View.VISIBLE
            }
        }

        // 回复列表
        binding.includeDetail.feedbackView.bindFeedBacks(c1.replyList, listener)

        // 同班同学标记点击事件
        binding.includeDetail.tvMoreWorkClass.setOnClickListener {
            // Only PAID and FREE posts open the class homework screen. For any other type, the tap
            // only records the statistic.
            if (c1.courseType === PostTypeEnum.PAID) {
                context.startActivity(
                    ClassHomeWorkActivity.newIntent(
                        context,
                        c1.courseId,
                        c1.roundId,
                        c1.skuType.toInt()
                    )
                )
            } else if (c1.courseType === PostTypeEnum.FREE) {
                context.startActivity(
                    ClassHomeWorkActivity.newFreeIntent(
                        context,
                        c1.classId,
                        c1.roundDetailId,
                        c1.skuType.toInt(),
                        c1.mouldName.toInt()
                    )
                )
            }
            StatisticsHelper.recordAction("homepage_tongban_click", pageKey, c1.skuType)
        }

        // 课程信息
        binding.includeDetail.recoCourse.bindCourse(c1.courseInfo) {
            listener?.onViewObject(c1)
        }
    }

    /**
     * Fills the header. The follow state is observed live, while avatar, name, subtitle and menu
     * are set once per bind.
     */
    private fun bindAuthor(c1: PostListViewObject, c2: Int) {
        // VIP
        binding.includeUser.viewVips.setVipData(c1.vipList, pageKey)

        // 头像
        val builder: RequestBuilder<Drawable> =
            Glide.with(binding.includeUser.ivAvatar).load(c1.avatarUrl).override(AVATAR_SIZE)
        // DiskCacheStrategy.ALL caches both the source and the resized result, and the shared
        // placeholder request shows until the avatar is ready.
        builder
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.circleCropTransform().placeholder(CoreR.drawable.icon_placeholder))
            .thumbnail(avatarPlaceholderRequest)
            .into(binding.includeUser.ivAvatar)

        // 昵称
        binding.includeUser.tvUsername.text = c1.nickName
        // 副标题
        binding.includeUser.tvBelow.visibility = if (!listOf(
                PostTypeEnum.NOTE,
                PostTypeEnum.QAA
            ).contains(c1.courseType)
        ) View.VISIBLE else View.GONE
        // The subtitle holds createTime and is hidden for NOTE and QAA posts.
        binding.includeUser.tvBelow.text = c1.createTime

        // 关注按钮
        if (showFollow) {
            run follow@{
                // With checkTeacher set, a teacher author or a post with course info hides the
                // follow button and skips both the observer and the click handler.
                if (checkTeacher) {
                    if ((c1.authorType == UserRoleType.TEACHER.value || c1.courseInfo != null)) {
                        binding.includeUser.layoutFollow.visibility = View.GONE
                        return@follow
                    }
                }
                observeBound(c1.attentionStatus) {
                    // -1 hides the button, 0 shows follow and 1 shows following; any other value
                    // leaves the views as the previous state set them.
                    when (it) {
                        -1 -> {
                            binding.includeUser.layoutFollow.visibility = View.GONE
                        }

                        0 -> {  // 未关注
                            binding.includeUser.layoutFollow.visibility = View.VISIBLE
                            binding.includeUser.layoutFollow.setBackgroundResource(R.drawable.adapter_post_bcg_unfollow)
                            binding.includeUser.ivFollow.visibility = View.VISIBLE
                            binding.includeUser.tvFollow.text =
                                AppContextHolder.get()
                                    .getString(R.string.PostListViewHolder_string_focus)
                            binding.includeUser.tvFollow.setTextColor(
                                context.resources.getColor(
                                    R.color.adapter_post_textcolor_unfollow
                                )
                            )
                        }

                        1 -> {  // 已关注
                            binding.includeUser.layoutFollow.visibility = View.VISIBLE
                            binding.includeUser.layoutFollow.setBackgroundResource(R.drawable.adapter_post_bcg_following)
                            binding.includeUser.ivFollow.visibility = View.GONE
                            binding.includeUser.tvFollow.text =
                                AppContextHolder.get()
                                    .getString(R.string.PostListViewHolder_string_already_focus)
                            binding.includeUser.tvFollow.setTextColor(
                                context.resources.getColor(
                                    R.color.adapter_post_textcolor_following
                                )
                            )
                        }
                    }
                }

                // 关注按钮被点击
                binding.includeUser.layoutFollow.setOnClickListener {
                    if (!AppPreferences.getLoginStatus().isLogin) {
                        if (context !is Activity || !context.isFinishing) {
                            val binder = CommonDialog2.Builder(context)
                                .setTitle(CoreR.string.core_warm_prompt)
                                .setMessage(CoreR.string.core_no_permission_prompt)
                                .setNegativeButton(CoreR.string.recent_watch_right_cancel)
                                .setPositiveButton(CoreR.string.core_login)
                                .setPositiveClickListener(View.OnClickListener {
                                    val router =
                                        if (AppPreferences.getCanLoginFast().value) "/dailylogic/OneClickLoginActivity"
                                        else "/dailylogic/freeloginactivity"
                                    ARouter.getInstance()
                                        .build(router)
                                        .withInt("transmit_action", 0)
                                        .navigation(context)
                                })
                            binder.create().show()
                        }
                        return@setOnClickListener
                    }
                    val userId = c1.authorId
                    val avatar = c1.avatarUrl
                    val nickName = c1.nickName
                    // 关注
                    val toFollow = c1.attentionStatus.value != 1
                    listener?.followUser(userId, avatar, nickName, toFollow, c1.taskId) {
                        // 通知关注状态变化
                        if (toFollow) {
                            onCountChanged?.invoke(userId, 1)
                        } else {
                            onCountChanged?.invoke(userId, 0)
                        }
                    }
                }
            }
        } else {
            binding.includeUser.layoutFollow.visibility = View.GONE
        }

        // 点击头像、昵称
        binding.includeUser.ivAvatar.setOnClickListener {
            // The avatar and the nickname share one callback that receives the author id.
            listener?.onCount(c1.authorId)
        }
        binding.includeUser.tvUsername.setOnClickListener {
            listener?.onCount(c1.authorId)
        }
        // 点击菜单
        binding.includeUser.menuImg.visibility = if (showMenu) View.VISIBLE else View.GONE
        binding.includeUser.menuImg.setOnClickListener {
            // The menu callback runs only when checkLoginAndPrompt returns false.
            if (LoginChecker.checkLoginAndPrompt(it.context)) return@setOnClickListener
            listener?.onItemAction(c1, c2 + 1)
        }
    }

    /**
     * Clears the picture grid and cancels any avatar load; LiveData observers stay registered
     * until the next bind runs their removers.
     */
    fun recycle() {
        binding.includeDetail.layoutPics.clearImages()
        Glide.with(binding.includeUser.ivAvatar).clear(binding.includeUser.ivAvatar)
    }

    /**
     * A null post returns before anything is cleared, so the row keeps showing its previous post.
     * Otherwise the previous post's observers are removed first, and then author, detail and
     * counts are bound in that order.
     */
    fun bind(c1: PostListViewObject?, c2: Int) {
        if (c1 == null) return
        boundObservers.forEach { it() }
        boundObservers.clear()
        bindAuthor(c1, c2)
        bindDetail(c1, c2)
        bindCounts(c1)

        // 正文点击
        binding.includeDetail.tvContent.setOnClickListener {
            // Each tap area sends its own code as the third argument: 1 for the body text, 2 for
            // the replies, 3 for the comment bar and 4 for the row itself.
            listener?.intentPostDetail(c1, c2 + 1, 1)
        }
        binding.includeDetail.feedbackView.setOnClickListener {
            listener?.intentPostDetail(c1, c2 + 1, 2)
        }
        // 底部评论栏
        binding.includeBottom.layoutComment.setOnClickListener {
            listener?.intentPostDetail(c1, c2 + 1, 3)
        }
        // 主体帖子
        binding.root.setOnClickListener {
            listener?.intentPostDetail(c1, c2 + 1, 4)
        }

        // 点击签到话题名
        binding.includeDetail.tvTopic.setOnClickListener {
            // CHECK_IN topics open the topic screen unless the listener is already a
            // ClockInTopicPostFragment, in which case the tap does nothing; other types hand the
            // topic id to onTopicClick.
            if (c1.courseType === PostTypeEnum.CHECK_IN) {
                if (listener !is ClockInTopicPostFragment) {
                    StatisticsHelper.recordAction("app119", "page1007");
                    context.startActivity(
                        ClockInTopicActivity.createIntent(
                            context, c1.topicId
                        )
                    )
                }
            } else {
                listener?.onTopicClick(c1.topicId)
            }
        }
    }
}

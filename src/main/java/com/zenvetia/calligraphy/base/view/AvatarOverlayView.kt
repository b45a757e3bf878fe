package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A row of round avatars, each overlapping the one before, optionally ending in a "…" tail.
 * With reverse the first avatar is drawn on top, else the last one is.
 */
class AvatarOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_SIZE_DP = 24

        /** count avatars picked at random from the fixed list. */
        @JvmStatic
        fun randomAvatars(count: Int): List<String> = avatarUrls.shuffled().take(count)

        @JvmStatic
        fun getAvatars(count: Int): List<String> = randomAvatars(count)

        /** At most count of the given avatars, blanks left out. */
        @JvmStatic
        fun limitAvatars(urls: List<String>, count: Int): List<String> = urls.filter { it.isNotBlank() }.take(count)
    }

    /**
     * Shows the avatars of the given size (px). Each one after the first moves left by
     * overlapPercentage px, or by -offsetPx when an offset is given.
     */
    fun showAvatars(
        urls: List<String>,
        reverse: Boolean = true,
        showMore: Boolean = true,
        avatarSize: Int = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt(),
        overlapPercentage: Int = avatarSize / 3,
        offsetPx: Int = -overlapPercentage,
        showPlusTail: Boolean = showMore,
        size: Int = avatarSize
    ) {
        removeAllViews()
        val step = size + offsetPx
        val views = urls.mapIndexed { index, url ->
            ImageView(context).apply {
                layoutParams = LayoutParams(size, size).apply { leftMargin = index * step }
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this).load(url).circleCrop().into(this)
            }
        }
        (if (reverse) views.asReversed() else views).forEach { addView(it) }
        if (showPlusTail && urls.isNotEmpty()) {
            addView(TextView(context).apply {
                text = "…"
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(size, size).apply { leftMargin = urls.size * step }
            })
        }
    }
}

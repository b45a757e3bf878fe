/*
 * Builds an empty-list placeholder from a ListEmptyViewBuilder: a FrameLayout holding an inflated
 * icon and text, sized to the parent's width or the screen's, with icon, text, size, colors and
 * background taken from the builder.
 */
package com.zenvetia.core.ui.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.core.databinding.ViewListEmptyBinding
import app.resources3.DrawableRes2

class ListEmptyView(private val builder: ListEmptyViewBuilder) : FrameLayout(builder.context) {
    private val binding: ViewListEmptyBinding =
        ViewListEmptyBinding.inflate(LayoutInflater.from(builder.context), this, false)

    init {
        addView(binding.root)
        // Width is read from the parent when one is set, otherwise the screen width in pixels;
        // height matches the parent either way. A parent not yet laid out reports width 0 at this
        // point.
        val params = builder.parent?.let {
            LayoutParams(it.width, ViewGroup.LayoutParams.MATCH_PARENT)
        } ?: LayoutParams(DisplayUtils.getScreenWidthPx(context), ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams = params
        // The inflated root fills this frame in both directions, whatever params its layout file
        // gave it.
        binding.root.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyIcon()
        applyText()
        applyBackground()
    }


    private fun applyBackground() {
        binding.root.setBackgroundColor(builder.backgroundColor)
    }

    private fun applyIcon() {
        binding.ivEmpty.setImageResource(builder.iconRes)
    }

    private fun applyText() {
        binding.tvEmpty.text = builder.text
        binding.tvEmpty.textSize = builder.textSize
        binding.tvEmpty.setTextColor(builder.textColor)
    }

    /**
     * Only parent can be changed; the other values are fixed, and backgroundColor 0 is a fully
     * transparent color.
     */
    class ListEmptyViewBuilder(val context: Context) {
        @ColorInt
        val backgroundColor: Int = 0

        @DrawableRes
        val iconRes: Int = DrawableRes2.icon_empty_list
        val text: CharSequence = "暂无数据"
        val textSize: Float = 14.0f

        @ColorInt
        val textColor: Int = Color.parseColor("#999999")
        var parent: ViewGroup? = null
            private set
        fun build(): ListEmptyView {
            return ListEmptyView(this)
        }

        fun setParent(parent: ViewGroup?): ListEmptyViewBuilder {
            this.parent = parent
            return this
        }

    }
}

/*
 * Shows a row of circular avatar images inside a LinearLayout, one image view per URL.
 * setAvatarUrls removes any earlier children first, so each call replaces the whole row rather
 * than adding to it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import app.common.DensityUtils
import app.res.common.DrawableIds
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams

class TeacherAvatarView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Both sizes are converted from dp once, at construction: each avatar is 30dp square and has a
     * 7dp gap on its right.
     */
    private val size = DensityUtils.dpToPx(context, 30f).toInt()
    private val spacing = DensityUtils.dpToPx(context, 7f).toInt()

    private fun addAvatar(avatar: String) {
        val imageView = SimpleDraweeView(getContext())
        val lp = LayoutParams(size, size)
        lp.gravity = Gravity.CENTER_VERTICAL
        lp.setMargins(0, 0, spacing, 0)
        imageView.layoutParams = lp
        imageView.setImageURI(avatar)

        // Each image view gets its own hierarchy, with the default avatar drawable as placeholder
        // and circular rounding.
        val hierarchy = GenericDraweeHierarchyBuilder(imageView.resources)
            .setPlaceholderImage(DrawableIds.mine_avatar_default)
            .setRoundingParams(RoundingParams.asCircle())
            .build()
        imageView.hierarchy = hierarchy
        addView(imageView)
    }

    fun setAvatarUrls(urls: List<String>) {
        if (this.childCount > 0) {
            removeAllViews()
        }
        for (url in urls) {
            addAvatar(url)
        }
    }
}

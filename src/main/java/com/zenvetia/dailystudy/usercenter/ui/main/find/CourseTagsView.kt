/*
 * Shows a list of strings as small "#tag#" labels inside a LinearLayout. setTags clears any
 * earlier labels and adds one TextView per tag, and addTag styles each label by its position, so
 * consecutive tags alternate between two color and background pairs.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.DensityUtils
import app.res.DrawableIds
import app.resources3.ColorIds

class CourseTagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes are converted to pixels once at construction: each tag is 16dp tall with 9dp side
     * padding and a 7dp gap after it.
     */
    private val tagHeight = DensityUtils.dp2px(context, 16f).toInt()

    private val tagPadding = DensityUtils.dp2px(context, 9f).toInt()

    private val tagSpacing = DensityUtils.dp2px(context, 7f).toInt()

    @SuppressLint("SetTextI18n")
    private fun addTag(index: Int, text: String) {
        val textView = TextView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            tagHeight
        )
        // Only the end margin is set, so the gap follows every tag, including the last.
        layoutParams.setMargins(
            0, 0,
            tagSpacing, 0
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        textView.layoutParams = layoutParams
        textView.setPadding(tagPadding, 0, tagPadding, 0)
        textView.gravity = Gravity.CENTER
        textView.text = "#$text#"
        textView.textSize = 11f
        // Even indices use ff4c38 with course_tag_bg_1 and odd indices use af8552 with
        // course_tag_bg_2, e.g. tags 0 and 2 share one style and tag 1 uses the other.
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (index % 2 == 0) ColorIds.color_value_ff4c38
                else ColorIds.color_value_af8552
            )
        )
        textView.setBackgroundResource(
            if (index % 2 == 0) DrawableIds.course_tag_bg_1
            else DrawableIds.course_tag_bg_2
        )
        addView(textView)
    }

    fun setTags(tags: List<String>) {
        // Old tags are removed first, so repeated calls replace the labels rather than append, and
        // an empty list leaves the view empty.
        if (childCount > 0) {
            removeAllViews()
        }
        tags.forEachIndexed { index, tag ->
            addTag(index, tag)
        }
    }
}

/*
 * A FlexboxLayout that places label chips in rows that wrap to new lines. setLabels rebuilds the
 * children on every call, inflating one item_post_label view per non-empty string. Each chip gets
 * a 10 dp end margin so adjacent chips are spaced apart.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.R

class PostLabelLayout(context: Context?, attrs: AttributeSet?) : FlexboxLayout(context, attrs) {
    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
    }

    private fun createLabelView(context: Context, label: String): View {
        val labelView = LayoutInflater.from(context).inflate(
            R.layout.item_post_label,
            this,
            false)
        val textView = labelView.findViewById<TextView>(R.id.label)
        textView.text = label

        // 设置右侧间距
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 10 dp is converted to pixels and truncated to an int.
            marginEnd = DisplayUtils.dpToPx(context, 10f).toInt()
        }
        labelView.layoutParams = layoutParams

        return labelView
    }

    fun setLabels(labels: List<String>) {
        // Old chips are removed first, so an empty list clears the layout.
        removeAllViews()
        if (labels.isEmpty()) {
            return
        }

        for (label in labels) {
            // Empty strings are skipped, so the chip count can be lower than labels.size.
            if (TextUtils.isEmpty(label)) {
                continue
            }
            addView(createLabelView(context, label))
        }
    }
}

package com.zenvetia.course.ui.video

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/**
 * Turns the emoji codes of a chat text ("[name]") into images: each code whose resource
 * "<prefix>_<name>" of the given type exists is drawn at the set size; other text stays as it is.
 */
object EmojiHelper {
    private val CODE = Regex("\\[([a-z0-9_]+)]")
    private var width = 0
    private var height = 0

    fun setEmojiSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun reset() {
        width = 0
        height = 0
    }

    fun build(context: Context, text: String?, defType: String, prefix: String): CharSequence {
        val spannable = SpannableString(text.orEmpty())
        for (match in CODE.findAll(spannable)) {
            val id = context.resources.getIdentifier(prefix + "_" + match.groupValues[1], defType, context.packageName)
            val drawable = (if (id != 0) ContextCompat.getDrawable(context, id) else null) ?: continue
            drawable.setBounds(0, 0, if (width > 0) width else drawable.intrinsicWidth,
                if (height > 0) height else drawable.intrinsicHeight)
            spannable.setSpan(ImageSpan(drawable), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
